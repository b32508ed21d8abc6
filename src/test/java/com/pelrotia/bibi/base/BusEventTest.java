/*
 * Checks that posting a BusEvent on the default EventBus closes open screens for types 0 and 1 but
 * not for type 2. It uses a plain screen and one with a toolbar.
 */
package com.pelrotia.bibi.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.pelrotia.bibi.base.c.BusEvent;
import com.pelrotia.bibi.ui.ActivityRestart;
import com.pelrotia.bibi.ui.web.ActivityWebView;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A BusEvent of type 0 or 1 closes every open screen; other types leave them open.
 */
@RunWith(RobolectricTestRunner.class)
public class BusEventTest {

    @Test
    public void busEventTypesZeroAndOneCloseEveryOpenScreen() {
        // Fresh screens are built on each pass, since those of the previous pass are already
        // finishing.
        for (int type : new int[]{0, 1}) {
            ActivityRestart plain = Robolectric.buildActivity(ActivityRestart.class).setup().get();
            ActivityWebView toolbar = Robolectric.buildActivity(ActivityWebView.class).setup().get();

            // Type 2 goes first as the control: both screens must still be open before the closing
            // type is posted.
            EventBus.getDefault().post(new BusEvent(2));
            assertFalse(plain.isFinishing());
            assertFalse(toolbar.isFinishing());

            EventBus.getDefault().post(new BusEvent(type));
            assertTrue(plain.isFinishing());
            assertTrue(toolbar.isFinishing());
        }
    }
}
