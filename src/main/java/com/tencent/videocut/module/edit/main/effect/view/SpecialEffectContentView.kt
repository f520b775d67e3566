package com.tencent.videocut.module.edit.main.effect.view

import android.content.Context
import android.util.AttributeSet
import app.edit.core.CommonColorIds
import app.edit.core.EditColorIds
import app.util.ThemeUtil
import com.tencent.videocut.module.edit.main.timeline.view.TextContentView

class SpecialEffectContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextContentView(context, attrs, defStyleAttr) {

    /**
     * Resolved from the current theme on every call, so the track background follows the theme.
     */
    override fun getContentBackgroundColor(): Int {
        return resources.getColor(
            ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_timeline_specialEffect_backgroundColor, context)
        )
    }

    /**
     * Text stays white whatever the theme is.
     */
    override fun getTextColor(): Int {
        return resources.getColor(
            CommonColorIds.white_ffffff
        )
    }
}
