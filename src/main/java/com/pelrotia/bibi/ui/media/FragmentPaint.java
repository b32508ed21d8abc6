package com.pelrotia.bibi.ui.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.i.core.utils.animation.AnimationUtil;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.BaseFragment;

import me.panavtec.drawableview.DrawableView;

/**
 * Drawing overlay. The four colour buttons all go through onClick, so only one of them is ever
 * marked selected.
 */
public class FragmentPaint extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.drawable_view)
    public DrawableView drawableView;
    @Bind(R.id.maskview)
    public ImageView maskView;
    @Bind(R.id.undo_btn)
    public ImageView undoBtn;
    @Bind(R.id.btn_purple)
    public ImageView btnPurple;
    @Bind(R.id.btn_green)
    public ImageView btnGreen;
    @Bind(R.id.btn_red)
    public ImageView btnRed;
    @Bind(R.id.btn_masic)
    public ImageView btnMasic;
    @Bind(R.id.colorBar)
    public LinearLayout colorBar;
    @Bind(R.id.actionBar)
    public LinearLayout actionBar;

    private Bitmap maskBitmap;

    private me.panavtec.drawableview.c paintConfig = new me.panavtec.drawableview.c();
    private ImageView selectedButton;

    /**
     * Last requested visibility of the bars. setHidden compares against it so each fade runs only
     * on a real change.
     */
    boolean hidden = false;

    public void setMaskBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
    }

    public void setHidden(boolean hidden) {
        // Calling setHidden(true) twice does not replay the fade-out.
        if (this.hidden != hidden) {
            this.hidden = hidden;
            if (hidden) {
                AnimationUtil.hiddenAlphaAnimation(colorBar);
                AnimationUtil.hiddenAlphaAnimation(actionBar);
            } else {
                AnimationUtil.showAlphaAnimation(colorBar);
                AnimationUtil.showAlphaAnimation(actionBar);
            }
        }
    }

    @OnClick(R.id.undo_btn)
    public void undo() {
        // The cast below throws ClassCastException unless the host is ActivityImagePreview. The
        // new ARGB_8888 bitmap uses the view's size, and createBitmap throws if that width or
        // height is 0.
        drawableView.a();
        ((ActivityImagePreview) getActivity()).applyFilterResult(Bitmap.createBitmap(drawableView.getWidth(), drawableView.getHeight(),
                Bitmap.Config.ARGB_8888), drawableView.e());
        // This dims the button to 0.5 alpha, not the 0 that initPaint uses.
        if (!drawableView.b()) {
            undoBtn.setEnabled(false);
            undoBtn.setAlpha(0.5f);
        }
    }

    @OnClick(R.id.down_btn)
    public void remove() {
        // Results go only to an ActivityImagePreview host, but the fragment is removed whatever
        // the host.
        if (getActivity() instanceof ActivityImagePreview) {
            ((ActivityImagePreview) getActivity()).applyFilterResult(drawableView.d(), null);
            ((ActivityImagePreview) getActivity()).restoreBars();
        }
        // commit() throws IllegalStateException if the host has already saved its state.
        getFragmentManager().beginTransaction().remove(this).commit();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint;
    }

    /**
     * The config is fully filled before setConfig, and the colour ends as purple to match the
     * button selected below.
     */
    @Override
    public void initPaint() {
        paintConfig.c(getResources().getColor(R.color.paint_purple));
        paintConfig.a(true);
        // the float overload sets the stroke width, the int overload the color
        paintConfig.c((float) DensityUtils.dip2px(getActivity(), 10.0F));
        paintConfig.a(me.panavtec.drawableview.a.c.PEN);
        paintConfig.b(1.0f);
        paintConfig.a(1.0f);
        undoBtn.setEnabled(false);
        paintConfig.c(getContext().getResources().getColor(R.color.paint_purple));
        // setDrawableLayoutParams must be called before this runs. Otherwise the canvas takes the
        // full screen size.
        if (layoutParams != null) {
            paintConfig.b(layoutParams.width);
            paintConfig.a(layoutParams.height);
            drawableView.setLayoutParams(layoutParams);
        } else {
            paintConfig.a(DensityUtils.getScreenHeight(getContext()));
            paintConfig.b(DensityUtils.getScreenWidth(getContext()));
        }
        drawableView.setConfig(paintConfig);
        btnPurple.setSelected(true);
        selectedButton = btnPurple;

        drawableView.setOnDrawListener(new PaintDrawListener(this));
        if (maskBitmap != null) {
            maskView.setImageBitmap(maskBitmap);
        }
        // At start the undo button is hidden completely (alpha 0) unless the view reports b() as
        // true.
        if (!drawableView.b()) {
            undoBtn.setEnabled(false);
            undoBtn.setAlpha(0f);

        } else {
            undoBtn.setEnabled(true);
            undoBtn.setAlpha(1f);
        }
    }

    @OnClick(R.id.btn_purple)
    public void clickPule() {
        onClick(btnPurple);
    }

    @OnClick(R.id.btn_green)
    public void clickGreen() {
        onClick(btnGreen);
    }

    @OnClick(R.id.btn_red)
    public void clickRed() {
        onClick(btnRed);
    }

    @OnClick(R.id.btn_masic)
    public void clickMasic() {
        onClick(btnMasic);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Returns null when the views are unbound or when b() is false.
     */
    public Bitmap getPaintedBitmap() {
        if (drawableView != null && drawableView.b()) {
            return drawableView.e();
        }
        return null;
    }

    public void setDrawableLayoutParams(RelativeLayout.LayoutParams params) {
        layoutParams = params;
    }

    RelativeLayout.LayoutParams layoutParams;

    /**
     * Width and pen type are reset before the colour. Leaving the mosaic button therefore brings
     * back the 10 dp pen, and only the mosaic button sets ERASER at 20 dp.
     */
    @Override
    public void onClick(View v) {
        if (selectedButton != null) {
            selectedButton.setSelected(false);
        }
        // The cast needs an ImageView. Only the four colour buttons are routed here.
        selectedButton = (ImageView) v;
        selectedButton.setSelected(true);
        paintConfig.c((float) DensityUtils.dip2px(getActivity(), 10.0F));
        paintConfig.a(me.panavtec.drawableview.a.c.PEN);
        drawableView.setPenType(me.panavtec.drawableview.a.c.PEN);
        if (v == btnRed) {
            paintConfig.c(getContext().getResources().getColor(R.color.paint_red));
        } else if (v == btnGreen) {
            paintConfig.c(getContext().getResources().getColor(R.color.paint_green));
        } else if (v == btnPurple) {
            paintConfig.c(getContext().getResources().getColor(R.color.paint_purple));
        } else if (v == btnMasic) {
            paintConfig.c(getContext().getResources().getColor(R.color.masicpen_color));
            paintConfig.a(me.panavtec.drawableview.a.c.ERASER);
            paintConfig.c((float) DensityUtils.dip2px(getActivity(), 20.0F));
            drawableView.setPenType(me.panavtec.drawableview.a.c.ERASER);
        }
    }

    /**
     * This recycles the bitmap handed to setMaskBitmap, so the caller must not draw it after
     * detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }
}
