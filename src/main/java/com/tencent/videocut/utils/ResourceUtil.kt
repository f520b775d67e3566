package com.tencent.videocut.utils

import android.content.Context
import androidx.core.content.ContextCompat
import app.config2.AppContextHolder
import app.util.getThemeAttrResourceId

/** Resource lookups: strings and colours by id (the app context when none is given) and theme attributes. */
object ResourceUtil {

    fun getString(resId: Int, context: Context? = null): String =
        (context ?: AppContextHolder.getAppContext()).getString(resId)

    fun getString(context: Context, resId: Int): String = context.getString(resId)

    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)

    /** The resource id that the theme attribute [resId] resolves to in [context]'s theme. */
    fun getAttrResId(resId: Int, context: Context): Int = getThemeAttrResourceId(resId, context)

    /** The theme to set: the app holds one theme set, so the given style is used as it is. */
    fun getThemeResId(resId: Int, context: Context): Int = resId
}
