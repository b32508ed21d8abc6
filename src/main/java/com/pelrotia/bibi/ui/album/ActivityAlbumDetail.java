/*
 * Shows the images of one media bucket in a four-column grid and opens the image preview when a
 * cell is tapped. onCreate turns albumId into a bucket id, loads that bucket through
 * AlbumLoader.loadImagesInBucket and hands the list to AlbumDetailAdapter.
 * AlbumDetailItemClickListener then reads adapter, chatType and remoteId back from this activity.
 * A RESULT_OK for request code 100, or a bus event of type 4, closes the screen.
 */
package com.pelrotia.bibi.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.ui.BaseListAdapter;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.DataReturnBaseActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.ui.album.base.AlbumLoader;
import com.pelrotia.bibi.ui.album.base.model.ImageEntity;

import java.util.ArrayList;

/**
 * 过度的目录Activity
 */

public class ActivityAlbumDetail extends DataReturnBaseActivity {
    @Bind(R.id.mGridView)
    GridView mGridView;
    BaseListAdapter<ImageEntity> adapter;

    @FieldMeta(label = "KEY_REMOTE_ID")
    String remoteId;
    @FieldMeta(label = "KEY_CHAT_TYPE")
    String chatType;
    @FieldMeta(label = "KEY_ALBUM_ID")
    String albumId;
    @FieldMeta(label = "KEY_ALBUM_TITLE")
    String albumTitle;

    private ArrayList<ImageEntity> images = new ArrayList<>();

    /**
     * Nothing in this class assigns albumTitle, so it must already hold its value when this runs
     * after onCreate.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setTitle(albumTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_detail);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // An empty albumId queries bucket -1000 instead. A non-empty albumId must be a decimal
        // integer or Integer.parseInt throws NumberFormatException; for example, "12345" selects
        // bucket_id 12345.
        images = (ArrayList<ImageEntity>) AlbumLoader.loadImagesInBucket(this, !TextUtils.isEmpty(albumId) ? Integer.parseInt(albumId) : -1000);
        adapter = new AlbumDetailAdapter(this, this);
        adapter.setItems(images);
        mGridView.setAdapter(adapter);
        mGridView.setNumColumns(4);
        // Grid spacing values are in pixels.
        mGridView.setHorizontalSpacing(2);
        mGridView.setVerticalSpacing(2);
        mGridView.setOnItemClickListener(new AlbumDetailItemClickListener(this));
        // Rows arrive sorted by date_modified ascending, so this scrolls to the most recently
        // modified image.
        mGridView.setSelection(images.size() - 1);
    }

    private void finishWithoutResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        setResult(RESULT_CANCELED, intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 100 passes success on to this activity's caller and then
        // closes this screen.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);
        if (isFinishing()) {
            return;
        }
        if (event.getType() == 4) {
            finishWithAnimation(TransitionType.NONE);
        }
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.background_media_chooser);
    }

}
