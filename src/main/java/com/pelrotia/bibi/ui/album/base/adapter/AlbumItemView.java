package com.pelrotia.bibi.ui.album.base.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.media.core.utils.DensityUtils;
import com.pelrotia.bibi.ui.album.base.model.AlbumFolder;

import java.io.File;

/**
 * One row of the album list: the cover photo, the folder name and its photo count. It reads the
 * fields as AlbumLoader.loadFolders fills them: name holds the cover's path, path the folder name.
 */
public class AlbumItemView extends LinearLayout {
    ImageView cover;
    TextView title;

    public AlbumItemView(Context context) {
        this(context, null);
    }

    public AlbumItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = DensityUtils.dpToPx(context, 72);
        int pad = DensityUtils.dpToPx(context, 8);
        setPadding(pad, pad, pad, pad);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(size, size));
        title = new TextView(context);
        title.setPadding(pad * 2, 0, 0, 0);
        title.setTextSize(16);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bind(AlbumFolder folder) {
        title.setText(folder.getPath() + " (" + folder.getImageCount() + ")");
        if (folder.getName() != null) {
            Glide.with(getContext()).load(new File(folder.getName())).centerCrop().into(cover);
        }
    }
}
