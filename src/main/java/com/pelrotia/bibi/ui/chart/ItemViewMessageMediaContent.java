/*
 * A chat-row view that shows a picture or video message as an image with a status caption.
 * bindMessage sets the image and caption in two passes: first by content type, then by send or
 * media status. The status pass may overwrite the caption and also sets the image's selected state
 * and background. onFinishInflate binds the child views and attaches click and long-click
 * listeners, so bindMessage must not run before inflation finishes. Both touch callbacks keep the
 * shared ChatSwipeLayout.GestureBridge in step: interceptEvent on down, disableIntercept on up or
 * cancel.
 */
package com.pelrotia.bibi.ui.chart;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.ChatSwipeLayout;

public class ItemViewMessageMediaContent extends LinearLayout {


    @Bind(R.id.message_media_image)
    ImageView mediaImageView;

    @Bind(R.id.media_stat_text)
    TextView statTextView;


    /**
     * Replaced on every bindMessage call, so it always refers to the message currently shown.
     */
    Message message;

    public void bindMessage(Message message) {
        this.message = message;
        // Gallery pictures get the placeholder and the burn-tip caption. Other pictures get the
        // picture caption and an empty drawable. Either way, the selected state that the status
        // block may have set on an earlier bind is cleared.
        if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE) {
            if (message.getMediaSource() == Message.MEDIA_SOURCE_GALLERY) {
                statTextView.setText(getResources().getString(R.string.chat_message_image_burn_tip));
                mediaImageView.setImageResource(R.drawable.common_image_placeholder);
            } else {
                statTextView.setText(getResources().getString(R.string.chat_session_picture));
                mediaImageView.setImageDrawable(null);
            }
            mediaImageView.setSelected(false);
        } else if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Video_VALUE) {
            mediaImageView.setSelected(false);
            mediaImageView.setImageResource(R.drawable.common_image_placeholder);
            if (TextUtils.isEmpty(message.getMediaString())) {
                statTextView.setText(getResources().getString(R.string.chat_message_video_text));
            } else {
                statTextView.setText(message.getMediaString());
            }
        }

        //status
        if (message.getStatus() == Message.STATUS_S_SENDING) {
            statTextView.setText(getResources().getString(R.string.chat_message_stat_error));
            mediaImageView.setSelected(true);
            mediaImageView.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (message.getStatus() == Message.STATUS_S_FAIL) {
            statTextView.setText(getResources().getString(R.string.chat_message_stat_failure));
            mediaImageView.setSelected(true);
            mediaImageView.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (message.getMediaStatus() == Message.MEDIA_STATUS_PLAYED) {
            mediaImageView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }else{
            mediaImageView.setBackgroundResource(R.drawable.msg_mask);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The annotated fields stay null until this call, so it has to come before anything that
        // reads them.
        ButterKnife.bind(this);
        // Each listener is handed this view.
        setOnLongClickListener(new MediaLongClickListener(this));
        setOnClickListener(new MediaClickListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Masking removes the pointer-index bits, so secondary-pointer actions compare as
        // ACTION_POINTER_DOWN or ACTION_POINTER_UP and fall to the default case.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                ChatSwipeLayout.GestureBridge.getInstance().interceptEvent();
                break;
            case MotionEvent.ACTION_UP:
                ChatSwipeLayout.GestureBridge.getInstance().disableIntercept();
                break;
            case MotionEvent.ACTION_CANCEL:
                ChatSwipeLayout.GestureBridge.getInstance().disableIntercept();
                break;
            default:
                break;
        }
        // The superclass result is returned unchanged, so the bridge calls are side effects only
        // and never decide interception here.
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are the same bridge calls as in onInterceptTouchEvent, so the state is set both
        // for events that pass through interception and for events this view handles itself.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                ChatSwipeLayout.GestureBridge.getInstance().interceptEvent();
                break;
            case MotionEvent.ACTION_UP:
                ChatSwipeLayout.GestureBridge.getInstance().disableIntercept();
                break;
            case MotionEvent.ACTION_CANCEL:
                ChatSwipeLayout.GestureBridge.getInstance().disableIntercept();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public ItemViewMessageMediaContent(Context context) {
        super(context);
    }

    public ItemViewMessageMediaContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMessageMediaContent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21; the annotation silences
     * the lint check but does not make the call work on older versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ItemViewMessageMediaContent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
