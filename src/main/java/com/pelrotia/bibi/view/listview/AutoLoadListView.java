/*
 * A ListView with one vertical LinearLayout footer that holds a NoticeFootView, which shows either
 * a loading spinner or a notice with an icon, two text lines and a button. It registers itself as
 * its own scroll listener and passes both scroll callbacks on to any listener given to
 * setOnScrollListener, so the footer logic runs first. When scrolling stops with the last rows in
 * view, it asks the FooterStateListener to load more. changeFooterView then either installs the
 * listener's empty-content footer or brings the spinner back, depending on whether the new data is
 * empty. The click wrappers subtract header rows, and touch interception locks out list scrolling
 * once a drag turns mainly horizontal.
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

public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * footViewVisible is called when scrolling settles with the last rows visible and loading
     * allowed. getEmptyContentFooter supplies the footer shown for an empty list and may return
     * null.
     */
    public interface FooterStateListener {
        public void footViewVisible();

        public NoticeFootView getEmptyContentFooter();
    }

    /**
     * While this is null, changeFooterView does nothing, no load-more is triggered, and
     * mLastItemVisible is never updated.
     */
    public FooterStateListener mFooterListener;
    /**
     * When true, it blocks load-more callbacks and keeps the notice view hidden or out of the
     * footer.
     */
    private boolean disableFooterLoading = false;

    private OnScrollListener mScrollListener;
    /**
     * Written in onScroll and read in onScrollStateChanged to decide whether an idle scroll should
     * trigger loading.
     */
    boolean mLastItemVisible;
    private LinearLayout footerView;
    /**
     * setAdapter resets this to false. Until content overflows the viewport by more than 44dp,
     * onScroll measures again on each callback at the top.
     */
    private boolean couldScroll = false;
    private NoticeFootView mNoticeFootView;
    /**
     * Set when the empty-content footer is shown. It blocks load-more until changeFooterView
     * receives non-empty data.
     */
    private boolean isNoDateError = false;
    private GestureDetector flingDetector;

    /**
     * The notice view is hidden but stays attached, so enableFooterLoading can show it again.
     */
    public void setDisableFooterLoading() {
        disableFooterLoading = true;

        if (mNoticeFootView != null) {
            mNoticeFootView.setVisibility(GONE);
        }
    }

    public void setFlingDetector(GestureDetector flingDetector) {
        this.flingDetector = flingDetector;
    }

    public void enableFooterLoading() {
        disableFooterLoading = false;

        if (mNoticeFootView != null) {
            // The disabled branch of changeFooterView detaches the view but keeps the reference,
            // so it is attached again here. If removeFooterLoadingView cleared the reference, this
            // method has nothing to act on.
            if (mNoticeFootView.getParent() == null)
                footerView.addView(mNoticeFootView);
            mNoticeFootView.setVisibility(VISIBLE);
        }
    }

    public AutoLoadListView(Context context) {
        super(context);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The overridden setter only stores an outside listener, so the super call is the one that
        // routes scroll events to this class.
        super.setOnScrollListener(this);
        // Builds the footer container and its first notice view at construction time.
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

    public void setBottomMargin(int marginBottom) {
        // Runs only once: later calls find footerView already set and change nothing.
        if (null == footerView) {
            if (footerView == null)
                footerView = new LinearLayout(getContext());
            footerView.setOrientation(LinearLayout.VERTICAL);
            footerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Passing false makes the footer row not selectable. It still counts as a row, so
            // getAdapter returns a HeaderViewListAdapter.
            addFooterView(footerView, null, false);

            mNoticeFootView = NoticeFootView.newInstance(getContext());
            footerView.addView(mNoticeFootView);
            mNoticeFootView.reset();
        }
    }

    /**
     * HeaderView方式时. ListView的位置与Adapter的位置不同. 需要减去头部View的数量.
     *
     * @param listener 事件处理侦听器
     */
    public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getAdapter() instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter adapter = (HeaderViewListAdapter) getAdapter();

                    // Example: with 2 headers and 10 items, list position 2 becomes 0, and the
                    // footer at position 12 becomes 10, which is not below 10 and is dropped.
                    // Header rows go negative and are dropped too.
                    position = position - adapter.getHeadersCount();

                    if (position >= adapter.getWrappedAdapter().getCount()) return;
                    else if (position < 0) return;
                }

                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    /**
     * HeaderView方式时. ListView的位置与Adapter的位置不同. 需要减去头部View的数量.
     *
     * @param listener 事件处理侦听器
     */
    public void setOnItemLongClickListener(final AdapterView.OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                HeaderViewListAdapter adapter;
                if (getAdapter() instanceof HeaderViewListAdapter) {
                    adapter = (HeaderViewListAdapter) getAdapter();

                    position = position - adapter.getHeadersCount();

                    // Long clicks on header or footer rows return true, consuming them without
                    // calling the listener.
                    if (position >= adapter.getWrappedAdapter().getCount()) return true;
                    else if (position < 0) return true;
                }
                return listener.onItemLongClick(parent, view, position, id);
            }
        });
    }

    public FooterStateListener getFooterListener() {
        return mFooterListener;
    }

    public void setFooterListener(FooterStateListener footerClickListener) {
        this.mFooterListener = footerClickListener;
    }

    /**
     * Replaces the current notice view with a freshly inflated one. A resource id of 0 hides the
     * matching line or button.
     */
    public void setNoticeFooter(int line1StringId, int line2StringId, int iconSourceId, int btnStringId, View.OnClickListener btnListener) {
        if (mNoticeFootView != null)
            footerView.removeView(mNoticeFootView);
        mNoticeFootView = NoticeFootView.newInstance(getContext());
        footerView.addView(mNoticeFootView);
        mNoticeFootView.setMsgLine1Text(line1StringId);
        mNoticeFootView.setMsgLine2Text(line2StringId);
        mNoticeFootView.setIcon(iconSourceId);
        mNoticeFootView.setActionBtnText(btnStringId, btnListener);
    }

    /**
     * Unlike the int variant, this reuses the existing view. The strings are passed to
     * ResourceUtil.getStringByName as names and are not shown as they are.
     */
    public void setNoticeFooter(String line1StringId, String line2StringId, Drawable icon,
                                String btnStringId, View.OnClickListener btnListener) {
        if (mNoticeFootView == null) {
            mNoticeFootView = NoticeFootView.newInstance(getContext());
            footerView.addView(mNoticeFootView);
        }
        mNoticeFootView.setMsgLine1Text(ResourceUtil.getStringByName(line1StringId, BApplication.getAppContext()));
        mNoticeFootView.setMsgLine2Text(ResourceUtil.getStringByName(line2StringId, BApplication.getAppContext()));
        mNoticeFootView.setIcon(icon);
        mNoticeFootView.setActionBtnText(ResourceUtil.getStringByName(btnStringId, BApplication.getAppContext()), btnListener);
    }

    public void removeFooterLoadingView() {
        if (mNoticeFootView != null) {
            footerView.removeView(mNoticeFootView);
            // Afterwards enableFooterLoading and resetFooterView have nothing to act on until
            // setNoticeFooter or an empty changeFooterView creates a view again.
            mNoticeFootView = null;
        }
    }

    public void resetFooterView() {
        if (mNoticeFootView != null)
            mNoticeFootView.reset();
    }

    public void changeFooterView(int listDataSize) {
        // A size of 0 selects the empty-content footer, and any other size restores loading.
        changeFooterView(listDataSize == 0);
    }

    public void changeFooterView(boolean containsNoContent) {
        if (mFooterListener != null) {
            if (containsNoContent) {
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                    mNoticeFootView.setAlpha(0f);
                    mNoticeFootView.setVisibility(View.GONE);
                    footerView.removeView(mNoticeFootView);
                    mNoticeFootView = null;
                }
                // The returned view is passed to addView, so it must not already have a parent, or
                // Android throws IllegalStateException.
                mNoticeFootView = mFooterListener.getEmptyContentFooter();
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                    mNoticeFootView.setVisibility(View.VISIBLE);
                    footerView.addView(mNoticeFootView);
                    footerView.setVisibility(View.VISIBLE);
                }

                if (mNoticeFootView != null)
                    mNoticeFootView.stopLoading();
                isNoDateError = true;
            } else {

                // The view is detached, but the reference is kept for enableFooterLoading.
                if (disableFooterLoading) {
                    if (mNoticeFootView != null) {
                        mNoticeFootView.stopLoading();
                        mNoticeFootView.setVisibility(View.GONE);
                        footerView.removeView(mNoticeFootView);
                    }
                } else {
                    //如果刚从无内容进入有内容 则将loading显示出来.
                    if (isNoDateError) {
                        isNoDateError = false;
                        resetFooterView();
                    } else {
                        resetFooterView();
                    }
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loading is requested only when all of these hold: the list is idle, a listener exists,
        // the last rows are visible, loading is enabled, and the list is not in the empty state.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                && mFooterListener != null
                && mLastItemVisible && !disableFooterLoading && !isNoDateError) {
            mFooterListener.footViewVisible();
            // Shows the spinner again while the listener loads.
            resetFooterView();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Cleared so that content from the new adapter is measured again in onScroll.
        couldScroll = false;
        super.setAdapter(adapter);
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // While the list sits at the top and is not yet known to overflow, it measures again. If
        // the content fits, the spinner stops so a short list does not show endless loading. This
        // branch leaves mLastItemVisible unchanged.
        if (firstVisibleItem == 0 && !couldScroll) {
            couldScroll = couldLargeToScroll();
            if (!couldScroll) {
                if (mNoticeFootView != null) {
                    mNoticeFootView.stopLoading();
                }
            } else if (mNoticeFootView != null && !disableFooterLoading) {
                mNoticeFootView.setVisibility(View.VISIBLE);
            }
        } else if (mFooterListener != null) {
            // totalItemCount includes header and footer rows. Example: 1 header, 20 items and 1
            // footer give 22. With first 15 and 5 visible, 20 >= 22 - 1 - 1 = 20, so the value is
            // true.
            mLastItemVisible = totalItemCount > 0
                    && (firstVisibleItem + visibleItemCount >= totalItemCount
                    - getHeaderViewsCount() - 1);
        }

        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    public boolean couldLargeToScroll() {
        boolean result = false;
        // Scroll range minus extent is the overflow in pixels. Example: 1000 - 900 = 100, and at
        // density 2, 44dp is 88, so the result is true. The layout editor uses a fixed 88.
        int count = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (isInEditMode()) {
            if (count - 88 > 0) {
                result = true;
            } else {
                result = false;
            }
        } else {
            if (count - DensityUtils.dp2px(getContext(), 44.0F) > 0) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Set in onInterceptTouchEvent when a drag is mainly horizontal and cleared on UP or CANCEL.
     * The setter lets outside code lock the list as well.
     */
    boolean isLocked;

    public boolean isLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * xLast and yLast hold the last point seen. Each MOVE adds its step from there, so the totals
     * follow the real path.
     */
    float xLast, yLast, xDistance, yDistance;

    // 解决listview与widget双方向滚动冲突
    public boolean onInterceptTouchEvent(MotionEvent event) {
        DebugLog.debug("touch");
        // Masking strips the pointer index, so multi-touch actions compare against the plain
        // constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts its totals from zero at the touch-down point.
                xDistance = yDistance = 0f;
                xLast = event.getX();
                yLast = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();

                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Example: moves summing 60px horizontally and 10px vertically at density 2 give
                // 50 > 40, so the list locks. It stays locked until UP or CANCEL, even if the drag
                // later turns vertical.
                if ((xDistance - yDistance) > (DensityUtils.dp2px(getContext(), 20.0F))) {
                    isLocked = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isLocked = false;
                break;
            case MotionEvent.ACTION_UP:
                isLocked = false;
                break;
        }
        // While locked, the list returns false and leaves the gesture to its children.
        return isLocked ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        DebugLog.debug("touch");
        // While locked, events are consumed without scrolling and without reaching the fling
        // detector.
        if (isLocked) {
            return true;
        } else {
            if (flingDetector != null) {
                // The detector sees every unlocked event before the ListView handles it, and its
                // return value is ignored.
                flingDetector.onTouchEvent(ev);
            }
            return super.onTouchEvent(ev);
        }
    }
}
