/*
 * Shows the send progress of a media group draft as a title, an optional recipient line and a
 * status image. bindDraft reads the draft's status and switches all three views together, using a
 * lazily built spinner for the sending state. Views are bound in onFinishInflate, so bindDraft
 * must only run after inflation.
 */
package com.pelrotia.bibi.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.api.model.MediaGroupDraft;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.view.loading.MaterialProgressDrawable;

public class ItemViewMediaSentStatus extends RelativeLayout {
    /**
     * Fill color behind the spinner, applied once when the spinner is first built.
     */
    private static final int BACKGROUND_COLOR = 0xfffafafa;
    /**
     * Built on the first sending bind and reused afterwards, so its colors are set only once per
     * view.
     */
    MaterialProgressDrawable loadingDrawable;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_desc)
    TextView tvDesc;

    @Bind(R.id.img_status)
    ImageView imgStatus;// 1在发送,2发送失败,3发送完毕

    public ItemViewMediaSentStatus(Context context) {
        super(context);
    }

    public ItemViewMediaSentStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemViewMediaSentStatus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Status 2 shows the failed text, 3 the success text, and 1 the loading text with a spinner.
     * Any other status leaves the views as they were last bound.
     */
    public void bindDraft(MediaGroupDraft mediaGroupDraft) {
        // The view's tag holds the draft id, so code holding the view can match it back to its
        // draft.
        setTag(mediaGroupDraft.getId());
        if (mediaGroupDraft.getStatus() == MediaGroupDraft.STATUS_FAILED) {
            tvTitle.setText(getContext().getResources().getString(R.string.tip_send_media_failed));
            tvDesc.setVisibility(GONE);
            imgStatus.setImageResource(R.drawable.icon_send_media_failed);
        } else if (mediaGroupDraft.getStatus() == MediaGroupDraft.STATUS_SUCCESS) {
            tvTitle.setText(getContext().getResources().getString(R.string.tip_send_media_success));
            tvDesc.setVisibility(VISIBLE);
            // The recipient line joins the draft's selects name and select count: a name "A" with
            // count 3 gives 给 A 等3人.
            tvDesc.setText("给 " + mediaGroupDraft.getSelectsName() + " 等" + mediaGroupDraft.getSelectCount() + "人");
            imgStatus.setImageResource(R.drawable.icon_send_media_success);
        } else if (mediaGroupDraft.getStatus() == MediaGroupDraft.STATUS_SENDING) {
            if (loadingDrawable == null) {
                loadingDrawable = new MaterialProgressDrawable(getContext(), this);
                loadingDrawable.setBackgroundColor(BACKGROUND_COLOR);
                loadingDrawable.setColorSchemeColors(getResources().getColor(R.color.progress_the_first), getResources().getColor(R.color.progress_the_second),
                        getResources().getColor(R.color.progress_the_third), getResources().getColor(R.color.progress_the_fourth));
            }

            tvTitle.setText(getContext().getResources().getString(R.string.tip_send_media_loading));
            tvDesc.setVisibility(VISIBLE);
            tvDesc.setText("给 " + mediaGroupDraft.getSelectsName() + " 等" + mediaGroupDraft.getSelectCount() + "人");
            imgStatus.setImageDrawable(loadingDrawable);
            // Alpha is set back to fully opaque before every start.
            loadingDrawable.setAlpha(255);
            loadingDrawable.start();
        }


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

}
