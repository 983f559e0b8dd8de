/*
 * Static wrappers that pass a tag and message to android.util.Log at info, debug, warning and
 * error levels.
 */
package android.lamy.utils;

import android.util.Log;

public class LamyLog {
    public static void i(String tag, String info) {
        Log.i(tag, info);
    }

    public static void d(String tag, String info) {
        Log.d(tag, info);
    }

    public static void w(String tag, String info) {
        Log.w(tag, info);
    }

    public static void e(String tag, String info) {
        Log.e(tag, info);
    }

    public static void e(String tag, Exception e) {
        Log.e(tag, "", e);
    }

    /**
     * Logs the message, then each stack frame as its own error entry.
     */
    public static void e(String tag, String info, Exception e) {
        e(tag, info);
        StackTraceElement elements[] = e.getStackTrace();
        int len = elements.length;

        for(int i = 0; i < len; ++i) {
            StackTraceElement stackTrace = elements[i];
            e(tag, stackTrace.toString());
        }

    }

    public static void main(String[] args) {
    }
}
