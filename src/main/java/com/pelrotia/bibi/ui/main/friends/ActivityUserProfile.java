/*
 * Shows one user's profile by placing a FragmentUserProfile in the holder layout's container,
 * passing it the id held in remoteId, and clearing every unread badge when the screen opens.
 */
package com.pelrotia.bibi.ui.main.friends;

import android.os.Bundle;

import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.system.UnreadBadgeManager;

public class ActivityUserProfile extends ToolbarActivity {
    @FieldMeta(label = "KEY_REMOTE_ID")
    String remoteId;

    @Override
    public int getNavigationBarColor() {
        return this.getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_holder);
        FragmentUserProfile fragment = new FragmentUserProfile();
        // The id has to be set before the commit, because the fragment's initView uses it to look
        // the user up in UserCache.
        fragment.userId = this.remoteId;
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        UnreadBadgeManager.getInstance().clearAllUnread();
    }
}
