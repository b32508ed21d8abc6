package com.pelrotia.bibi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelrotia.bibi.ui.ActivitySplash;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The start command: mvn -B test -Dtest=StartAppTest. Starts the server replacement and the app
 * (manifest Application, launcher activity), prints the texts of the first screens and saves them
 * as PNGs under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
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
    public void start() throws Exception {
        Activity screen = StartApp.launch();
        assertTrue(screen instanceof ActivitySplash);
        StartApp.show(screen, 0);
        screen = StartApp.next();
        StartApp.show(screen, 1);
        assertTrue(StartApp.visibleTexts(screen).size() > 0);
    }
}
