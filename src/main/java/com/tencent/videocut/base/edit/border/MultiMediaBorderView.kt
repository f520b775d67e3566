/*
 * Uses the inherited border style with only its color replaced. A theme attribute is resolved to a
 * resource id through attrToResId, then read as a color from resources.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.util.AttributeSet
import app.res.anim2.StringRes
import app.border.BorderStyle
import app.video.core.util.attrToResId

class MultiMediaBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {
    override val borderStyle: BorderStyle
        get() = super.borderStyle.copy(color = resources.getColor(
            StringRes.te_edit_selected_video_border_color.attrToResId(context)))
}
