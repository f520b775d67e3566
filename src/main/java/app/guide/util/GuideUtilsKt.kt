/*
 * Reads app strings and shows short toasts through Router's app context.
 */
package app.guide.util

import android.widget.Toast
import androidx.annotation.StringRes
import app.clip.convert.getString4
import app.ui.ToastUtils
import com.tencent.tav.router.core.Router

fun getAppString(@StringRes id: Int): String {
    // Returns an empty string when the app context or the getString4 result is null.
    return getString4(Router.getAppContext() ?: return "", id) ?: ""
}

fun ToastUtils.showGuide(@StringRes strId: Int) {
    ToastUtils.showToastResWithDuration(Router.getAppContext(), strId, Toast.LENGTH_SHORT)
}
