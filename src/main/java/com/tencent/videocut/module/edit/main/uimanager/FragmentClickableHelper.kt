/*
 * Answers whether a given fragment class is one of six fixed fragment classes listed in a lazily
 * built map. Callers pass a class and get true only for an exact listed class, and false for null.
 */
package com.tencent.videocut.module.edit.main.uimanager

import androidx.fragment.app.Fragment
import com.tencent.videocut.module.edit.main.audio.sound.SoundEffectFragment
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.effectgroup.template.EffectGroupTemplateFragment
import com.tencent.videocut.module.edit.main.setting.ExportSettingFragment
import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment

object FragmentClickableHelper {
    /**
     * The map is built on first access and every value is true, so only whether a key is present
     * matters.
     */
    val noInterceptMap: Map<Class<out Fragment>, Boolean> by lazy {
        mapOf(
            StickerFragment::class.java to true,
            EffectSelectionFragment::class.java to true,
            TextStickerTemplateFragment::class.java to true,
            ExportSettingFragment::class.java to true,
            SoundEffectFragment::class.java to true,
            EffectGroupTemplateFragment::class.java to true
        )
    }

    /**
     * The lookup matches the exact class object, so a subclass of a listed fragment is not found
     * and yields false, as does any unlisted class.
     */
    fun isNoInterceptFragment(clazz: Class<out Fragment>?): Boolean {
        if (clazz == null) return false
        return noInterceptMap[clazz] ?: false
    }
}
