/*
 * Starts an upload of the media draft as soon as the screen is created, posts a chat event on the
 * default EventBus when a finish-chat key is present, and then finishes with a grow-fade
 * transition, so the layout is on screen only briefly.
 */
package com.pelrotia.bibi.ui.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.i.api.model.MediaGroupDraft;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.event.ChatEvent;
import com.pelrotia.bibi.upload.MediaUploadTask;

import de.greenrobot.event.EventBus;

public class ActivityJustSend extends BaseActivity{

    @FieldMeta(label = "KEY_MEDIA_DRAFT")
    MediaGroupDraft mediaDraft;
    @FieldMeta(label = "KEY_FINISH_CHAT")
    String finishChatKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_just_send);
        new MediaUploadTask(mediaDraft).execute();
        // Any non-empty value posts the event; null and the empty string both skip it.
        if (!TextUtils.isEmpty(finishChatKey)){
            EventBus.getDefault().post(new ChatEvent(1));
        }
        finishWithAnimation(TransitionType.GROW_FADE);
    }
}
