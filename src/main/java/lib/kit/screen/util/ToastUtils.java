/*
 * Passes the screen recorder's toast text unchanged to the feedback module's ToastUtil.
 */
package lib.kit.screen.util;

import android.content.Context;

import app.feedback.util.ToastUtil;

/**
 * Toasts of the screen recorder.
 */
public class ToastUtils {
    public static void showToast(Context context, String text) {
        ToastUtil.showToast(context, text);
    }
}
