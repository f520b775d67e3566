/*
 * Resolves color and dimension resources against the application context from AppContextHolder, so
 * callers need no Context.
 */
package app.download

import androidx.core.content.ContextCompat
import app.config2.AppContextHolder

public object ResourceHelper {
    /**
     * 通过 resId 获取颜色值
     */
    public fun getColor(resId: Int): Int {
        return ContextCompat.getColor(AppContextHolder.appContext, resId)
    }
    public fun getDimensionPixelSize(resId: Int): Int {
        return AppContextHolder.appContext.resources.getDimensionPixelSize(resId)
    }
}
