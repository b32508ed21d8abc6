package com.talvetra.imjson.client.sync;

import static org.junit.Assert.assertEquals;

import com.talvetra.bibi.remoting.protocol.BibiProtoApplication.NewMessageNotify;
import com.talvetra.imjson.client.ClientConfig;
import com.talvetra.imjson.client.TcpConnection;
import com.talvetra.imjson.client.packet.Packet;

import org.junit.Test;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchronizerTest {

    /** Two sync notices read back to back, the first run's thread not yet under way (here it never marks itself running): one run, the second notice waits for it. */
    @Test
    public void aNoticeBeforeTheStartedRunGetsGoingWaitsForIt() throws Exception {
        File marks = File.createTempFile("marks", ".json");
        marks.deleteOnExit();
        final AtomicInteger runs = new AtomicInteger();
        Synchronizer sync = new Synchronizer(new TcpConnection(new ClientConfig()), new SyncMarkStore(marks.getPath())) {
            @Override
            public void run() {
                runs.incrementAndGet();
            }
        };
        Packet notice = new Packet((short) 8, NewMessageNotify.newBuilder().build());
        sync.handlePacket(notice);
        sync.handlePacket(notice);
        Thread.sleep(500);
        assertEquals(1, runs.get());
    }
}
