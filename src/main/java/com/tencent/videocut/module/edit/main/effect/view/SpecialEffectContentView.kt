/*
 * Timeline clip content for special effects: it only supplies the two colors that the
 * TextRelativeLayoutContentView base draws with, the background resolved through the current theme
 * and the text as fixed white.
 */
package com.tencent.videocut.module.edit.main.effect.view

import android.content.Context
import android.util.AttributeSet
import app.edit.core.CommonColorIds
import app.edit.core.EditColorIds
import app.util.ThemeUtil
import com.tencent.videocut.module.edit.main.timeline.view.TextRelativeLayoutContentView

class SpecialEffectContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextRelativeLayoutContentView(context, attrs, defStyleAttr) {

    /**
     * Resolved from the theme attribute on every read, not cached.
     */
    override val contentBackgroundColor: Int
        get() = resources.getColor(
            ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_timeline_specialEffect_backgroundColor, context)
        )

    override val textColor: Int
        get() = resources.getColor(
            CommonColorIds.white_ffffff
        )
}
