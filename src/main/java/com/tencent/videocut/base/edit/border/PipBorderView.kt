/*
 * Uses the inherited border style with only its color replaced by the theme's primary color. That
 * color is resolved from an attribute through attrToResId and the getColor helper.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.util.AttributeSet
import app.res.anim2.StringRes
import app.border.BorderStyle
import app.clip.convert.getColor
import app.video.core.util.attrToResId

class PipBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {
    override val borderStyle: BorderStyle
        get() = super.borderStyle.copy(color = getColor(context, StringRes.tavcut_base_primaryColor.attrToResId(context)))
}
