package com.talvetra.packet;

/**
 * How MessageSender runs a handler: AsyncExpress on a pool at once; Succession one after another
 * in order; SuccessionLongtime in order on its own queue, for slow uploads.
 */
public enum SendMode {
    AsyncExpress, Succession, SuccessionLongtime
}
