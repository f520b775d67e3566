/*
 * Keeps every setting of the inherited border style but forces its color to fully transparent, so
 * the outline is not visible.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.border.BorderStyle

class FrameBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {
    override val borderStyle: BorderStyle
        get() = super.borderStyle.copy(color = Color.TRANSPARENT)
}
