/*
 * Lists the device's image folders and opens a folder's image grid when one is tapped. onCreate
 * loads folders through AlbumLoader.loadFolders and hands them to an AlbumListAdapter.
 * AlbumItemClickListener then reads adapter, remoteId and chatType back from this activity. Back
 * presses and finish() both close the screen with the PRESENT_DOWN transition.
 */
package com.pelrotia.bibi.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.i.core.ui.BaseListAdapter;
import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.base.DataReturnBaseActivity;
import com.pelrotia.bibi.base.a.FieldMeta;
import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.ui.album.base.AlbumLoader;
import com.pelrotia.bibi.ui.album.base.model.AlbumFolder;

import java.util.ArrayList;

/**
 * 相册目录选择Activity
 */
public class ActivityAlbum extends DataReturnBaseActivity {
    /**
     * Package-visible so AlbumItemClickListener can fetch the tapped folder by position.
     */
    BaseListAdapter<AlbumFolder> adapter;
    @Bind(R.id.mListView)
    ListView mListView;
    /**
     * Nothing here reads remoteId or chatType; AlbumItemClickListener forwards them into the
     * album-detail URL.
     */
    @FieldMeta(label = "KEY_REMOTE_ID")
    String remoteId;
    @FieldMeta(label = "KEY_CHAT_TYPE")
    String chatType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        //本地相册图片文件夹

        ArrayList<AlbumFolder> folders = (ArrayList<AlbumFolder>) AlbumLoader.loadFolders(this);
        // The adapter gets an empty list rather than null.
        if (folders == null) {
            folders = new ArrayList<AlbumFolder>();
        }
        adapter = new AlbumListAdapter(this, this);
        adapter.setItems(folders);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AlbumItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation(TransitionType.PRESENT_DOWN);
    }

    /**
     * Because of this override, every finish() call, including the one in onActivityResult, uses
     * the slide-down animation.
     */
    @Override
    public void finish() {
        finishWithAnimation(TransitionType.PRESENT_DOWN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE3 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public static final int REQUEST_CODE3 = 1010;

    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);
        if (isFinishing()) {
            return;
        }
        // Events of type 4 close the screen with no transition. The isFinishing check above
        // ignores events that arrive while the screen is already closing.
        if (event.getType() == 4) {
            finishWithAnimation(TransitionType.NONE);
        }
    }

    @Override
    public int getNavigationBarColor() {
        return getResources().getColor(R.color.background_media_chooser);
    }
}
