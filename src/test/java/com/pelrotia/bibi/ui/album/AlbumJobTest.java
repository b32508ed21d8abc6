/*
 * Tests the photo album flow under Robolectric. MediaImages, a SQLite-backed ContentProvider
 * registered under the MediaStore authority, holds the images table, and photo() writes real JPEG
 * files and inserts their rows through the content resolver. The single test checks each step in
 * turn: ActivityAlbum groups the rows into folders, clicking a folder starts ActivityAlbumDetail,
 * and clicking a photo there starts ActivityImagePreview. Each following screen is built from the
 * intent the previous click started, so the query parameters the test asserts are the only data
 * passed between screens.
 */
package com.pelrotia.bibi.ui.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.media.ActivityImagePreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The album lists the MediaStore's photo folders; a folder's grid opens a picked photo in the editor. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobTest {
    /** The device's media store: an images table queried as the platform's provider does (selection in parentheses). */
    public static class MediaImages extends ContentProvider {
        /**
         * In-memory database holding the images table; it is null until onCreate runs, so the
         * provider must be set up before any query or insert.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, so every run starts with an empty table and
            // nothing outlives the process.
            db = SQLiteDatabase.create(null);
            // Column names follow MediaStore.Images.Media; photo() fills only the path, bucket and
            // date columns, so the rest stay null.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, _size INTEGER, width INTEGER,"
                    + " height INTEGER, bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The builder appends the selection to its WHERE clause in parentheses; projection,
            // args and sortOrder pass through unchanged, with no GROUP BY or HAVING.
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("images");
            return builder.query(db, projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the caller's uri; db.insert returns -1 when the insert
            // fails, which would yield a uri ending in -1.
            return Uri.withAppendedPath(uri, String.valueOf(db.insert("images", null, values)));
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports the same JPEG type.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever deleted; the call reports zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates are ignored and report zero rows.
            return 0;
        }
    }

    /**
     * Writes a 64x64 JPEG into the named folder under the app's external files dir, registers it
     * in the images table, and returns its path for comparison with the editor intent.
     */
    static String photo(String folder, String name, long time) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
        // The mkdirs result is ignored, so a folder left by an earlier photo() call is reused.
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        // A blank ARGB bitmap is compressed at quality 90, so the file on disk is a decodable
        // JPEG.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        // The bucket id is the folder path's hashCode, so photos written into the same folder
        // share one bucket id.
        values.put(MediaStore.Images.Media.BUCKET_ID, dir.getPath().hashCode());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        // One time goes into all three date columns, so whichever column the album sorts by, b.jpg
        // (300) is newer than a.jpg (100).
        values.put(MediaStore.Images.Media.DATE_ADDED, time);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Images.Media.DATE_TAKEN, time);
        // Goes through the resolver so the row reaches MediaImages, the provider registered for
        // this uri's authority.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file.getPath();
    }

    @Test
    public void foldersListTheirPhotosAndAPickedPhotoOpensTheEditor() throws Exception {
        // Registers and creates the provider; it must come before photo(), whose inserts need it.
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        // Camera gets two photos and Screenshots one, which gives the counts asserted below.
        photo("Camera", "a.jpg", 100);
        String newest = photo("Camera", "b.jpg", 300);
        photo("Screenshots", "s.jpg", 50);

        // The "42" passed here is expected back as KEY_REMOTE_ID on the editor intent at the end.
        ActivityAlbum album = Peers.open(ActivityAlbum.class, AppRouter.buildAlbumUrl("42", "0"));
        // Three photos in two buckets give two folder rows.
        assertEquals(2, album.adapter.getCount());
        ViewGroup row = (ViewGroup) album.adapter.getView(0, null, album.mListView);
        // Row 0 is expected to be Camera, and its second child shows the title followed by the
        // photo count in parentheses.
        assertEquals("Camera (2)", ((TextView) row.getChildAt(1)).getText().toString());
        // Real time, not the looper's clock, is advanced before the click; the click is then
        // expected to start the detail screen.
        Thread.sleep(350);
        album.mListView.performItemClick(row, 0, 0);
        Intent detailIntent = shadowOf(album).getNextStartedActivity();
        // The folder title reaches the detail screen only as the KEY_ALBUM_TITLE query parameter.
        assertEquals("Camera", detailIntent.getData().getQueryParameter("KEY_ALBUM_TITLE"));

        // setup() runs create, start and resume, so the grid is loaded when the test reads the
        // adapter.
        ActivityAlbumDetail detail = Robolectric.buildActivity(ActivityAlbumDetail.class, detailIntent).setup().get();
        assertEquals(2, detail.adapter.getCount());
        assertEquals("Camera", detail.getSupportActionBar().getTitle().toString());
        Thread.sleep(350);
        // Grid position 1 is expected to hold b.jpg, the newest photo, as the path assertion below
        // checks.
        detail.mGridView.performItemClick(null, 1, 1);
        Intent editor = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityImagePreview.class.getName(), editor.getComponent().getClassName());
        assertEquals(newest, editor.getData().getQueryParameter("KEY_IMAGE_PATH"));
        // This parameter carries its own name as its value.
        assertEquals("KEY_FROM_PIC_ALBUM", editor.getData().getQueryParameter("KEY_FROM_PIC_ALBUM"));
        assertEquals("42", editor.getData().getQueryParameter("KEY_REMOTE_ID"));
    }
}
