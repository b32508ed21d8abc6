/*
 * Extends ListView with a non-selectable header LinearLayout that holds a NoticeFootView, plus
 * callbacks that tell a HeaderStateListener when the list comes to rest at its top or bottom. The
 * list registers itself as its own scroll listener and hands every scroll call on to whatever
 * listener the caller sets. onScroll first checks whether the content is tall enough to scroll,
 * then tracks first- and last-row visibility, which onScrollStateChanged reads when scrolling
 * stops. changeFooterView swaps the notice view for an empty-content view from the listener or
 * hides it, while isNoDateError and disableFooterLoading gate the top callback. Touch handling
 * locks scrolling once a gesture turns mostly horizontal.
 */
package com.pelrotia.bibi.view.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.ResourceUtil;
import com.pelrotia.bibi.BApplication;

public class AutoLoadHeaderListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * When true, the notice view is hidden or detached and the idle-at-top callback is suppressed;
     * setDisableHeaderLoading sets it and enableHeaderLoading clears it.
     */
    private boolean disableFooterLoading = false;
    private LinearLayout headerView;
    /**
     * Becomes true once couldLargeToScroll reports enough content; until then onScroll only
     * rechecks height and does not update the visibility flags. setAdapter resets it.
     */
    private boolean couldScroll = false;
    private OnScrollListener mScrollListener;
    public HeaderStateListener mFooterListener;
    private NoticeFootView mNoticeFootView;
    /**
     * Set when an empty-content view is shown; it blocks headerViewVisible until a non-empty
     * changeFooterView clears it.
     */
    private boolean isNoDateError = false;

    public interface HeaderStateListener {
        void headerViewVisible();
        void footerViewVisible();
        NoticeFootView getEmptyContentFooter();
    }

    public AutoLoadHeaderListView(Context context, AttributeSet arg1) {
        super(context, arg1);
        init();
    }

    public AutoLoadHeaderListView(Context context) {
        super(context);
        init();
    }

    public AutoLoadHeaderListView(Context context, AttributeSet arg1, int index) {
        super(context, arg1, index);
        init();
    }

    /**
     * Falls back to 0 if the header container is missing; before layout its height is also 0.
     */
    public int getHeaderHeight() {
        if (headerView != null) {
            return headerView.getHeight();
        } else {
            return 0;
        }
    }

    public void setDisableHeaderLoading() {
        disableFooterLoading = true;
        if (mNoticeFootView != null) {
            mNoticeFootView.setVisibility(View.GONE);
        }
    }

    private GestureDetector flingDetector;

    public void setFlingDetector(GestureDetector detector) {
        flingDetector = detector;
    }

    /**
     * Re-attaches the notice view when an earlier disable in changeFooterView detached it from
     * headerView; does nothing if removeFooterLoadingView has cleared it.
     */
    public void enableHeaderLoading() {
        disableFooterLoading = false;
        if (mNoticeFootView != null) {
            if (mNoticeFootView.getParent() == null) {
                headerView.addView(mNoticeFootView);
            }
            mNoticeFootView.setVisibility(View.VISIBLE);
        }
    }
    
    
    private void init() {
        // Must go through super, because this class's setOnScrollListener only stores the caller's
        // listener for forwarding.
        super.setOnScrollListener(this);
        // Builds the header container and its notice view during construction, so headerView is
        // non-null for every other method.
        setBottomMargin(0);
        setHeaderDividersEnabled(false);
        setFooterDividersEnabled(false);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    public void disableSepLine() {
        setDividerHeight(0);
        setDivider(null);
    }

    @SuppressWarnings("deprecation")
    public void setBottomMargin(int i) {
        // Does its work only on the first call, while headerView is null; later calls change
        // nothing.
        if (headerView == null) {
            if (headerView == null) {
                headerView = new LinearLayout(getContext());
            }
            headerView.setOrientation(LinearLayout.VERTICAL);
            headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            // Added with isSelectable false so the header itself cannot be selected or clicked as
            // a list item.
            addHeaderView(headerView, null, false);
            mNoticeFootView = NoticeFootView.newInstance(getContext());
            headerView.addView(mNoticeFootView);
            mNoticeFootView.reset();
        }
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // Converts adapter positions to data positions by subtracting the header count; e.g. with
        // one header, the first data row at position 1 reaches the listener as 0, while a header
        // (-1) or a footer row (at or past the data count) is ignored.
        super.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getAdapter() instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter) getAdapter();
                    position -= adapter.getHeadersCount();
                    if (position >= adapter.getWrappedAdapter().getCount() || (position < 0)) {
                        return;
                    }
                }
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public void setOnItemLongClickListener(final OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (getAdapter() instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter) getAdapter();
                    position -= adapter.getHeadersCount();
                    // Header and footer long presses are reported as handled without reaching the
                    // caller's listener.
                    if (position >= adapter.getWrappedAdapter().getCount() || (position < 0)) {
                        return true;
                    }
                }
                return listener.onItemLongClick(parent, view, position, id);
            }
        });
    }

    /**
     * @return the FooterListener
     */
    public HeaderStateListener getFooterListener() {
        return mFooterListener;
    }

    public void setFooterListener(HeaderStateListener listener) {
        mFooterListener = listener;
    }
    
    /**
     * Always replaces the notice view with a fresh instance filled from resource ids.
     */
    public void setNoticeFooter(int line1StringResId, int line2StringResId, int iconResId
            , int btnStringResId, android.view.View.OnClickListener btnClickListener) {
        if (mNoticeFootView != null) {
            headerView.removeView(mNoticeFootView);
        }
        mNoticeFootView = NoticeFootView.newInstance(getContext());
        headerView.addView(mNoticeFootView);
        mNoticeFootView.setMsgLine1Text(line1StringResId);
        mNoticeFootView.setMsgLine2Text(line2StringResId);
        mNoticeFootView.setIcon(iconResId);
        mNoticeFootView.setActionBtnText(btnStringResId, btnClickListener);
    }
    
    /**
     * Reuses the current notice view and creates one only if none exists; each string is passed
     * through ResourceUtil.getStringByName with the application context before it is shown.
     */
    public void setNoticeFooter(String line1String, String line2String, Drawable icon
            , String btnString, android.view.View.OnClickListener btnClickListener) {
        if (mNoticeFootView == null) {
            mNoticeFootView = NoticeFootView.newInstance(getContext());
            headerView.addView(mNoticeFootView);
        }
        mNoticeFootView.setMsgLine1Text(ResourceUtil.getStringByName(line1String,BApplication.getAppContext()));
        mNoticeFootView.setMsgLine2Text(ResourceUtil.getStringByName(line2String,BApplication.getAppContext()));
        mNoticeFootView.setIcon(icon);
        mNoticeFootView.setActionBtnText(ResourceUtil.getStringByName(btnString, BApplication.getAppContext()),
                btnClickListener);
        
    }

    /**
     * Clearing the field means later resets, stopLoading calls and enableHeaderLoading skip the
     * notice view until setNoticeFooter or an empty-content change supplies one.
     */
    public void removeFooterLoadingView() {
        if (mNoticeFootView != null) {
            headerView.removeView(mNoticeFootView);
            mNoticeFootView = null;
        }
    }
    
    public void resetFooterView(){
        if (mNoticeFootView != null) {
            mNoticeFootView.reset();
        }
    }

    /**
     * A type of 0 means empty content; any other value takes the non-empty path.
     */
    public void changeFooterView(int type) {
        changeFooterView(type == 0);
    }
    
    /**
     *
     * @param isEmptyContent 是否为空内容
     */
    public void changeFooterView(boolean isEmptyContent) {
        // Without a HeaderStateListener nothing changes, whatever the argument.
        if (mFooterListener != null) {
            if (isEmptyContent) {
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                    mNoticeFootView.setAlpha(0);
                    mNoticeFootView.setVisibility(View.GONE);
                    headerView.removeView(mNoticeFootView);
                    mNoticeFootView = null;
                }
                // The listener's view must not already have a parent, since addView rejects a
                // child attached elsewhere.
                mNoticeFootView = mFooterListener.getEmptyContentFooter();
                if (mNoticeFootView!=null) {
                    mNoticeFootView.stopLoading();
                    mNoticeFootView.setVisibility(View.VISIBLE);
                    headerView.addView(mNoticeFootView);
                    headerView.setVisibility(View.VISIBLE);
                }
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                }
                // Marks the empty state so onScrollStateChanged stops firing headerViewVisible.
                isNoDateError = true;
            } else if (disableFooterLoading) {
                // Detaches the view but keeps the reference, which lets enableHeaderLoading add
                // the same view back.
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                    mNoticeFootView.setVisibility(View.GONE);
                    headerView.removeView(mNoticeFootView);
                }
            } else {
                // Both branches reset the notice view; only the clearing of the flag differs.
                if (isNoDateError) {
                    isNoDateError = false;
                    resetFooterView();
                } else {
                    resetFooterView();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // At rest near the top, with loading enabled and no empty state, asks the listener to load
        // and resets the notice view.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (mFooterListener != null && mfirstItemVisible && !disableFooterLoading && !isNoDateError) {
                mFooterListener.headerViewVisible();
                resetFooterView();
            }
        }
        // The bottom check is separate, so both callbacks can fire on one stop when the list is
        // short enough to show both ends.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (mFooterListener != null && mlastItemVisible) {
                    mFooterListener.footerViewVisible();
            }
        }
        // The caller's listener is told only after this class's own handling.
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }


    boolean mfirstItemVisible;
    boolean mlastItemVisible;
    
    @Override
    public void setAdapter(ListAdapter adapter) {
        // A new adapter may change the content height, so onScroll runs the scrollability check
        // again.
        couldScroll = false;
        super.setAdapter(adapter);
    }
    
    
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // If the content overflows by no more than 44dp, the list counts as unscrollable and the
        // loading indicator is stopped; otherwise the notice view is shown unless loading is
        // disabled.
        if (firstVisibleItem == 0 && !couldScroll) {
            couldScroll = couldLargeToScroll();
            if (!couldScroll) {
                if (mNoticeFootView!=null) {
                    mNoticeFootView.stopLoading();
                }
            } else if (mNoticeFootView != null && !disableFooterLoading) {
                mNoticeFootView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mFooterListener != null) {
                // Index 0 is the header, so a first visible row of 0 or 1 counts as the top.
                mfirstItemVisible = firstVisibleItem <= 1;
                //判断列表是否到达底部
                if (totalItemCount > 0 && ((firstVisibleItem + visibleItemCount) >= totalItemCount - getHeaderViewsCount() - 1) ) {
                        mlastItemVisible = true;
                } else {
                     mlastItemVisible = false;
                }
            }
        }
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
    
    /**
     * 列表是否超过屏幕
     */
    public boolean couldLargeToScroll() {
        // Scroll range minus visible extent is how many pixels the content overflows the list.
        int deltaHeight = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if(isInEditMode()){
            // The layout editor uses a fixed 88 in place of the dp conversion; e.g. at density 2,
            // 44dp is 88px, so an overflow of 100 gives true and 80 gives false.
            return deltaHeight - 88 > 0;
        } else {
            return deltaHeight - DensityUtils.dpToPx(getContext(), 44.0F) > 0;
        }
    }
    
    //控制listview的滑动事件是否被锁
    boolean isLocked ;

    public boolean isLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }


    float xDistance, yDistance, xLast, yLast;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        DebugLog.debug("touch");
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts with zeroed totals; isLocked keeps its value until UP or
                // CANCEL.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // The totals add up absolute steps, so back-and-forth motion accumulates rather
                // than cancelling out.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Locks once horizontal travel leads vertical travel by more than 20dp; e.g. at
                // density 2, 70px sideways against 20px down locks, since 50 > 40.
                if(xDistance - yDistance > DensityUtils.dpToPx(getContext(), 20.0F)){
                    isLocked = true;
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isLocked = false;
                break;
        }
        // While locked the list does not intercept, leaving the gesture to the child under the
        // finger.
        return isLocked ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes events without scrolling while locked; the fling detector sees only unlocked
        // events, before the ListView's own handling.
        if(isLocked){
            return true;
        } else {
            if(flingDetector != null) {
                flingDetector.onTouchEvent(ev);
            }
            return super.onTouchEvent(ev);
        }
    }

}
