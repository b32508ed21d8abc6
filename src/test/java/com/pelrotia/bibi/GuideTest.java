/*
 * Drives the guide screens under Robolectric against one server replacement shared by every test
 * here. The first test launches the app and routes the guide settings URL for the audio-record
 * type into ActivityBaseGuide. It then steps that guide's pager with btn2 and checks that
 * GuideTips throttles a recorded tip and closes the guide after finishStep. The other tests open
 * guides directly and check btn2 closing a guide, list rows, and a phone-sized layout.
 */
package com.pelrotia.bibi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.media.core.utils.TransitionType;
import com.pelrotia.bibi.system.AppRouter;
import com.pelrotia.bibi.ui.guide.ActivityBaseGuide;
import com.pelrotia.bibi.ui.guide.ActivityWechatGuide;
import com.pelrotia.bibi.ui.guide.GuideTips;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** A guide opens as the guide settings open it, pages through, and tips are throttled once shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {
    /**
     * Started before the first test and stopped after the last one, so all tests here use the same
     * server.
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

    @Test
    public void guidePagesThroughAndTipsAreThrottled() throws Exception {
        StartApp.launch();
        // Waits past the window in which AppRouter drops a navigation that follows the last one
        // too soon.
        Thread.sleep(350);
        // Only records the start; StartApp.next then builds the activity from the started intent.
        AppRouter.openUrlInActivityWithTransition(AppRouter.buildGuildSettingUrl(GuideTips.TYPE_AUDIO_RECORD), ActivityBaseGuide.class, TransitionType.NONE);
        Activity guide = StartApp.next();
        assertTrue(guide instanceof ActivityBaseGuide);
        StartApp.show(guide, 1);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        int pages = pager.getAdapter().getCount();
        assertTrue(pages > 0);
        // Each btn2 click moves one page on: with three pages, two clicks give items 1 and 2, and
        // the loop never clicks on the last page.
        for (int i = 1; i < pages; i++) {
            StartApp.click(guide, R.id.btn2);
            assertEquals(i, pager.getCurrentItem());
        }

        // A tip type not yet recorded may show; recording it once makes canShowTip false for that
        // type.
        assertTrue(GuideTips.canShowTip(GuideTips.TYPE_AUDIO_RECORD));
        GuideTips.recordTipShown(GuideTips.TYPE_AUDIO_RECORD);
        assertFalse(GuideTips.canShowTip(GuideTips.TYPE_AUDIO_RECORD));
        assertTrue(GuideTips.isGuideOpen());
        GuideTips.finishStep(9);
        assertFalse(GuideTips.isGuideOpen());
    }

    @Test
    public void guideOpenedWithoutATypeShowsAndItsButtonClosesIt() {
        // The intent carries no URL, so the guide opens with no type.
        final Activity guide = Robolectric.buildActivity(ActivityBaseGuide.class, new Intent(RuntimeEnvironment.getApplication(), ActivityBaseGuide.class)).setup().get();
        assertFalse(guide.isFinishing());
        StartApp.click(guide, R.id.btn2);
        // Polls while running the main looper, so a finish that comes from posted work is still
        // seen.
        StartApp.waitFor("the guide closed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return guide.isFinishing();
            }
        });
    }

    @Test
    public void wechatGuideListsItsInfoLines() {
        Activity guide = Peers.open(ActivityWechatGuide.class, null);
        assertFalse(guide.isFinishing());
        // listView is a private field, so it is read by reflection.
        ListView list = ReflectionHelpers.getField(guide, "listView");
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void wechatGuidePageShowsItsInfoLinesOnAPhone() {
        Activity guide = Peers.open(ActivityWechatGuide.class, null);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Jumps to the last page without a smooth scroll; idle then runs the layout this triggers.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        StartApp.idle();
        // Both lines are rows laid out in the page's list: the views above it leave it room.
        ListView list = ReflectionHelpers.getField(guide, "listView");
        // Unlike the adapter count, the child count only counts rows that were actually laid out.
        assertEquals(2, list.getChildCount());
        assertTrue(list.getChildAt(1).getBottom() <= list.getHeight());
    }
}
