/*
 * Drives the photo editor end to end under Robolectric with native graphics, against a test server
 * that is started once before the class and stopped after it. Each editor test first writes a
 * blank 720x1280 JPEG through openEditor, then opens the editor on that file through the router's
 * edit URL. The tests then act on the editor's views and check what ends up on screen, in the
 * filter and paint layers, in the gallery folder or on a friend's device. The sending tests go
 * through the friend picker activity and reuse SendToManyTest's row lookup and delivery check.
 * stroke feeds a straight horizontal drag to a drawing view.
 */
package com.pelrotia.bibi.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.i.api.model.AuthorUser;
import com.pelrotia.bibi.CopyAssetsToSDCard;
import com.pelrotia.bibi.Peers;
import com.pelrotia.bibi.R;
import com.pelrotia.bibi.StartApp;
import com.pelrotia.bibi.ui.chart.ChatJobsTest;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.system.cache.UserCache;
import com.talvetra.model.Message;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** The photo editor's jobs, on the plain renderer stand-in (the photo comes out unfiltered). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    /**
     * Shared by every test in the class: startServer sets it before the first test and stopPer
     * stops it after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The editor as the camera opens it, on a 720x1280 photo. */
    static ActivityImagePreview openEditor() throws Exception {
        // With a null recipient and null text, the editor opens as it does from the camera, with
        // no chat friend.
        return openEditor(null, null);
    }

    /** The same, for a chat's friend, with text typed in the chat carried along. */
    static ActivityImagePreview openEditor(String toId, String stickerText) throws Exception {
        // Runs the asset-copy service synchronously first, so the unpacked assets are on disk
        // before the editor loads.
        Robolectric.buildIntentService(CopyAssetsToSDCard.class).create().handleIntent();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        // The bitmap is blank, and compressing it at quality 90 gives a real JPEG file that the
        // editor can decode.
        Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // "KEY_FROM_PIC_CAM" marks the camera as the photo's origin; toId and stickerText may be
        // null.
        return Peers.open(ActivityImagePreview.class, AppRouter.buildImageEditUrl(photo.getPath(), "KEY_FROM_PIC_CAM", toId, "0", stickerText));
    }

    @Test
    public void textCarriedFromTheChatSitsBelowTheSendToLine() throws Exception {
        // Both users are registered and befriended on the server, and the first one is signed in
        // as the sender.
        AuthorUser ann = Peers.register(server, "Ann"), bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        // Caches the friend locally, so that the send-to line has the friend's name to show.
        UserCache.getInstance().saveUser(bob);
        ActivityImagePreview editor = openEditor(bob.getId(), "hello");
        assertEquals("发送给:Bob", ((TextView) editor.findViewById(R.id.send_to)).getText().toString());
        assertEquals("hello", editor.stickerTextView.textView.getText().toString());
        // Compares window coordinates: the sticker text's top must lie below the action bar's
        // bottom, so the carried text is not under the bar.
        assertTrue(ChatJobsTest.inWindow(editor.stickerTextView).top > ChatJobsTest.inWindow(editor.findViewById(R.id.top_action_bar)).bottom);
    }

    @Test
    public void locationPageShowsTheServersAddressForTheFix() throws Exception {
        Peers.signIn(Peers.register(server, "Ann"));
        final ActivityImagePreview editor = openEditor();
        // Moves the pager to page 3, the location page; the last assert checks that filterIndex
        // follows the pager to 3.
        editor.viewPager.setCurrentItem(3);
        final TextView address = (TextView) editor.stickerLocationView.findViewById(R.id.text_location);
        // An animation on the address view marks that the address has been set and has started to
        // fade in; only after that is its text read.
        StartApp.waitFor("the address faded in", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return address.getAnimation() != null;
            }
        });
        // The expected text is the address the test server answers with.
        assertEquals("北京市东城区天安门广场", address.getText().toString());
        assertEquals(3, editor.filterIndex);
    }

    @Test
    public void typedTextAndAPickedStickerGoOnThePhoto() throws Exception {
        Peers.signIn(Peers.register(server, "Ann"));
        final ActivityImagePreview editor = openEditor();
        // An intrinsic width over 8 px shows that the text and sticker buttons carry real icons
        // rather than an empty drawable.
        assertTrue(((ImageView) editor.findViewById(R.id.add_text)).getDrawable().getIntrinsicWidth() > 8);
        assertTrue(((ImageView) editor.findViewById(R.id.add_sticker)).getDrawable().getIntrinsicWidth() > 8);
        assertEquals("画笔", ((TextView) editor.findViewById(R.id.add_draw)).getText().toString());
        // Tapping add-text shows the text sticker and focuses its edit box; text set there is
        // mirrored into the sticker's display view.
        StartApp.click(editor, R.id.add_text);
        assertEquals(View.VISIBLE, editor.stickerTextView.getVisibility());
        assertTrue(editor.stickerTextView.editText.isFocused());
        editor.stickerTextView.editText.setText("hello");
        assertEquals("hello", editor.stickerTextView.textView.getText().toString());

        // The chooser's grid fills later, so the test waits until both the adapter count and the
        // laid-out child count are 4.
        StartApp.click(editor, R.id.add_sticker);
        final GridView stickers = (GridView) editor.stickerChooser.getView().findViewById(R.id.gridview);
        StartApp.waitFor("the stickers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stickers.getAdapter().getCount() == 4 && stickers.getChildCount() == 4;
            }
        });
        // The chooser sizes its columns to a quarter of the width: the four stickers lie side by side.
        assertTrue(stickers.getChildAt(3).getLeft() > stickers.getChildAt(0).getLeft() && stickers.getChildAt(3).getTop() == stickers.getChildAt(0).getTop());
        assertEquals(editor.getString(R.string.dismiss), ((TextView) editor.stickerChooser.getView().findViewById(R.id.btn_close)).getText().toString());
        // Picks item 0 with a null view; the pick must add exactly one child to the sticker
        // container.
        stickers.performItemClick(null, 0, 0);
        StartApp.waitFor("the sticker on the photo", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return editor.stickerContainerView.getChildCount() == 1;
            }
        });
        // After a pick, the editor drops its chooser reference to null.
        assertEquals(null, editor.stickerChooser);
    }

    @Test
    public void stickerTextEditorShowsTheTextOnTheScreenAndHandsItBack() throws Exception {
        // The text and a position of 100 reach the sticker editor as query parameters of its URL.
        ActivityStickerEdit edit = Peers.open(ActivityStickerEdit.class, "bibi://sticker?KEY_EDIT_TEXT=hello&KEY_EDIT_POSITION=100");
        assertEquals("hello", edit.editTextView.getText().toString());
        // The full-screen editor sizes no status-bar strip, so the text box lies on the screen.
        assertTrue(edit.editTextView.getHeight() > 0 && ChatJobsTest.inWindow(edit.editTextView).bottom <= edit.getWindow().getDecorView().getHeight());
        edit.editTextView.setText("hello you");
        // Finishing sets the result, and the edited text comes back under INPUT_TEXT_KEY.
        edit.finish();
        assertEquals("hello you", shadowOf(edit).getResultIntent().getCharSequenceExtra(ActivityStickerEdit.INPUT_TEXT_KEY).toString());
    }

    /**
     * Sends one drag at height y: a down at x=40, eleven moves from x=50 to x=150 in steps of 10,
     * and an up at x=150, all with the same timestamp. The point (100, y) lies on the path, which
     * is why the mosaic test samples x=100.
     */
    static void stroke(View view, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, y, 0));
        for (int x = 50; x <= 150; x += 10) view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, y, 0));
    }

    @Test
    public void mosaicStrokesGoToTheFilterAndPaintStrokesOntoThePhoto() throws Exception {
        ActivityImagePreview editor = openEditor();
        StartApp.click(editor, R.id.add_draw);
        FragmentPaint paint = editor.paintFragment;
        // The mosaic pen draws at y=100, and the looper is idled so that its stroke is processed
        // before the red pen draws at y=200.
        paint.btnMasic.performClick();
        stroke(paint.drawableView, 100);
        StartApp.idle();
        paint.btnRed.performClick();
        stroke(paint.drawableView, 200);
        // An enabled undo button shows that the strokes were recorded.
        assertTrue(paint.undoBtn.isEnabled());
        // Confirming with down_btn applies the strokes and removes the paint fragment; the
        // filtersApplied and isAdded asserts below check both.
        StartApp.click(editor, R.id.down_btn);

        int mosaic = editor.getResources().getColor(R.color.masicpen_color), red = editor.getResources().getColor(R.color.paint_red);
        // The mosaic layer is read by reflection from the filter group's mosaicBitmap field.
        Bitmap mosaicLayer = ReflectionHelpers.getField(editor.filterGroup, "mosaicBitmap");
        // Only RGB is compared, through the 0xFFFFFF mask. The mosaic stroke's pixel (100,100)
        // carries the mosaic pen colour, while (100,200) is all zero, so the red stroke stayed out
        // of this layer.
        assertEquals(mosaic & 0xFFFFFF, mosaicLayer.getPixel(100, 100) & 0xFFFFFF);
        assertEquals(0, mosaicLayer.getPixel(100, 200));
        // The paint layer is the bitmap behind addDrawBgImage. It is the mirror case: red at y=200
        // and nothing at y=100.
        Bitmap paintLayer = ((BitmapDrawable) editor.addDrawBgImage.getBackground()).getBitmap();
        assertEquals(red & 0xFFFFFF, paintLayer.getPixel(100, 200) & 0xFFFFFF);
        assertEquals(0, paintLayer.getPixel(100, 100));
        assertTrue(editor.filtersApplied);
        assertFalse(paint.isAdded());
    }

    @Test
    public void photoSentFromTheSendBallIsSavedToTheGalleryAndGoesToThePickedFriend() throws Exception {
        AuthorUser ann = Peers.register(server, "Ann");
        AuthorUser bob = Peers.register(server, "Bob");
        Peers.befriend(ann, bob);
        Peers.signIn(ann);
        // Syncing friends gives the picker a friend to list.
        UserCache.getInstance().syncFriends();
        ActivityImagePreview editor = openEditor();
        // The download tap saves the photo to the gallery, and the send tap starts the friend
        // picker.
        StartApp.click(editor, R.id.download);
        StartApp.click(editor, R.id.send);
        final Intent[] pick = new Intent[1];
        StartApp.waitFor("the friend picker", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity hands each started intent out only once, so the condition
                // stores the intent while it checks for it.
                return (pick[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
            }
        });
        // Exactly one file must sit in Pictures/liuxing after the single download tap.
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "liuxing").list().length);
        ActivitySelectGroupMessageUser select = Robolectric.buildActivity(ActivitySelectGroupMessageUser.class, pick[0]).setup().get();
        final ListView list = (ListView) select.findViewById(R.id.list);
        StartApp.waitFor("the friends", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= 1;
            }
        });
        list.performItemClick(null, SendToManyTest.row(list, bob.getId()), 0);
        StartApp.click(select, R.id.goNext);
        // The picker intent's KEY_MEDIA_SELECTFRIENDS_FILEPATH names the file being sent; its
        // deletion is taken as the end of sending.
        StartApp.waitFor("the photo sent and its file removed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !new File(pick[0].getData().getQueryParameter("KEY_MEDIA_SELECTFRIENDS_FILEPATH")).exists();
            }
        });
        // Signs the friend's device in and reads the latest single-chat message (type 0) from the
        // sender; photos arrive as content type 3, where the videos in the other tests are type 2.
        Message toBob = SendToManyTest.deliveredTo(bob, ann.getId(), 0);
        assertEquals(3, toBob.getContentType());
    }

    @Test
    public void photoThatCannotBeWrittenIsNotSentAndTheEditorStaysOpen() throws Exception {
        Peers.signIn(Peers.register(server, "Ann"));
        ActivityImagePreview editor = openEditor();
        // Uses the external files directory, or the internal files directory when there is none.
        File base = editor.getExternalFilesDir(null) != null ? editor.getExternalFilesDir(null) : editor.getFilesDir();
        File images = new File(base, "image");
        File moved = new File(base, "image.moved");
        // Moves an existing image folder aside so that the finally block can restore it.
        if (images.exists()) assertTrue(images.renameTo(moved));
        // A file where the photo folder should be: the edited photo cannot be written.
        assertTrue(images.createNewFile());
        try {
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
            StartApp.click(editor, R.id.send);
            // The failed write leaves no activity started, and the editor stays open.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertFalse(editor.isFinishing());
        } finally {
            // Restores the folder even when an assert fails, so later tests can still write
            // photos.
            images.delete();
            moved.renameTo(images);
        }
    }
}
