/*
 * Asks the user whether to upload contacts. Tapping the button opens an agree/disagree dialog
 * handled by OpenContactsConfirmClick and OpenContactsCancelClick. Skipping posts BusEvent(1) on
 * the default EventBus and opens the main activity. Back is intercepted: the first press shows a
 * toast, and later presses post BusEvent(0).
 */
package com.pelrotia.bibi.ui.author;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.base.view.BaseToolbar;
import com.pelrotia.bibi.base.view.ProgressButtonView;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.ui.addfriend.ActivityRecommendFriend;
import com.pelrotia.bibi.ui.main.ActivityMain;

import de.greenrobot.event.EventBus;
import me.drakeet.materialdialog.MaterialDialog;

public class ActivityOpenContacts extends ActivityBaseAuthor {

    @Bind(R.id.progress_button) ProgressButtonView progressButton;
    @Bind(R.id.base_toolbar) BaseToolbar toolbar;

    /**
     * These three FieldMeta fields are the inputs that openRecommendFriend passes to
     * buildRecommendFriendUrl.
     */
    @FieldMeta(label = "KEY_RECOMMED_FRIEND_ISNEED_UPLOAD_CONTACT") boolean needUploadContacts;
    @FieldMeta(label = "KEY_RECOMMED_FRIEND_TYPE") String friendType;
    @FieldMeta(label = "KEY_RECOMMED_FRIEND_ISCLICK") boolean friendClicked;

    private static int launchCounter = 1;
    /**
     * Counts back presses on this instance; onBackPressed reads it.
     */
    int backPressCount = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_contacts);
        ButterKnife.bind(this);
        // INVISIBLE hides the toolbar but keeps its space in the layout.
        toolbar.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.progress_button) public void login() {
        showUploadDialog();
    }

    private void showUploadDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setMessage(R.string.opencontacts_dialog_info);
        // Touching outside dismisses the dialog without choosing either button.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveButton(R.string.agree, new OpenContactsConfirmClick(this, dialog));
        dialog.setNegativeButton(R.string.disagree, new OpenContactsCancelClick(this, dialog));
        dialog.show();
    }

    @OnClick(R.id.jumpover_click) public void jumpoverClick() {
        EventBus.getDefault().post(new BusEvent(1));
        AppRouter.openActivityWithTransition(ActivityMain.class, TransitionType.GROW_FADE);
    }

    final void openRecommendFriend() {
        AppRouter.openUrlInActivityWithTransition(
                AppRouter.buildRecommendFriendUrl(needUploadContacts, friendClicked, friendType),
                ActivityRecommendFriend.class, TransitionType.PUSH_IN);
    }

    /**
     * On the first press the count is 0, so the toast shows and the count becomes 1; on the second
     * press the count is 1, so BusEvent(0) is posted. super is never called, so the default back
     * handling does not run here.
     */
    @Override public void onBackPressed() {
        if (backPressCount >= 1) {
            EventBus.getDefault().post(new BusEvent(0));
        } else {
            ToastManager.getInstance().showText(getString(R.string.open_contact_finsh));
        }
        backPressCount++;
    }
}
