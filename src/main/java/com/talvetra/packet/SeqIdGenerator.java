/*
 * Hands out sequence ids from one atomic counter, wrapping modulo 10000000, so ids run from 1 to
 * 9999999, then 0, and repeat.
 */
package com.talvetra.packet;

import com.media.core.utils.DebugLog;

import java.util.concurrent.atomic.AtomicLong;

public class SeqIdGenerator {

    private static final AtomicLong counter = new AtomicLong(0);

    public static long next() {
        long val = counter.incrementAndGet();
        val = val % 10000000l;
        DebugLog.debug("seqId-----"+val);
        return val;
    }
}
