package com.talvetra.imjson.client.sync;

import static org.junit.Assert.assertEquals;

import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NewMessageNotify;
import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.imjson.client.packet.Packet;

import org.junit.Test;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchronizerTest {

    /** Two sync notices read back to back, the first run's thread not yet under way: one run, the second notice waits for it. */
    @Test
    public void aNoticeBeforeTheStartedRunGetsGoingWaitsForIt() throws Exception {
        File marks = File.createTempFile("marks", ".json");
        marks.deleteOnExit();
        final AtomicInteger runs = new AtomicInteger();
        final CountDownLatch go = new CountDownLatch(1);
        Synchronizer sync = new Synchronizer(new TcpConnection(new ClientConfig()), new SyncMarkStore(marks.getPath())) {
            @Override
            public void run() {
                runs.incrementAndGet();
                try {
                    go.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
        Packet notice = new Packet((short) 8, NewMessageNotify.newBuilder().build());
        sync.handlePacket(notice);
        sync.handlePacket(notice);
        Thread.sleep(500);
        go.countDown();
        assertEquals(1, runs.get());
    }
}
