/*
 * Holds the fixed data for the three animation categories: entrance, exit and loop. Each category
 * is keyed by its material path from MaterialPathProvider. That path is turned into a tab entry
 * with a localized name, a reporting id (text and sticker use separate maps) and an
 * AnimationPositionType. The lazy values are built on first read, so categoryList needs the
 * application context to be ready by then.
 */
package com.tencent.videocut.module.edit.main.animation.model

import app.config2.AppContextHolder
import app.config2.MaterialPathProvider
import app.edit.core.StringResources
import video.cut.sticker.anim.model.AnimCategory
import com.tencent.videocut.render.sticker.animation.AnimationPositionType

object AnimCategoryProvider {

    /**
     * The list order (entrance, exit, loop) is the order callers get the categories in, and each
     * name is read from string resources on first access.
     */
    val categoryList: List<AnimCategory> by lazy {
        AppContextHolder.appContext.run {
            listOf(
                AnimCategory(MaterialPathProvider.animationEntrancePath, getString(StringResources.anim_enter_anim_tab_name)),
                AnimCategory(MaterialPathProvider.animationExitPath, getString(StringResources.anim_exit_anim_tab_name)),
                AnimCategory(MaterialPathProvider.animationLoopPath, getString(StringResources.anim_loop_anim_tab_name))
            )
        }
    }

    private val textCategoryReportId: Map<String, String> by lazy {
        mapOf(
            MaterialPathProvider.animationEntrancePath to "text_add_animation_enter",
            MaterialPathProvider.animationExitPath to "text_add_animation_out",
            MaterialPathProvider.animationLoopPath to "text_add_animation_circle"
        )
    }

    /**
     * 供外部获取ReportId
     */
    val textReportIds: Map<String, String>
        get() = textCategoryReportId

    private val stickerCategoryReportId: Map<String, String> by lazy {
        mapOf(
            MaterialPathProvider.animationEntrancePath to "sticker_animation_enter",
            MaterialPathProvider.animationExitPath to "sticker_animation_out",
            MaterialPathProvider.animationLoopPath to "sticker_animation_circle"
        )
    }

    /**
     * 供外部获取ReportId
     */
    val stickerReportIds: Map<String, String>
        get() = stickerCategoryReportId

    /**
     * Chooses the text or sticker map from isText and looks up categoryId. An id in neither map
     * returns an empty string. For example, the loop path with isText false gives
     * "sticker_animation_circle".
     */
    fun getReportId(categoryId: String, isText: Boolean): String {
        return kotlin.run {
            val map = if (isText) textReportIds else stickerReportIds
            map[categoryId] ?: ""
        }
    }

    /**
     * Only the entrance and exit paths are matched exactly. Every other id, including an unknown
     * or empty one, falls through to LOOP.
     */
    fun getPositionType(categoryId: String): AnimationPositionType {
        return if (categoryId == MaterialPathProvider.animationEntrancePath) {
            AnimationPositionType.ENTER
        } else if (categoryId == MaterialPathProvider.animationExitPath) {
            AnimationPositionType.EXIT
        } else {
            AnimationPositionType.LOOP
        }
    }
}
