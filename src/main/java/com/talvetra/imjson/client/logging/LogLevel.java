/*
 * Severity levels that DefaultLogger passes to log.
 */
package com.talvetra.imjson.client.logging;

public enum LogLevel {
    INFO,
    DEBUG,
    ERROR,
    WARNING,
    VERBOSE;
}
