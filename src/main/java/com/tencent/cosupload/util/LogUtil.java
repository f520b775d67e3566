/*
 * Wraps android.util.Log with a default tag. String.valueOf turns a null message into the text
 * "null".
 */
package com.tencent.cosupload.util;

import android.util.Log;

/**
 * Log helper of the upload module.
 */
public class LogUtil {
    public static final String TAG = "CosUpload";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
