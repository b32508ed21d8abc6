package com.pelrotia.bibi.ui.media;

import android.os.Bundle;
import android.text.TextUtils;

import com.i.api.model.MediaGroupDraft;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseActivity;
import com.pelrotia.bibi.base.annotation.PrefKey;
import com.pelrotia.bibi.base.event.ChatEvent;
import com.pelrotia.bibi.task.SendDraftTask;

import de.greenrobot.event.EventBus;

public class ActivityJustSend extends BaseActivity{

    @PrefKey(value = "KEY_MEDIA_DRAFT")
    MediaGroupDraft mediaDraft;
    @PrefKey(value = "KEY_FINISH_CHAT")
    String finishChatKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_just_send);
        new SendDraftTask(mediaDraft).execute();
        if (!TextUtils.isEmpty(finishChatKey)){
            EventBus.getDefault().post(new ChatEvent(1));
        }
        finishWithAnim(TransitionType.GROW_FADE);
    }
}
