/*
 * Implements Logger on top of DebugLog and Android's Log. info, debug and warn wrap the message in
 * the prefix and suffix before handing it to log with a level. logError, logException and
 * logErrorMessage pass the bare message together with a throwable. log does nothing while the
 * shared static enabled flag is false; otherwise it emits the tag followed by the text through
 * DebugLog.debug, and a throwable also through Log.e. printStackTrace formats a throwable, with
 * its suppressed and cause chains, into any Appendable.
 */
package com.talvetra.imjson.client.logging;

import android.util.Log;

import com.media.core.utils.DebugLog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DefaultLogger implements Logger {
	/**
	 * Shared by every instance, so turning it off silences all DefaultLoggers at once.
	 */
	public static boolean enabled = true;
	private String suffix;
	private String tag;
	private String prefix;
	
	public DefaultLogger() {
		this.tag = "";
		this.prefix = "";
		this.suffix = "";
		// The tag defaults to the runtime class's simple name, so a subclass is tagged with its
		// own name.
		this.tag = this.getClass().getSimpleName();
	}
	
	public DefaultLogger(String tag) {
		this.tag = "";
		this.prefix = "";
		this.suffix = "";
		this.tag = tag;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
	
	public String getSuffix() {
		return this.suffix;
	}
	
	public String getPrefix() {
		return this.prefix;
	}
	
	public String getTag() {
		return this.tag;
	}
	
	public void info(final Object message) {
		// A null message prints as "null" rather than failing.
		this.log(String.valueOf(this.prefix) + ((message == null) ? "null" : message.toString()) + this.suffix, null, LogLevel.INFO);
	}
	
	public void logError(final Object message, final Throwable throwable) {
		// No prefix or suffix is added here, unlike info, debug and warn.
		this.log((message != null) ? message.toString() : "null", throwable, LogLevel.ERROR);
	}
	
	public void logException(final Throwable throwable) {
		// The throwable's own message becomes the text; a null throwable logs "null" with no stack
		// trace.
		this.logError((throwable != null) ? throwable.getMessage() : "null", throwable);
	}
	
	public void logErrorMessage(final String message, final Throwable throwable) {
		this.logError(message, throwable);
	}
	
	public void debug(final Object message) {
		this.log(String.valueOf(this.prefix) + ((message != null) ? message.toString() : "null") + this.suffix, null, LogLevel.DEBUG);
	}
	
	public void warn(final Object message) {
		this.log(String.valueOf(this.prefix) + ((message != null) ? message.toString() : "null") + this.suffix, null, LogLevel.WARNING);
	}
	
	public void log(final String text, final Throwable tr, final LogLevel level) {
		if (DefaultLogger.enabled) {
			final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
			final StringBuilder sb = new StringBuilder().append(simpleDateFormat.format(new Date())).append('/').append(String.valueOf(level.name()) + "/" + this.tag + "\t").append(text).append('\n');
			if (tr != null) {
				printStackTrace(sb, tr);
			}
			// Tag and text are joined directly, so tag "Conn" with text "up" gives "Connup"; every
			// level is written through DebugLog.debug.
			DebugLog.debug(tag + text);
			if (tr != null) {
				// With a throwable, Log.e gets an empty message so the stack trace is logged under
				// the tag alone.
				Log.e(this.tag, "", tr);
			}
        }
	}
	
	public static void printStackTrace(final Appendable s, final Throwable x) {
		printStackTraceIndented(s, "", x);
	}
	
	public static void printStackTraceIndented(final Appendable s, final String indent, final Throwable x) {
		try {
			// Output is the throwable's toString, then one line per stack frame, each made of the
			// indent, a tab and "at".
			s.append(x.toString());
			s.append("\n");
			final StackTraceElement[] stackTrace = x.getStackTrace();
			if (stackTrace != null) {
				for (int length = stackTrace.length, i = 0; i < length; ++i) {
					s.append(indent);
					s.append("\tat ");
					s.append(stackTrace[i].toString());
					s.append("\n");
				}
			}
			try {
				// getSuppressed is looked up reflectively, it is missing on older runtimes
				final Throwable[] array = (Throwable[])x.getClass().getMethod("getSuppressed", (Class[])new Class[0]).invoke(x, new Object[0]);
				if (array != null) {
					Throwable[] array2;
					for (int length2 = (array2 = array).length, j = 0; j < length2; ++j) {
						final Throwable obj = array2[j];
						s.append(indent);
						s.append("\tSuppressed: ");
						// Each suppressed throwable is printed one tab deeper than its parent.
						printStackTraceIndented(s, indent + "\t", obj);
					}
				}
			}
			catch (Exception ex) {}
			final Throwable cause = x.getCause();
			if (cause != null) {
				s.append(indent);
				s.append("Caused by: ");
				// Causes keep the same indent: A caused by B caused by C prints A, then "Caused
				// by: " B, then "Caused by: " C, all at one depth.
				printStackTraceIndented(s, indent, cause);
			}
		}
		catch (Exception ex2) {
			// Any failure of the Appendable, such as an IOException, surfaces as an AssertionError
			// without the original exception.
			throw new AssertionError();
		}
	}
}
