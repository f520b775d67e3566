package com.tencent.videocut.utils

import android.content.Context
import app.video.core.util.attrToResId

/**
 * Resolves theme attributes of the current theme.
 */
object ThemeUtils {
    /** The resource id that the theme attribute [attr] points to. */
    @JvmStatic
    fun resolveAttrResId(attr: Int, context: Context): Int = attr.attrToResId(context)
}
