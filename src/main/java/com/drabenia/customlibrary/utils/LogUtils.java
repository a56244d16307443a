/*
 * Writes error-level logs only in debug builds. String.valueOf turns a null message into the text
 * "null".
 */
package com.drabenia.customlibrary.utils;

import android.util.Log;

import com.drabenia.customlibrary.BuildConfig;

public class LogUtils {
    public static void e(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
