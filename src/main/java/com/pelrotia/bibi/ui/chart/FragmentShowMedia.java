/*
 * Shows one media message as a full page, either a picture or a video, and reports who has viewed
 * it. Once registerEvents hands this fragment to MessageStatusManager, status callbacks drive the
 * UI: updateProgress fills the pie while media loads, showMessage lays out the loaded media, and
 * showError posts an ErrorRunnable. setUserVisibleHint and the lifecycle methods start, pause,
 * resume and release the video. loadVisitor fetches visitor data and hands it to the host
 * activity's MediaPageListener. The shared fields currentMessage, prepared and userVisible tie
 * these paths together.
 */
package com.pelrotia.bibi.ui.chart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alrato.lightroom.common.utils.ImageLayoutUtils;
import com.talvetra.imjson.client.util.StringUtils;
import com.bumptech.glide.Glide;
import com.i.api.model.MomentVisitorModel;
import com.i.api.request.visitor.VisitorRequest;
import com.i.core.loader.DataLoadListener;
import com.i.core.loader.LoadRequest;
import com.i.core.loader.LoadType;
import com.i.core.utils.LogUtils;
import com.talvetra.bibi.remoting.protocol.BibiProtoApplication;
import com.talvetra.model.Message;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.data.presenter.VisitorPresenter;
import com.pelrotia.bibi.data.store.MessageRepository;
import com.pelrotia.bibi.system.MediaStatusListener;
import com.pelrotia.bibi.system.MessageStatusManager;
import com.pelrotia.bibi.view.ProgressPieView;
import com.pelrotia.bibi.view.VideoView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentShowMedia extends BaseFragment implements DataLoadListener<MomentVisitorModel>, MediaStatusListener {
    @Bind(R.id.show_video)
    VideoView videoView;   //视频播放
    @Bind(R.id.photo_view)
    ImageView imageView;   //图片播放
    @Bind(R.id.progress_view)
    ProgressPieView progressView;
    private MediaPageListener listener;

    /**
     * The values are stored in fields. fromVisitor picks which path loadVisitor takes, and
     * viewWidth and viewHeight give the area the media is fitted into.
     */
    public static FragmentShowMedia newInstance(Message message, int position, boolean fromVisitor, String userId, int viewWidth, int viewHeight) {
        FragmentShowMedia media = new FragmentShowMedia();
        media.message = message;
        media.position = position;
        media.fromVisitor = fromVisitor;
        media.userId = userId;
        media.viewWidth = viewWidth;
        media.viewHeight = viewHeight;
        return media;
    }

    /**
     * Becomes true once videoView has its URI. After that, visibility changes and onResume only
     * start or resume playback instead of loading the video again.
     */
    public boolean prepared = false;
    public Message message;

    /**
     * Mirrors the visibility hint so that showMessage knows whether to schedule playback and load
     * visitors straight away.
     */
    boolean userVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.view_click)
    public void viewOnclick() {
        // Relies on onAttach having taken listener from the host activity.
        listener.onViewClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_show_media;
    }

    private int position;

    private boolean fromVisitor = false;
    private String userId = "";

    @Override
    public void initViews() {

        progressView.setTextColor(getResources().getColor(R.color.switch_thumb_material_light));
        progressView.setBackgroundColor(getResources().getColor(R.color.switch_thumb_material_light));
        progressView.setProgressColor(getResources().getColor(R.color.progress_3));
        progressView.setStrokeColor(getResources().getColor(R.color.qrcode_box_bg));
        progressView.setStartAngle(0);
        progressView.setVisibility(View.VISIBLE);
        // Progress runs on a 0–1000 scale, so starting at 5 shows a thin slice before the first
        // updateProgress call.
        progressView.setMax(1000);
        progressView.setProgress(5);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
    // Registers this fragment as the MediaStatusListener for its message, which is how
    // showMessage, updateProgress and showError get called. newInstance must have set message
    // first.
    MessageStatusManager.getInstance().register(message,this);
    }

    /**
     * 显示的时候播放视频
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing happens until showMessage has set currentMessage. After that, becoming visible
        // loads visitors and, for any content type other than 3, starts or resumes the video.
        if (getUserVisibleHint()) {
            userVisible = true;
            if (currentMessage != null) {
                loadVisitor(currentMessage.getMsgId());
                if (currentMessage.getContentType() != BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE) {
                    if (videoView != null) {
                        videoView.setVisibility(View.VISIBLE);
                        if (!prepared) {
                            videoView.setVideoURI(Uri.fromFile(new File(message.getTempMediaId())));
                            prepared = true;
                            videoView.setOnPreparedListener(new PreparedListener(this));
                            videoView.start();
                        } else if (!videoView.isPlaying()) {
                            videoView.start();
                        }
                    }

                }
            }

        } else {
            userVisible = false;
            // Pauses only a video that is shown and actually playing.
            if (videoView != null && videoView.getVisibility() == View.VISIBLE && videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity is expected to implement MediaPageListener, because every click
            // and visitor callback goes through listener.
            listener = (MediaPageListener) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onPlayComplete() {
    }

    @Override
    public void onPlayProgress(int progress) {
    }

    private Bitmap bitmap;
    private Message currentMessage;

    @Override
    public void showMessage(final Message message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // setUserVisibleHint and loadVisitor later read currentMessage, so it is set before any
        // layout work.
        currentMessage = message;
        // The message is marked as played and saved through MessageRepository as soon as it is
        // shown.
        message.setMediaStatus(Message.MEDIA_STATUS_PLAYED);
        MessageRepository.getInstance().updateMessage(message);
        if (message.getContentType() == BibiProtoApplication.MessageHeader.MessageType.Pic_VALUE) {
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            // A picture gets its size from ImageLayoutUtils, based on the media file and the view
            // area.
            RelativeLayout.LayoutParams params = ImageLayoutUtils.getImageLayoutParams(message.getTempMediaId(), viewWidth, viewHeight);
            imageView.setLayoutParams(params);
            Glide.with(getContext()).load(new File(message.getTempMediaId())).into(imageView);
        }
        else {
            // For a video, imageView stays visible behind the video to show the preview picture
            // when one exists.
            imageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            int realHeight=viewHeight;
           int realWidth=viewWidth;
            if(!StringUtils.isEmpty(message.getVideoPreViewPic())){
                Glide.with(getContext()).load(new File(message.getVideoPreViewPic())).into(imageView);
            }
            // Fits the video inside the view while keeping its aspect ratio; if either video
            // dimension is 0, the whole view area is used. Example: a 1080x1920 view and a
            // 480x1280 video give 2.67 > 1.78, so the width becomes 1920*480/1280 = 720. A
            // 1080x1080 video gives 1.0 < 1.78, so the height becomes 1080*1080/1080 = 1080.
            // Integer division truncates.
            if(message.getVideoHeight()!=0&&message.getVideoWidth()!=0){
                videoHeight=message.getVideoHeight();
                videoWidth=message.getVideoWidth();
                if(((float)videoHeight/videoWidth)>((float)viewHeight/viewWidth)){
                    //按照高调整宽度
                    realWidth=viewHeight*videoWidth/videoHeight;
                }
                else {
                    realHeight=viewWidth*videoHeight/videoWidth;
                }
            }
            RelativeLayout.LayoutParams params =  new RelativeLayout.LayoutParams(realWidth, realHeight);
            // Both views get the same centred params, so the preview sits exactly where the video
            // will play.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(params);
            videoView.setLayoutParams(params);

            // Playback starts 500 ms later through a new PlayTimerTask, because java.util.Timer
            // accepts each TimerTask only once.
            if (userVisible) {
                LogUtils.i(position+"i---"+ System.currentTimeMillis());
                // onDestroyView and onDestroy set timer to null, so it is created again here if
                // needed.
                if (timer == null) {
                    timer = new Timer();
                }
                // Cancelling the previous task drops a start that is still pending when
                // showMessage runs twice within 500 ms.
                timerTask.cancel();
                timerTask = new PlayTimerTask(this);
                timer.schedule(timerTask, 500);
            }

        }
        // Visitors load here only if the page is already visible; otherwise setUserVisibleHint
        // loads them when it becomes visible.
        if (userVisible) {
            loadVisitor(currentMessage.getMsgId());
        }
        // The media is ready, so the loading pie is hidden for both pictures and videos.
        progressView.setVisibility(View.GONE);
    }

    /**
     * The pending delayed-playback task, replaced each time showMessage schedules playback.
     */
    TimerTask timerTask = new PlayTimerTask(this);

    private void fadeOutView(final ImageView viewToFadeOut) {
        if (viewToFadeOut == null) {
            return;
        }
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.1f);
        anim.setDuration(300);
        viewToFadeOut.clearAnimation();
        viewToFadeOut.setAnimation(anim);
        anim.setAnimationListener(new FadeOutListener(this, viewToFadeOut));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a video that was prepared, is shown and is not already playing.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE && !videoView.isPlaying() && prepared) {
            videoView.resume();
            LogUtils.i("onresume");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null && videoView.getVisibility() == View.VISIBLE && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("onDestroyView" + position);
        if (imageView != null) {
            this.imageView.setImageBitmap(null);
        }
        // Pictures leave videoView GONE, so only a shown video is released.
        if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
            videoView.release();
        }
        // Cancelling keeps a pending PlayTimerTask from running after the view is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    Timer timer = new Timer();

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("onDestroy" + position);
        if (imageView != null) {
            this.imageView.setImageBitmap(null);
        }
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void showError(final Exception e) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Posting the ErrorRunnable makes the error handling run on the UI thread, whichever
        // thread calls showError.
        getActivity().runOnUiThread(new ErrorRunnable(this, e));
    }

    private int viewWidth;
    private int viewHeight;

    @Override
    public void updateProgress(float progress) {
        // Ignored once the activity is finishing, and before progressView is bound.
        if (getActivity() == null || getActivity().isFinishing() || progressView == null) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // progress is truncated to an int on the 0–1000 scale set in initViews, so 437.9 shows as
        // 437.
        progressView.setProgress((int) progress);
    }

    @Override
    public void onRequestStart() {
    }

    boolean requestSent = false;
    private MomentVisitorModel visitorModel;
    private VisitorPresenter chatPresenter;

    /**
     * Has two paths. With fromVisitor, the host activity is told first and a VisitorPresenter
     * fetches the data; once visitorModel is cached, it is handed back directly. Otherwise a
     * VisitorRequest is loaded through a VisitorLoadCallback, unless requestSent is already true.
     */
    private void loadVisitor(String messageId) {
        if (fromVisitor) {
            listener.onLoadVisitor(messageId);
            if (chatPresenter == null) {
                // Created on first use and reused for later loads.
                chatPresenter = new VisitorPresenter(this, getActivity());
            }
            if (visitorModel == null) {
                chatPresenter.requestVisitor(messageId);
            } else {
                listener.onVisitorReady(visitorModel, currentMessage.getMsgId());
            }
        } else {
            if (!requestSent) {
                VisitorRequest request = new VisitorRequest(userId, messageId);
                request.load(FragmentShowMedia.this, new VisitorLoadCallback(this));
            }
        }

    }


    @Override
    public void onDataLoaded(LoadRequest request, MomentVisitorModel response, LoadType loadType) {
        // Caches the response, so later fromVisitor loads reuse it instead of requesting again.
        visitorModel = response;
        listener.onVisitorReady(visitorModel, currentMessage.getMsgId());
    }


    @Override
    public void onLoadFailed(LoadRequest request, Exception e, LoadType loadType) {
        // The error goes straight to the host activity. visitorModel stays null, so the next
        // fromVisitor load requests again.
        listener.onVisitorError(e);
    }

    private int videoHeight;
    private int videoWidth;
}
