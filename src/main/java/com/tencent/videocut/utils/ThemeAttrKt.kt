package com.tencent.videocut.utils

import android.content.Context
import app.util.getThemeAttrString

/** The string that this theme attribute resolves to in [context]'s theme. */
fun Int.getAttrString(context: Context): String = getThemeAttrString(this, context)
