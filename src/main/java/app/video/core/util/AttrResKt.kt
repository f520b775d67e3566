package app.video.core.util

import android.content.Context
import app.util.getThemeAttrResourceId

/** The resource id that this theme attribute resolves to in [context]'s theme. */
fun Int.attrToResId(context: Context): Int = getThemeAttrResourceId(this, context)
