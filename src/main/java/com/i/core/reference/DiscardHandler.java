/*
 * Rejection policy with an empty body, so tasks a pool rejects are dropped without an exception.
 */
package com.i.core.reference;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

class DiscardHandler implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

    }

}
