/*
 * Forwards every call to android.util.Log with one shared tag, except the overloads that take
 * their own tag. Several names are aliases for the same level: log, logMessage and info write info
 * lines, warn and warning write warnings, and error, logError and logException write errors.
 */
package logging;

import android.util.Log;

/**
 * The app's static logger: every call writes one line to the platform log under one tag.
 */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    private AppLogger() {}

    public static void log(String msg) { Log.i(TAG, msg); }

    public static void logMessage(String msg) { Log.i(TAG, msg); }

    public static void info(String msg) { Log.i(TAG, msg); }

    public static void debug(String msg) { Log.d(TAG, msg); }

    /**
     * This overload uses the caller's tag instead of the shared one.
     */
    public static void debug(String tag, String msg) { Log.d(tag, msg); }

    /**
     * Passing the Throwable makes Log append its stack trace to the message.
     */
    public static void debug(Throwable e, String msg) { Log.d(TAG, msg, e); }

    public static void warn(String msg) { Log.w(TAG, msg); }

    public static void warning(String msg) { Log.w(TAG, msg); }

    public static void error(String msg) { Log.e(TAG, msg); }

    public static void error(String tag, String msg) { Log.e(tag, msg); }

    public static void error(Throwable e, String msg) { Log.e(TAG, msg, e); }

    public static void logError(String msg) { Log.e(TAG, msg); }

    public static void logException(Throwable e, String msg) { Log.e(TAG, msg, e); }
}
