/*
 * Lets the user draw over an image with a DrawableView, using three colour pens or a mosaic pen,
 * and hands the strokes to ActivityImagePreview as two separate bitmaps. All pen buttons go
 * through onClick, which edits the shared paintConfig. initPaint builds that config, sizes the
 * canvas and shows maskBitmap, so setDrawableLayoutParams and setMaskBitmap only take effect if
 * they are called before it. layer splits the drawing by pixel colour: undo sends the mosaic part,
 * and remove sends the colour part and then removes the fragment.
 */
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

    /**
     * Owned here once it is set and recycled in onDetach, so the caller must not use the bitmap
     * after the fragment detaches.
     */
    private Bitmap maskBitmap;

    private me.panavtec.drawableview.DrawableViewConfig paintConfig = new me.panavtec.drawableview.DrawableViewConfig();
    /**
     * Stroke counter that undo lowers but never below zero. initPaint, undo and getPaintedBitmap
     * read it to decide whether anything is drawn.
     */
    int strokes;
    private ImageView selectedButton;

    boolean hidden = false;

    public void setMaskBitmap(Bitmap bitmap) {
        maskBitmap = bitmap;
    }

    public void setHidden(boolean hidden) {
        // A call with the value already held does nothing, so repeated calls do not restart the
        // fade.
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
        drawableView.undo();
        // Keeps the counter at zero when undo runs with nothing counted. The call that follows
        // passes a fresh blank bitmap of the view's size together with the mosaic layer of the
        // strokes left after the undo.
        if (strokes > 0) strokes--;
        ((ActivityImagePreview) getActivity()).applyFilterResult(Bitmap.createBitmap(drawableView.getWidth(), drawableView.getHeight(),
                Bitmap.Config.ARGB_8888), layer(true));
        // At zero the button is disabled and dimmed to half alpha, whereas initPaint hides it
        // fully at alpha 0.
        if (strokes == 0) {
            undoBtn.setEnabled(false);
            undoBtn.setAlpha(0.5f);
        }
    }

    @OnClick(R.id.down_btn)
    public void remove() {
        // The result is delivered and the bars restored only when the host is
        // ActivityImagePreview, but the fragment removes itself in every case.
        if (getActivity() instanceof ActivityImagePreview) {
            ((ActivityImagePreview) getActivity()).applyFilterResult(layer(false), null);
            ((ActivityImagePreview) getActivity()).restoreBars();
        }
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

    @Override
    public void initPaint() {
        paintConfig.setStrokeColor(getResources().getColor(R.color.paint_purple));
        paintConfig.setShowCanvasBounds(true);
        paintConfig.setStrokeWidth((float) DensityUtils.dip2px(getActivity(), 10.0F));
        paintConfig.setMinZoom(1.0f);
        paintConfig.setMaxZoom(1.0f);
        undoBtn.setEnabled(false);
        paintConfig.setStrokeColor(getContext().getResources().getColor(R.color.paint_purple));
        // The params' width and height become the canvas size unchanged, and the same params are
        // applied to the drawable view. Without params the canvas takes the screen size.
        if (layoutParams != null) {
            paintConfig.setCanvasWidth(layoutParams.width);
            paintConfig.setCanvasHeight(layoutParams.height);
            drawableView.setLayoutParams(layoutParams);
        } else {
            paintConfig.setCanvasHeight(DensityUtils.getScreenHeight(getContext()));
            paintConfig.setCanvasWidth(DensityUtils.getScreenWidth(getContext()));
        }
        drawableView.setConfig(paintConfig);
        // Purple starts selected to match the initial stroke colour, and selectedButton lets
        // onClick clear this highlight later.
        btnPurple.setSelected(true);
        selectedButton = btnPurple;

        drawableView.setOnTouchListener(new PaintViewListener(this));
        if (maskBitmap != null) {
            maskView.setImageBitmap(maskBitmap);
        }
        // At start the undo button is hidden completely (alpha 0) unless strokes were drawn.
        if (strokes == 0) {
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
     * Returns null when the views are unbound or when nothing was drawn.
     */
    public Bitmap getPaintedBitmap() {
        // Only the mosaic layer is returned, with the colour strokes cleared from it.
        if (drawableView != null && strokes > 0) {
            return layer(true);
        }
        return null;
    }

    public void setDrawableLayoutParams(RelativeLayout.LayoutParams params) {
        layoutParams = params;
    }

    RelativeLayout.LayoutParams layoutParams;

    /**
     * Width is reset before the colour. Leaving the mosaic button therefore brings
     * back the 10 dp pen, and only the mosaic button sets the mosaic colour at 20 dp.
     */
    @Override
    public void onClick(View v) {
        if (selectedButton != null) {
            selectedButton.setSelected(false);
        }
        selectedButton = (ImageView) v;
        selectedButton.setSelected(true);
        paintConfig.setStrokeWidth((float) DensityUtils.dip2px(getActivity(), 10.0F));
        // Buttons are matched by identity with the bound fields. Any other view keeps the current
        // colour and ends up with the 10 dp width.
        if (v == btnRed) {
            paintConfig.setStrokeColor(getContext().getResources().getColor(R.color.paint_red));
        } else if (v == btnGreen) {
            paintConfig.setStrokeColor(getContext().getResources().getColor(R.color.paint_green));
        } else if (v == btnPurple) {
            paintConfig.setStrokeColor(getContext().getResources().getColor(R.color.paint_purple));
        } else if (v == btnMasic) {
            // layer later treats pixels with exactly this RGB as mosaic strokes.
            paintConfig.setStrokeColor(getContext().getResources().getColor(R.color.masicpen_color));
            paintConfig.setStrokeWidth((float) DensityUtils.dip2px(getActivity(), 20.0F));
        }
    }

    /** The strokes in the mosaic pen colour (mosaic) or the others (colour layer); DrawableView 0.6.0 has no pen types. */
    Bitmap layer(boolean mosaic) {
        Bitmap b = drawableView.obtainBitmap();
        int c = getResources().getColor(R.color.masicpen_color), w = b.getWidth(), h = b.getHeight();
        // Holds one int per pixel: a 1080 by 1920 drawing needs 2,073,600 ints, about 8 MB, on top
        // of the bitmap itself.
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        // Only the RGB bits are compared. A pixel whose alpha differs from c but whose red, green
        // and blue match XORs to zero after the 0xFFFFFF mask, so it still counts as mosaic. A
        // pixel is cleared to transparent when its match result differs from the mosaic flag, so
        // each call keeps one set of pixels and drops the other.
        for (int i = 0; i < px.length; i++) if ((((px[i] ^ c) & 0xFFFFFF) == 0) != mosaic) px[i] = 0;
        b.setPixels(px, 0, w, 0, 0, w, h);
        return b;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }
    }
}
