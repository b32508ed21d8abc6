/*
 * Hosts FragmentAddFriends in the activity_base_fragment container and passes it the results of
 * activities started with request code 1. A returned intent carries a class name and a JSON
 * payload. The class is resolved by reflection, the JSON is decoded into it, and the object goes
 * to the fragment's FriendEvent handler, the same handler the fragment receives over EventBus.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Intent;
import android.os.Bundle;

import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.DataReturnBaseActivity;
import com.pelrotia.bibi.base.c.FriendEvent;

public class ActivityAddFriend extends DataReturnBaseActivity {

    FragmentAddFriends fragment;

    /**
     * Request code whose results are decoded into FriendEvent objects; other codes only reach the
     * superclass.
     */
    public static final int REQUEST_CODE2 = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        // 添加 fragment
        fragment = new FragmentAddFriends();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.toolbar_background);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE2) {
            // -1 is RESULT_OK, and RESULT_FIRST_USER (1) is accepted as well, so either result
            // delivers an event.
            if (resultCode == -1 || resultCode == RESULT_FIRST_USER) {

                String action_request_data = data == null ? null : data.getStringExtra("ACTION_REQUEST_DATA");
                String action_request_type = data == null ? null : data.getStringExtra("ACTION_REQUEST_TYPE");
                // A type name is needed to decode anything, so a missing intent or extra ends
                // handling here without a message.
                if (action_request_type == null) {
                    return;
                }

                try {
                    // The named class must be FriendEvent or a subclass, because the decoded
                    // object is cast to it. An unknown class name is only logged below.
                    FriendEvent obj = (FriendEvent) JsonUtils.getInstance().fromJson(action_request_data, Class.forName(action_request_type));
                    if (fragment != null) {
                        fragment.onEventMainThread(obj);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }

    }
}
