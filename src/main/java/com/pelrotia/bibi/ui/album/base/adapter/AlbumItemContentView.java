package com.pelrotia.bibi.ui.album.base.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelrotia.bibi.ui.album.base.model.ImageEntity;

import java.io.File;

/**
 * A square photo cell of the album grid.
 */
public class AlbumItemContentView extends ImageView {
    public AlbumItemContentView(Context context) {
        this(context, null);
    }

    public AlbumItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void bind(ImageEntity image) {
        if (image.getPath() != null) {
            Glide.with(getContext()).load(new File(image.getPath())).centerCrop().into(this);
        }
    }
}
