/*
 * Lets the user pick friends or groups to receive a recorded media file, then starts its upload.
 * onCreate needs filePath to be set already. It hosts a FragmentSelectFriends set up for search,
 * online status and single or multiple choice. goNextClick copies that fragment's selection, with
 * the file path, duration and from value, into a MediaGroupDraft and hands it to MediaUploadTask.
 * selectFriendsFragment is only assigned in onCreate, so both handlers depend on onCreate having
 * run.
 */
package com.pelrotia.bibi.ui.media;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.MediaGroupDraft;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.ToolbarActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.upload.MediaUploadTask;
import com.pelrotia.bibi.ui.common.FragmentSelectFriends;

/**
 * 选中要发送的用户列表
 */
public class ActivitySelectGroupMessageUser extends ToolbarActivity {

  @FieldMeta(label = "KEY_MEDIA_SELECTFRIENDS_FILEPATH")
  String filePath;

  @FieldMeta(label = "KEY_MEDIA_SELECTFRIENDS_DURATION")
  String duration;

  @FieldMeta(label = "KEY_MEDIA_SELECTFRIENDS_FROM")
  String from;

  @FieldMeta(label = "KEY_MEDIA_SELECTFRIENDS_SINGLE")
  boolean single;

  @Bind(R.id.goNext)
  ImageButton goNext;

  @Bind(R.id.goBack)
  ImageButton goBack;

  @Bind(R.id.layout_action)
  LinearLayout layoutAction;

  @Bind(R.id.tv_name)
  TextView tvName;

  FragmentSelectFriends selectFriendsFragment;
  @Bind(R.id.tv_title) TextView tvTitle;

  @OnClick(R.id.goBack)
  public void goBackClick() {
    finish();
  }

  @OnClick(R.id.goNext)
  public void goNextClick() {
    MediaGroupDraft draft = new MediaGroupDraft();
    String friendIds = selectFriendsFragment.getSelectedFriendIds();
    String groupIds = selectFriendsFragment.getSelectedGroupIds();
    // Nothing is sent when both id strings are empty, and the screen stays open so the user can
    // still choose.
    if (TextUtils.isEmpty(friendIds) && TextUtils.isEmpty(groupIds)) {
      return;
    } else {
      draft.setDuration(duration);
      draft.setFilePath(filePath);
      draft.setUids(friendIds);
      draft.setGids(groupIds);
      draft.setFrom(this.from);
      draft.setSelectCount(this.selectFriendsFragment.selectedCount);
      draft.setSelectsName(this.selectFriendsFragment.getSelectedDisplayNames());
      MediaUploadTask sendMediaMessageTask = new MediaUploadTask(draft);
      sendMediaMessageTask.execute();
      // RESULT_OK reports that the upload task was started, not that it finished.
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override public int getNavigationBarColor() {
    return getResources().getColor(R.color.text_help_color);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_group_user);
    ButterKnife.bind(this);
    setTitle(R.string.media_sendfriends);
    // With no file path there is nothing to send, so the activity finishes with RESULT_OK.
    // finish() does not return, so the fragment setup below still runs.
    if (TextUtils.isEmpty(filePath)) {
      setResult(RESULT_OK);
      finish();
    }
    selectFriendsFragment = new FragmentSelectFriends();
    selectFriendsFragment.setSelectionListener(new SelectUserRefreshListener(this));
    // The choice mode is set before the transaction commits the fragment.
    selectFriendsFragment.singleChoice = single;
    selectFriendsFragment.enableSearch = true;
    selectFriendsFragment.showOnline = true;
    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
        selectFriendsFragment).commit();
  }
}
