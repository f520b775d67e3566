/*
 * Holds a fixed set of fragment classes whose transitions run without animation, and answers
 * lookups against it.
 */
package com.tencent.videocut.module.edit.main.uimanager

import androidx.fragment.app.Fragment
import com.tencent.videocut.module.edit.export.EditExportFragment
import com.tencent.videocut.module.edit.main.effectgroup.preview.EffectGroupPreviewFragment
import com.tencent.videocut.module.edit.main.setting.ExportSettingFragment

object FragmentAnimationHelper {
    // 切换时不使用动画的页面
    val noAnimationMap: Map<Class<out Fragment>, Boolean> by lazy {
        mapOf(
            ExportSettingFragment::class.java to true,
            EditExportFragment::class.java to true,
            EffectGroupPreviewFragment::class.java to true
        )
    }

    fun isAnimationDisabled(fragmentClass: Class<out Fragment>?): Boolean {
        // A null class counts as disabled; classes outside the map are animated.
        fragmentClass ?: return true
        return noAnimationMap[fragmentClass] ?: false
    }
}
