/*
 * Screen for sending a friend request to one user, with an optional greeting text and an optional
 * camera photo. onCreate takes the user from the saved state or requires it to be set already,
 * then fills the intro and the default greeting; onPostCreate hooks up the toolbar's send menu.
 * photoClick reserves a file path and starts the camera, and onActivityResult shows and processes
 * that file. submitApply packs the user id, the contact's phone, the text and the photo path into
 * a FriendApplyRequest, which ApplyFriendTask runs. The user, the photo path and the text survive
 * recreation through the instance state bundle.
 */
package com.pelrotia.bibi.ui.addfriend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.User;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.model.ContactUser;
import com.pelrotia.bibi.system.AccountManager;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.system.cache.UserCache;
import com.pelrotia.bibi.ui.media.MediaPaths;
import com.i.api.a.relation.FriendApplyRequest;

import java.io.File;

/**
 * 申请加好友的页面。
 */
public class ActivityApplyFriend extends ToolbarActivity {

    /**
     * Must be non-null when onCreate runs without saved state, or the screen closes. With saved
     * state it is replaced by the JSON stored under KEY_USER.
     */
    @FieldMeta(label = "KEY_USER")
    User user;

    @Bind(R.id.edit_text)
    EditText editText;

    @Bind(R.id.take_photo_text)
    View takePhotoText;

    @Bind(R.id.intro_text)
    TextView introText;

    @Bind(R.id.img_photo)
    ImageView imgPhoto;

    @Bind(R.id.img_lightnting)
    ImageView imgLightnting;

    @Bind(R.id.layout_photo)
    FrameLayout layoutPhoto;
    /**
     * Path of the camera output. It is null before any photo and after a failed capture, and an
     * empty string after a restore where none was saved.
     */
    String photoFilePath;

    /**
     * The parameter of onActivityResult shadows this field, hence the this. qualifier there.
     */
    private final int requestCode = 1;

    @OnClick(R.id.take_photo_text)
    public void photoClick() {
        // Each tap takes a fresh path, so a retaken photo goes to a new file and the field drops
        // the previous path.
        photoFilePath = MediaPaths.newPhotoPath(this);
        File photoFile = new File(photoFilePath);
        Uri photoUri = Uri.fromFile(photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file rather than returning it in the result
        // intent, which is why the result handler reads photoFilePath and not data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, requestCode);
    }

    public void submitApply() {
        // The phone part is sent only when the cached contact has both a country code and a
        // number; code 86 and number 12345 give "86 12345". Otherwise an empty string is sent.
        ContactUser contactUser = UserCache.getInstance().getContact(user.getContactId());
        StringBuilder phone = new StringBuilder();
        if (contactUser != null && !TextUtils.isEmpty(contactUser.getCountyCode()) && !TextUtils.isEmpty(contactUser.getPhoneNumber())) {
            phone.append(contactUser.getCountyCode()).append(" ").append(contactUser.getPhoneNumber());
        }
        // The photo path may be null or empty when no photo was taken.
        FriendApplyRequest friendApplyRequest = new FriendApplyRequest(user.getId(), phone.toString(), editText.getText().toString(), photoFilePath);
        ApplyFriendTask task = new ApplyFriendTask(this, this, friendApplyRequest);
        task.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_friend);
        ButterKnife.bind(this);

        // On recreation the user comes from the bundle and setupInputs is skipped, because
        // onRestoreInstanceState rebuilds the intro and restores the typed text.
        if (savedInstanceState != null) {
            String action_request_data = savedInstanceState.getString("KEY_USER");
            user = JsonUtils.getInstance().fromJson(action_request_data, User.class);
        } else {
            if (user == null) {
                // 如果没有用户信息，退出
                finish();
                return;
            }
            setupInputs();
        }
        // 设置title
        setTitle(user.getDisplayName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupMenu();
    }


    private void setupMenu() {
        // ApplyFriendClickListener, which receives this activity, handles taps on the send menu.
        baseToolbar.setMenuClick(new ApplyFriendClickListener(this));
        baseToolbar.setMenuText(R.string.menu_send);

    }

    /**
     * Fills the intro and the default greeting, then puts the cursor after the text, so typing
     * continues after the nickname.
     */
    public void setupInputs() {
        updateIntroView();
        // 聚焦末尾
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 缓存用户
        outState.putString("KEY_USER", user.toNoNullJson());

        // onRestoreInstanceState reads these two keys back; onCreate reads KEY_USER.
        outState.putString("photoFilePath", photoFilePath);
        outState.putString("editText", editText.getText().toString());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Must run before the setText below. For a user who is not a fan it writes the default
        // greeting, and the saved text then overwrites it.
        updateIntroView();
        String editStr = savedInstanceState.getString("editText", "");
        editText.setText(editStr);
        // 聚焦末尾
        editText.setSelection(editStr.length());


        // Defaults to an empty string, which updatePhotoView treats the same as no photo.
        photoFilePath = savedInstanceState.getString("photoFilePath", "");
        // 设置照片
        updatePhotoView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            // The camera has already written to photoFilePath, so the preview loads from that
            // file. The image is then processed in place, with the same file as source and target.
            if (resultCode == RESULT_OK) {
                updatePhotoView();

                File imageFile = new File(photoFilePath);
                MediaPaths.processImage(imageFile, imageFile);
            } else {
                // Any other result drops the path so no photo is sent. Cancelling shows nothing;
                // other codes show a failure toast.
                photoFilePath = null;
                updatePhotoView();
                if (resultCode != RESULT_CANCELED) {
                    ToastManager.getInstance().showToast("获取图片失败");
                }
            }
        }
    }

    private void updatePhotoView() {
        // With no photo, the placeholder background is shown and the preview is cleared. With a
        // photo, the placeholder is blanked and Glide loads the file center-cropped into imgPhoto.
        if (TextUtils.isEmpty(photoFilePath)) {
            imgLightnting.setImageResource(R.drawable.app_friends_with_photo_img_bg);
            imgPhoto.setImageDrawable(null);
        } else {
            imgLightnting.setImageResource(R.drawable.empty_drawable);
            com.bumptech.glide.Glide.with(this).load(new File(photoFilePath)).centerCrop().into(imgPhoto);
        }

    }

    private void updateIntroView() {
        // For the fans relationship no greeting or photo can be entered. submitApply still reads
        // the hidden editText, which is not prefilled in this case.
        if ("fans".equals(user.getRelationShip())) {
            // 粉丝关系，隐藏输入和拍照
            editText.setVisibility(View.GONE);
            takePhotoText.setVisibility(View.GONE);
            introText.setText(R.string.friend_be_followed_notice);
        } else {
            // Default greeting: "我是 " followed by the account's nickname, so nickname abc gives
            // "我是 abc".
            editText.setText("我是 " + AccountManager.getUser2(this).getNickName());
            introText.setText(R.string.friend_apply_notice);
        }
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.toolbar_background);
    }
}
