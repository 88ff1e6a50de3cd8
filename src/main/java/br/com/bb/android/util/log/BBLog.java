/*
 * Static logging helpers that forward to android.util.Log only when the build's LOG_ENABLED flag
 * is true, and skip null or empty text. Debug output is split into pieces of at most maxLogSize
 * characters, each logged as a separate entry. Overloads that take both text and a Throwable log
 * only when both are present.
 */
package br.com.bb.android.util.log;

import android.text.TextUtils;
import android.util.Log;

import br.com.bb.android.mov_android_util.BuildConfig;

public class BBLog {
    /**
     * Read once from the build configuration when the class loads, so it cannot be changed at
     * runtime.
     */
    private static boolean mEnable = BuildConfig.LOG_ENABLED;
    /**
     * Chunk length for d; each substring passed to Log.d holds at most this many characters.
     */
    private static int maxLogSize = 1000;

    public static void d(String tag, String text) {
        if (!mEnable) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            // Runs length / maxLogSize + 1 times: 2500 characters give i = 0, 1, 2, logging
            // [0,1000), [1000,2000) and [2000,2500).
            for (int i = 0; i <= text.length() / maxLogSize; i++) {
                int start = i * maxLogSize;
                int end = (i + 1) * maxLogSize;
                // Clamps the last chunk's end to the text length so substring never goes past the
                // end.
                end = end > text.length() ? text.length() : end;
                Log.d(tag, text.substring(start, end));
            }
        }
    }

    public static void e(String tag, String text) {
        if (!mEnable) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            Log.e(tag, text);
        }
    }


    public static void w(String tag, String text) {
        if (!mEnable) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            Log.w(tag, text);
        }
    }

    public static void v(String tag, String text) {
        if (!mEnable) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            Log.v(tag, text);
        }
    }

    public static void i(String tag, String text) {
        if (!mEnable) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            Log.i(tag, text);
        }
    }

    public static void e(String tag, String text, Throwable e) {
        if (!mEnable) {
            return;
        }

        // The text and the throwable must both be present, otherwise nothing is logged.
        if (!TextUtils.isEmpty(text) && e != null) {
            Log.e(tag, text, e);
        }
    }

    public static void w(String tag, String text, Throwable e) {
        if (!mEnable) {
            return;
        }

        if (!TextUtils.isEmpty(text) && e != null) {
            Log.w(tag, text, e);
        }
    }

    public static void w(String tag, Throwable e) {
        if (!mEnable) {
            return;
        }

        Log.w(tag, e);
    }
}
