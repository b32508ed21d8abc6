/*
 * Gated Android logging that tags each message with the caller's file name and prefixes it with
 * the caller's method name and line number. Every public logger returns at once unless
 * setEnabled(true) has been called, and the flag starts false. Each logger then captures a stack
 * trace, lets initLogInfo store the caller frame in three static fields, and formats the message
 * with log, which reads those fields. The fields are shared by all threads, so the methods that
 * write and read them are synchronized on the class.
 */
package com.media.core.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * 调试日志输出
 */
public class DebugLog {
    /**
     * Off by default; nothing is logged until setEnabled(true) is called.
     */
    static boolean enabled = false;

    /**
     * These three fields hold the last caller seen and are overwritten on every enabled call.
     */
    static String fileName;//文件名称
    static String methodName;//调用方法名称
    static int lineNumber;//行号

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    private static boolean isEnabled() {
        return enabled;
    }

    private static String log(String msg){
        //log将msg转化成此时的String再返回
        return String.format("[%s:%d] %s",methodName,lineNumber,msg);
    }

    /**
     * Index 0 is the logging method that built the Throwable, so index 1 is its direct caller;
     * calling these loggers through another wrapper would record the wrapper instead.
     */
    private static void initLogInfo(StackTraceElement[] stacks){
        fileName = stacks[1].getFileName();
        methodName = stacks[1].getMethodName();
        lineNumber = stacks[1].getLineNumber();
    }

    public static void logCurrentStack(){
        // Because this goes through debug, the tag and prefix show logCurrentStack itself rather
        // than its caller.
        debug(Arrays.toString(Thread.currentThread().getStackTrace()));
    }

    public static synchronized void error(String msg) {
        if (!isEnabled()) {
            return;
        }
        //StackTraceElement数组
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        initLogInfo(stacks);//初始化基本信息

        Log.e(fileName, log(msg));//输出错误信息
    }

    public static synchronized void info(String msg) {
        if (!isEnabled()) {
            return;
        }
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        initLogInfo(stacks);
        Log.i(fileName,log(msg));
    }

    public static synchronized void debugWithObject(String msg,Object object) {
        if (!isEnabled()) {
            return;
        }
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        initLogInfo(stacks);
        // The object is serialized with JsonUtils and appended to the message after a colon.
        Log.d(fileName, log(msg+":"+JsonUtils.getInstance().toJson(object)));
    }

    public static synchronized void debug(String msg) {
        if (!isEnabled()) {
            return;
        }
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        initLogInfo(stacks);
        Log.d(fileName, log(msg));
    }

    public static synchronized void verbose(String msg){
        if (!isEnabled()) {
            return;
        }
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        initLogInfo(stacks);
        Log.v(fileName, log(msg));
    }

    public static synchronized void warn(String msg) {
        if (!isEnabled()) {
            return;
        }
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        initLogInfo(stacks);

        Log.w(fileName, log(msg));
    }

    public static synchronized void logWtf(String msg) {
        if (!isEnabled()) {
            return;
        }
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        initLogInfo(stacks);

        Log.wtf(fileName, log(msg));

    }

    public static synchronized void logException(Exception e) {
        if (!isEnabled()) {
            return;
        }
        StackTraceElement[] stacks = new Throwable().getStackTrace();
        initLogInfo(stacks);

        // Only the exception message goes into the log line; the full trace goes to standard error
        // through printStackTrace.
        Log.e(fileName, log(e.getMessage()));
        e.printStackTrace();
    }

    public static synchronized void logThrowable(Throwable e) {
        if (!isEnabled()) {
            return;
        }
        // The tag and prefix come from this method's caller; the lines below list the
        // throwable's own frames.
        initLogInfo(new Throwable().getStackTrace());
        StackTraceElement[] stacks = e.getStackTrace();
        if (stacks != null) {
            // Writes one error line per frame of the throwable, each wrapped in dashes, with
            // class, file, line and method separated by tabs.
            for (int i = 0; i < stacks.length; i++) {
                StringBuffer sb = new StringBuffer();
                sb.append("--------------------exp--------------------")
                        .append(stacks[i].getClassName() + "\t")
                        .append(stacks[i].getFileName() + "\t")
                        .append(stacks[i].getLineNumber() + "\t")
                        .append("" + stacks[i].getMethodName())
                        .append("--------------------exp--------------------");
                Log.e(fileName, log(sb.toString()));
            }
        }
    }


}
