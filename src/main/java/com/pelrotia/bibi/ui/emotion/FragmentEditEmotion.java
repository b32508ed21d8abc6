/*
 * Lets the user edit their own emotion list. The lower grid lists emotions from
 * RecentEmotionsTask, and the upper draggable grid holds the user's list (mineEmotions) in cell
 * order. A drag from the lower grid ends in handleDrop, which maps the drop point to a cell and
 * then appends, replaces, or springs the item back. The isUse flags on both lists are kept in step
 * with membership in mineEmotions. saveAndUpdate caches the list, posts EVENT_UPDATE and sends the
 * joined ids to the server.
 */
package com.pelrotia.bibi.ui.emotion;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.i.api.model.Emotion;
import com.i.api.a.emotion.UpdateLauncherEmotionRequest;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.i.core.ui.draggablegridview.DraggableGridView;
import com.media.core.utils.DebugLog;
import com.media.core.utils.DensityUtils;
import com.media.core.utils.JsonUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.conversation.sync.MyEmotionsTask;
import com.pelrotia.bibi.conversation.sync.RecentEmotionsTask;
import com.pelrotia.bibi.system.AppDataCache;
import com.pelrotia.bibi.system.ToastManager;
import com.pelrotia.bibi.view.DragGridView;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.List;

/**
 * 编辑表情
 */
public class FragmentEditEmotion extends BaseFragment implements LoadCallback<List<Emotion>> {


    /**
     * Capacity of the user's list. Only the last cell of the 5 x 3 grid (index 14) reaches the
     * capacity check in handleDrop; a drop there appends while fewer than 14 items are held, and
     * otherwise the item springs back.
     */
    private static  int maxCount = 14;
    @Bind(R.id.draggable_emotion_list) DraggableGridView draggableGridView;
    @Bind(R.id.gridview) DragGridView gridView;
    @Bind(R.id.gray_view_below) LinearLayout viewBelow;
    @Bind(R.id.gray_view_above) LinearLayout viewAbove;
    @Bind(R.id.bg_view) View viewBg;

    @Bind(R.id.root_view) ViewGroup rootView;
    BaseListAdapter<Emotion> adapter;
    RecentEmotionsTask allLoader;
    /**
     * Floating copy of the dragged item, added invisible to rootView in initView; handleDrop and
     * animateBackToSource act only while it is visible.
     */
    ItemViewMineEmotion dragEmotionView;
    MyEmotionsTask mineLoader;
    /**
     * The user's list, kept index-for-index with the children of draggableGridView, which
     * handleDrop and removeEmotionAt rely on; assigned when MyEmotionsTask reports success.
     */
    List<Emotion> mineEmotions;
    int[] targetPosition;
    /**
     * The lower-grid item being dragged; drops store a JSON copy of it and mark this original as
     * in use.
     */
    Emotion dragEmotion;
    View maskView;
    int screenWidth;

    private boolean loaded = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_emotion;
    }

    @Override
    public void initView() {
        if (mineLoader == null) {
            mineLoader = new MyEmotionsTask(this, getContext());
        }

        if (allLoader == null) {
            allLoader = new RecentEmotionsTask(this, getContext());
        }

        if (adapter == null) {
            adapter = new EditEmotionAdapter(this, getContext());
        }
        //创建 dragging view
        dragEmotionView = (ItemViewMineEmotion) getLayoutInflater(null).inflate(R.layout.item_emotion, rootView, false);
        dragEmotionView.setVisibility(View.INVISIBLE);
        rootView.addView(dragEmotionView);

        screenWidth = DensityUtils.getScreenWidth(getContext());
        gridView.setColumnWidth(screenWidth / 5);
        gridView.setAdapter(adapter);

        int padding = DensityUtils.dp2px(getContext(), 20.0f);
        // Height of three upper-grid rows. For example, on a 1080 px screen with 20 dp = 60 px
        // this is (1080 - 60) / 5 * 3 = 612 px, because the division happens before the multiply.
        int gridHeight = (screenWidth - padding) / 5 * 3;

        // Both gray overlays start just below that grid, at 612 + 60 = 672 px in the same example,
        // and the background view is given the grid's height.
        int viewBelowTopMargin = gridHeight + padding;

        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) viewAbove.getLayoutParams();
        llp.setMargins(0, viewBelowTopMargin, 0, 0);

        llp = (RelativeLayout.LayoutParams) viewBelow.getLayoutParams();
        llp.setMargins(0, viewBelowTopMargin, 0, 0);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewBg.getLayoutParams();
        layoutParams.height = gridHeight;


        bindDragListeners();
        //设置 touch 监听
        gridView.setListener(new EditTouchListener(this));
    }

    /**
     * Clears the lower grid's lock first, whatever the outcome, and then resolves the drop point
     * against the upper grid.
     */
    void handleDrop(float x, float y) {
        gridView.lockGridView = false;

        Rect rect = new Rect();
        // Shifts the tested point down by half the floating view's height.
        y = y + dragEmotionView.getHeight()/2;
        draggableGridView.getGlobalVisibleRect(rect);
        // Only the left and right edges come from the visible rect. The top is fixed at 10 dp and
        // the bottom is three rows below it, so the hit area is always 5 x 3 cells of width / 5.
        int draggableGridHeight = draggableGridView.getWidth() / 5 * 3;
        rect.top = DensityUtils.dp2px(getContext(), 10.0f);
        rect.bottom = rect.top + draggableGridHeight;


        int xc = (int) x;
        int yc = (int) y;

        //判断是否在当前聊天表情 grid view上
        if (rect.contains(xc, yc)) {
            float xdist = x - rect.left;
            float ydist = y - rect.top;

            int sWidth = draggableGridView.getWidth() / 5;
            int sHeight =  draggableGridHeight / 3;
            int xIndex = 0;
            // Keeps the last column whose left edge sWidth*i is at or before xdist. With sWidth
            // 216 and xdist 450, columns 0, 1 and 2 pass, and i = 3 stops at 648, so xIndex = 2.
            // Offsets past the grid still end at column 4.
            for(int i = 0; i < 5; i++) {
                if (xdist < sWidth*i) {
                    break;
                }
                xIndex = i;
            }

            int yIndex = 0;
            // Same scan for rows: with sHeight 204 and ydist 250, rows 0 and 1 pass and yIndex =
            // 1, so the cell becomes 1*5 + 2 = 7.
            for(int i = 0; i < 3; i++) {
                if (ydist < sHeight*i) {
                    break;
                }
                yIndex = i;
            }
            int targetPosition = 0;
            if (yIndex > 0) {
                targetPosition = yIndex*5 + xIndex;
            } else {
                targetPosition = xIndex;
            }
            DebugLog.debug("subheight" +  sHeight + "x" +xdist +":y" +ydist +"xIndex"+xIndex +"yIndex" +yIndex);
            // Only cell 14 gets here; it never replaces an item.
            if (targetPosition >= this.maxCount) {
                if (mineEmotions.size() < this.maxCount) {
                    // The JSON round trip gives mineEmotions its own object, separate from the
                    // lower grid's item.
                    Emotion emotion = JsonUtils.getInstance().fromJson(dragEmotion.toJson(), Emotion.class);
                    mineEmotions.add(emotion);
                    ItemViewMineEmotion emotionView = createEmotionView(emotion);
                    draggableGridView.addView(emotionView);
                    dragEmotionView.setVisibility(View.INVISIBLE);
                    dragEmotion.setIsUse(true);
                    maskView.setAlpha(1.0f);
                    adapter.notifyDataSetChanged();
                } else {
                    //超过最大数量
                    animateBackToSource();
                }
            } else {
                Emotion emotion = JsonUtils.getInstance().fromJson(dragEmotion.toJson(), Emotion.class);
                ItemViewMineEmotion emotionView = createEmotionView(emotion);

                // A drop past the end appends instead of leaving a gap; for example, cell 7 with 4
                // items adds the item as item 5.
                if (targetPosition >= mineEmotions.size()) {
                    mineEmotions.add(emotion);
                    draggableGridView.addView(emotionView);
                } else {
                    Emotion replaced = mineEmotions.get(targetPosition);
                    // Collections.replaceAll matches by equals, so every entry equal to the
                    // replaced one is swapped, not only the one at targetPosition.
                    Collections.replaceAll(mineEmotions,  replaced, emotion);
                    // The lower-grid item with the replaced id no longer counts as chosen.
                    for (Emotion e : adapter.getData()) {
                        if (e.getId().equals(replaced.getId())) {
                            e.setIsUse(false);
                        }
                    }

                    draggableGridView.removeViewAt(targetPosition);
                    draggableGridView.addView(emotionView, targetPosition);
                }
                dragEmotionView.setVisibility(View.INVISIBLE);
                dragEmotion.setIsUse(true);
                maskView.setAlpha(1.0f);
                adapter.notifyDataSetChanged();
            }

        } else {
            if (dragEmotionView.getVisibility() == View.VISIBLE) {
                animateBackToSource();
            }
        }
    }

    /**
     * Creates a new spring that starts at the floating view's current X and has targetPosition[0]
     * as its end; SpringAnimListener receives the starting left and top and handles the updates.
     */
    private void animateBackToSource() {
        if (dragEmotionView.getVisibility() == View.VISIBLE) {
            int fromLeft = (int)dragEmotionView.getX();
            int fromTop = (int) dragEmotionView.getY();
            Spring mSpring = SpringSystem.create().createSpring();
            mSpring.addListener(new SpringAnimListener(this, fromLeft, fromTop));
            mSpring.setCurrentValue(dragEmotionView.getX());
            mSpring.setEndValue(targetPosition[0]);
        }
    }
    private void bindDragListeners() {
        draggableGridView.setOnRearrangeListener(new OnItemSwapListener(this));
        draggableGridView.setOnItemDragListener(new DragStateListener(this));
        draggableGridView.setCanDragListener(new DragPositionFilter(this));
    }

    /**
     * The two loaders may finish in either order. onLoadSuccess marks used emotions when either
     * one finishes, so the second to finish applies the marks.
     */
    @Override
    public void loadData() {
        mineLoader.loadCacheAsync();
        allLoader.load();
        allLoader.startReload();
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<Emotion> data, LoadType loadType) {
        // The user's list is marked against whatever the adapter already holds, gets one
        // upper-grid view per item in order, and is then kept as mineEmotions.
        if (loader instanceof MyEmotionsTask) {
            markUsedEmotions(data, adapter.getData());
            adapter.notifyDataSetChanged();
            addEmotionViews(data);
            mineEmotions = data;
        }
        if (loader instanceof RecentEmotionsTask) {
            if (mineEmotions != null) {
                markUsedEmotions(mineEmotions, data);
            }
            adapter.getData().clear();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Compares ids with surrounding whitespace trimmed and flags both sides of every match. It
     * only sets flags, so items that are already flagged stay flagged.
     */
    private void markUsedEmotions(List<Emotion> mineEmotions, List<Emotion> emotions) {
        for (int j = 0; j < emotions.size(); j++) {
            Emotion e2 = emotions.get(j);
            for (int i = 0; i < mineEmotions.size(); i++) {
                Emotion e = mineEmotions.get(i);
                // 标记已经使用过的表情
                if (e2.getId().trim().equals(e.getId().trim())) {
                    e2.setIsUse(true);
                    e.setIsUse(true);
                }
            }
        }
    }

    private void addEmotionViews(List<Emotion> data) {
        for (int i = 0; i < data.size(); i ++) {
            ItemViewMineEmotion emotionView = createEmotionView(data.get(i));
            draggableGridView.addView(emotionView);
        }
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception exception, LoadType loadType) {
        ToastManager.getInstance().dismiss();
        ToastManager.getInstance().showError(exception);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (gridView != null) {
            gridView.setListener(null);
        }
    }

    /**
     * Screen bounds from getLocationOnScreen plus the measured size; for example, a view at (100,
     * 300) measuring 216 x 216 gives (100, 300, 316, 516). The local array shadows the field of
     * the same name.
     */
    public RectF getViewRect(View view) {
        int[] targetPosition = new int[2];
        view.getLocationOnScreen(targetPosition);
        int left = targetPosition[0];
        int top = targetPosition[1];
        return new RectF(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    /**
     * Removes the same index from the list and from the grid's children, then clears the in-use
     * flag on the removed item and on the lower-grid item with its id. The position must be valid
     * in both.
     */
    void removeEmotionAt(int positon) {
        Emotion emotion = mineEmotions.remove(positon);
        draggableGridView.removeViewAt(positon);
        List<Emotion> data = adapter.getData();
        for (Emotion e : data) {
            if (e.getId().equals(emotion.getId())) {
                e.setIsUse(false);
                emotion.setIsUse(false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the grid child at the index equal to the list size and then appends to the list, so
     * a child must already exist at that index.
     */
    private void addEmotion(Emotion emotion) {
        ItemViewMineEmotion emotionView = createEmotionView(emotion);
        if (mineEmotions.size() == 0) {
            draggableGridView.removeViewAt(0);
            draggableGridView.addView(emotionView, 0);
        } else {
            draggableGridView.removeViewAt(mineEmotions.size());
            draggableGridView.addView(emotionView, mineEmotions.size());
        }
        mineEmotions.add(emotion);
    }

    private ItemViewMineEmotion createEmotionView(Emotion emotion) {
        ItemViewMineEmotion emotionView = (ItemViewMineEmotion) getLayoutInflater(null).inflate(R.layout.item_emotion, draggableGridView, false);
        int columnWidth = DensityUtils.getScreenWidth(getContext()) / 5;
        emotionView.bindEmotion(emotion);
        return emotionView;
    }

    /**
     * Joins the user's ids with commas in list order, so ids a, b and c give "a,b,c"; it returns
     * "" when the list is null or empty.
     */
    public String joinEmotionIds() {
        if (mineEmotions == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Emotion item : mineEmotions ) {
            sb.append(item.getId()).append(",");
        }
        if (sb.length() > 1) {
            sb.replace(sb.length() -1 , sb.length(), "");
        }
        return sb.toString();
    }

    /**
     * The cache is written before EVENT_UPDATE is posted. Subscribers such as FragmentEmotionInput
     * and FragmentStickerChoose reload when they receive it.
     */
    public void saveAndUpdate() {
        //先更新缓存
        AppDataCache.getInstance().saveObjectToCacheByKey(mineEmotions, "key_mine_emotion");
        //再更新Server
        EventBus.getDefault().post(new EventMessage("EVENT_UPDATE"));
        EventBus.getDefault().post(new EventMessage("EVENT_UPDATE"));
        // getActivity() must still be non-null here; EmotionsCallback receives the server result.
        new UpdateLauncherEmotionRequest(joinEmotionIds()).execute(getActivity().getApplicationContext(),
                new EmotionsCallback(this));
    }
}
