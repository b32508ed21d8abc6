/*
 * Logging operations used across the client, such as TcpConnection's error and disconnect
 * messages; DefaultLogger implements it.
 */
package com.talvetra.imjson.client.logging;

public interface Logger {
    public static final String TAG = "Loger";
    
    void debug(Object o);
    
    void info(Object o);
    
    void logErrorMessage(String params, Throwable th);
    
    void logException(Throwable th);
    
    void setPrefix(String params);
    
    void setTag(String tag);

    void warn(Object o);
}
