/*
 * Shows FragmentRecommendFriends and passes it three values held in annotated fields:
 * recommendType becomes fromType, clicked becomes selectable and needUploadContact becomes loaded.
 * They are set on the fragment before the transaction is committed, so they are in place when the
 * fragment starts.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.a.FieldMeta;

public class ActivityRecommendFriend extends ToolbarActivity {

    @FieldMeta(label = "KEY_RECOMMED_FRIEND_TYPE")
    String recommendType;

    @FieldMeta(label = "KEY_RECOMMED_FRIEND_ISCLICK")
    boolean clicked;

    @FieldMeta(label = "KEY_RECOMMED_FRIEND_ISNEED_UPLOAD_CONTACT")
    boolean needUploadContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_friend);
        ButterKnife.bind(this);

        // 添加 fragment
        FragmentRecommendFriends fragment = new FragmentRecommendFriends();
        fragment.selectable = clicked;
        fragment.loaded = needUploadContact;
        fragment.fromType = recommendType;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }
}
