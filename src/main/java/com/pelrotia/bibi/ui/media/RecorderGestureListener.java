/*
 * Moves a floating recorder view with the finger. When the view's center enters the delete
 * button's area, the recorder switches into a highlighted delete state, and it switches back when
 * the center leaves. Lifting, cancelling or an intercepted gesture all end the recording through
 * finishRecording. recorder.tooShort holds that state, and UpdateTimeRunnable stops updating the
 * time label while it is true.
 */
package com.pelrotia.bibi.ui.media;

import android.graphics.Point;
import android.view.MotionEvent;

import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.ChatSwipeLayout.GestureBridge.GestureBridgeListener;

class RecorderGestureListener implements GestureBridgeListener {
    final AudioRecorderView recorder;
    RecorderGestureListener(AudioRecorderView recorder){
        this.recorder = recorder;
    }

    @Override
    public void updateEvent(MotionEvent event) {
        DebugLog.debug(event.getAction()+"");
        // Events that arrive before the floating view exists are ignored.
        if(recorder.layoutView != null){
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a 120×120 px view, a touch at (300, 500) and 80 dp converting to
                    // 160 px give X = 300 − 60 = 240 and Y = 500 − 60 + 160 = 600. The view then
                    // sits below the finger with its center at (300, 660).
                    float moveX = event.getX();
                    float moveY = event.getY();
                    recorder.layoutView.setX(moveX - recorder.layoutView.getWidth() / 2);
                    recorder.layoutView.setY(moveY - recorder.layoutView.getHeight() / 2 + DensityUtils.dip2px(recorder.getContext(), 80.0F));
                    Point point = new Point();
                    point.set((int) recorder.layoutView.getX() + recorder.layoutView.getWidth() / 2, (int) recorder.layoutView.getY() + recorder.layoutView.getHeight() / 2);
                    // The button's rect is read again on every move rather than taken from the
                    // value LayoutPreDrawListener stored.
                    recorder.btnDeleteVoice.getGlobalVisibleRect(recorder.layoutRect);
                    DebugLog.debug(recorder.btnDeleteVoice.getX() + ":" + recorder.btnDeleteVoice.getY() + ":" + recorder.btnDeleteVoice.getWidth() + ":" + recorder.btnDeleteVoice.getHeight());
                    // Both branches fire only when the center crosses the edge, guarded by
                    // tooShort, so the four circles are re-tinted once per entry or exit, not on
                    // every move.
                    if(!recorder.tooShort && recorder.layoutRect.contains(point.x, point.y)){
                        recorder.centerBtn.setBackgroundResource(R.drawable.audio_record_bg_select);
                        recorder.tooShort = true;
                        recorder.circleView1.setImageDrawable(recorder.tintWithSecondaryColor(recorder.circleView1.getDrawable()));
                        recorder.circleView2.setImageDrawable(recorder.tintWithSecondaryColor(recorder.circleView2.getDrawable()));
                        recorder.circleView3.setImageDrawable(recorder.tintWithSecondaryColor(recorder.circleView3.getDrawable()));
                        recorder.circleView4.setImageDrawable(recorder.tintWithSecondaryColor(recorder.circleView4.getDrawable()));
                        recorder.btnDeleteVoice.setSelected(true);
                        recorder.recorderTimeView.setSelected(true);
                    } else if(recorder.tooShort && !recorder.layoutRect.contains(point.x, point.y)){
                        recorder.tooShort = false;
                        recorder.centerBtn.setBackgroundResource(R.drawable.audio_record_bg_normal);
                        recorder.circleView1.setImageDrawable(recorder.tintWithPrimaryColor(recorder.circleView1.getDrawable()));
                        recorder.circleView2.setImageDrawable(recorder.tintWithPrimaryColor(recorder.circleView2.getDrawable()));
                        recorder.circleView3.setImageDrawable(recorder.tintWithPrimaryColor(recorder.circleView3.getDrawable()));
                        recorder.circleView4.setImageDrawable(recorder.tintWithPrimaryColor(recorder.circleView4.getDrawable()));
                        recorder.btnDeleteVoice.setSelected(false);
                        recorder.recorderTimeView.setSelected(false);
                    }
                    break;
                // Up, outside and cancel are handled alike: each one ends with finishRecording.
                case MotionEvent.ACTION_UP:
                    DebugLog.debug("gesture touchUp");
                    recorder.finishRecording();
                    break;
                case MotionEvent.ACTION_OUTSIDE:
                    recorder.finishRecording();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    recorder.finishRecording();
                    break;
            }
        }
    }

    @Override
    public void interceptEvent() {
        recorder.finishRecording();
    }
}
