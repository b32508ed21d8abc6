/*
 * Reconnect backoff steps: each constant holds a delay in milliseconds, a retry limit and its own
 * retry counter, which lives in the constant and so is shared by every user of it.
 */
package com.pelrotia.bibi.im;

/**
 * 重连延迟策略
 */
public enum BackoffLevel {
    LEVEL_0(1, 2), //  1s 重连2次
    LEVEL_1(5, 3),   //  5s 重连3次
    LEVEL_2(15, 4),  //  15s 重连4次
    LEVEL_3(30, 8),  //  30s 重连8次
    LEVEL_5(100, 30),
    LEVEL_6(1200, 20);

    final int delayMs; // 毫秒
    private final int maxRetries;
    private int retryCount = 0;

    BackoffLevel(int delaySeconds, int retryLimit) {
        this.maxRetries = retryLimit;
        // Converts seconds to milliseconds, so LEVEL_3 waits 30000 ms.
        this.delayMs = 1000 * delaySeconds; // 延迟多少毫秒
        retryCount = 0;
    }

    public int getDelayMs() {
        return delayMs;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * For LEVEL_0 (limit 2), calls one and two return true; the third resets the counter to zero
     * and returns false.
     */
    public boolean consumeRetry() {
        if (++retryCount <= maxRetries) {
            return true;
        } else {
            reset();
            return false;
        }
    }

    public void reset() {
        retryCount = 0;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
