package app.download

import app.config2.AppContextHolder

/**
 * Resources are resolved against the application context, not an Activity.
 */
public object ResourceHelper {
    /**
     * 通过 resId 获取颜色值
     */
    public fun getColor(resId: Int): Int {
        return f.h.f.a.a(AppContextHolder.appContext, resId)
    }
    public fun getDimensionPixelSize2(resId: Int): Int {
        // Rounds to whole pixels, e.g. 1.5dp at density 2 gives 3.
        return AppContextHolder.appContext.resources.getDimensionPixelSize(resId)
    }
}
