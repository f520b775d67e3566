/*
 * Holds per-fragment-class panel settings for cover fragments, which are height, tap interception
 * and skipping animation. Each getter falls back to a default when the class is null or not in its
 * map.
 */
package com.tencent.videocut.module.cover.uimanager

import androidx.fragment.app.Fragment
import com.tencent.videocut.module.cover.text.TextStickerTemplateTextListFragment
import com.tencent.videocut.module.cover.texttemplate.TextStickerTemplateFragment
import app.config2.GlobalContext
import lib.core.app.module.cover.CoverDimens

object FragmentHelper {

    /**
     * Reads pixel sizes through GlobalContext on first access, so the first lookup needs that
     * context ready.
     */
    val heightMap: Map<Class<out Fragment>, Int> by lazy {
        val res = GlobalContext.get().resources

        @Suppress("UNCHECKED_CAST")
        mapOf(
            TextStickerTemplateFragment::class.java to res.getDimensionPixelOffset(CoverDimens.bottom_panel_height_c2),
            TextStickerTemplateTextListFragment::class.java to res.getDimensionPixelOffset(CoverDimens.text_sticker_panel_min_height),
        ) as Map<Class<out Fragment>, Int>
    }

    val interceptMap: Map<Class<out Fragment>, Boolean> by lazy {
        @Suppress("UNCHECKED_CAST")
        mapOf(
            TextStickerTemplateFragment::class.java to true
        ) as Map<Class<out Fragment>, Boolean>
    }

    val noAnimationMap: Map<Class<out Fragment>, Boolean> by lazy {
        emptyMap<Class<out Fragment>, Boolean>()
    }

    fun getFragmentHeight(c: Class<out Fragment>?): Int {
        if (c == null) {
            // A null class gets the same -2 (ViewGroup.LayoutParams.WRAP_CONTENT) as an unlisted
            // one.
            return -2
        }
        //未配置的fragment高度为wrap_content（自身高度）
        return heightMap[c] ?: -2
    }

    fun shouldIntercept(c: Class<out Fragment>?): Boolean {
        if (c == null) {
            return true
        }

        // Both null and unlisted classes default to true. The map holds only true, so this returns
        // true for every input.
        return interceptMap[c] ?: true
    }

    fun shouldSkipAnimation(c: Class<out Fragment>?): Boolean {
        if (c == null) {
            return true
        }

        // The map is empty, so this is true only for a null class and false for any other.
        return noAnimationMap[c] ?: false
    }

}
