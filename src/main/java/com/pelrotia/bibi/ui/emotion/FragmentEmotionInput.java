/*
 * Shows the user's own emotions in a five-column grid three rows tall. MyEmotionsTask fills the
 * adapter from cache, and it reloads whenever EVENT_UPDATE arrives on EventBus, which the edit
 * screen posts when it saves. Item taps go to EmotionItemClickListener. The cancel button, the
 * emotion icon and the background each remove the fragment, and only cancel also notifies the
 * EmotionPickListener. blurBackground turns a bitmap into the blurred background image.
 */
package com.pelrotia.bibi.ui.emotion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i.api.model.Emotion;
import com.i.core.loader.AsyncLoader;
import com.i.core.loader.LoadCallback;
import com.i.core.loader.LoadType;
import com.i.core.ui.BaseListAdapter;
import com.i.core.ui.blur.BlurUtils;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;
import com.pelrotia.bibi.conversation.sync.MyEmotionsTask;
import com.pelrotia.bibi.system.ToastManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 表情输入Fragment
 */
public class FragmentEmotionInput extends BaseFragment implements LoadCallback<List<Emotion>> {

    @Bind(R.id.gridview) GridView gridView;
    @Bind(R.id.iv_bg) ImageView bg;

    public ListView listView;
    BaseListAdapter<Emotion> adapter;
    MyEmotionsTask loader;

    public String tag;
    EmotionPickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_emotion;
    }

    @Override
    public void initView() {
        // On the first view the loader is only built and loadData does the loading; on a recreated
        // view the existing loader reloads the cache at once.
        if (loader == null) {
            loader = new MyEmotionsTask(this, getContext());
        } else {
            loader.loadCacheAsync();
        }
        // Paired with the unregister in onDestroyView, because EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);

        if (adapter == null) {
            adapter = new EmotionInputAdapter(this, getContext());
        }

        int screenWidth = DensityUtils.getScreenWidth(getContext());

        gridView.setColumnWidth(screenWidth / 5);


        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gridView.getLayoutParams();
        // Three rows tall: 1080 / 5 * 3 = 648 px on a 1080 px wide screen.
        lp.height = screenWidth / 5 * 3;

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new EmotionItemClickListener(this));

        gridView.getViewTreeObserver().addOnPreDrawListener(new SnapshotPreDrawListener(this));
    }

    /**
     * Draws the bitmap into an overlay one sixteenth the view's size, blurs it with radius 4 and
     * sets it as the background image. For example, a 1080 x 648 view gives a 67 x 40 overlay, so
     * the blur works on far fewer pixels.
     */
    final void blurBackground(Bitmap bitmap, View view) {
        Bitmap overlay = Bitmap.createBitmap(
                (int) (view.getMeasuredWidth() / SCALE_FACTOR),
                (int) (view.getMeasuredHeight() / SCALE_FACTOR),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // In canvas order the bitmap is scaled by 1/16 first and then shifted by -left/16,
        // -top/16, so the overlay covers only the area under the view.
        canvas.translate(-view.getLeft() / SCALE_FACTOR, -view.getTop() / SCALE_FACTOR);
        canvas.scale(1 / SCALE_FACTOR, 1 / SCALE_FACTOR);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        overlay = BlurUtils.blur(overlay, (int) BLUR_RADIUS, true);
        bg.setBackgroundDrawable(new BitmapDrawable(getResources(), overlay));
    }
    @OnClick(R.id.cancel_button)
    public void inputClick() {
        // Removes the fragment before the listener's onDismiss runs; clickListener may be null.
        hideFragment();
        if (clickListener != null) {
            clickListener.onDismiss();
        }
    }

    @OnClick(R.id.iv_emotion)
    public void hideClick() {
        hideFragment();

    }
    @OnClick(R.id.iv_bg)
    public void rootClick() {
        hideFragment();

    }

    @Override
    public void loadData() {
        loader.loadCacheAsync();
    }

    @Override
    public void onLoadSuccess(AsyncLoader loader, List<Emotion> data, LoadType loadType) {
        // Clearing before setData leaves the grid showing only the latest list.
        adapter.getData().clear();
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(AsyncLoader loader, Exception exception, LoadType loadType) {
        ToastManager.getInstance().dismiss();
        ToastManager.getInstance().showError(exception);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    public void setClickListener(EmotionPickListener listener) {
        this.clickListener = listener;
    }
    private static final float SCALE_FACTOR = 16f;
    private static final float BLUR_RADIUS = 4f;

    /**
     * Does nothing once the fragment has no activity, so a late click is ignored.
     */
    public void hideFragment() {
        if(this!=null&&getActivity()!=null){
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }

    }


    /**
     * EventBus calls this for each posted EventMessage; the reloaded list arrives in
     * onLoadSuccess.
     */
    public void onEvent(EventMessage message) {
        if ("EVENT_UPDATE".equals(message.name)) {
            loader.loadCacheAsync();
        }
    }
}
