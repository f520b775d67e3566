/*
 * Supplies the item lists for the animation picker. getResLiveData asks the MediaQueryService,
 * resolved through Router, for a category's materials, filters them by status and converts them to
 * AnimResData. The companion builds a synthetic "none" entry for each category, and withNoneItem
 * puts it first in a list. isNoneItemId recognizes the three ids that getNoneItemId hands out, so
 * callers can tell that entry apart from real materials.
 */
package com.tencent.videocut.module.edit.main.animation.model

import androidx.lifecycle.LiveData
import app.config2.AppContextHolder
import app.config2.MaterialPathProvider
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import video.cut.sticker.anim.model.AnimResData
import app.media2.MediaQueryService
import app.ui.enummap.IconResource
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.edit.extension.toAnimResData
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter

class AnimResProvider {
    /**
     * Resolved through the Router on first use, not at construction.
     */
    val resService: MediaQueryService by lazy { Router.getService(MediaQueryService::class.java) }

    companion object {
        /**
         * An unrecognized category gives an empty id, and isNoneItemId does not treat that as a
         * none item.
         */
        fun getNoneItemId(categoryId: String): String {
            return when (categoryId) {
                MaterialPathProvider.animationEntrancePath -> "anim_enter_none_item_id"
                MaterialPathProvider.animationLoopPath -> "anim_loop_none_item_id"
                MaterialPathProvider.animationExitPath -> "anim_exit_none_item_id"
                else -> ""
            }
        }

        /**
         * Copies the input so the caller's list is left unchanged, then inserts the none item at
         * index 0. For example, [a, b] becomes [none, a, b].
         */
        fun withNoneItem(categoryId: String, list: List<AnimResData>, isText: Boolean): List<AnimResData> {
            val resultList = list.toMutableList()
            resultList.add(0, createNoneItem(categoryId, isText))
            return resultList
        }

        /**
         * Every none item uses the no_one label and the same drawable icon. Only its id, category
         * and report key change: the key follows isText, not the category.
         */
        fun createNoneItem(categoryId: String, isText: Boolean): AnimResData {
            val itemId = getNoneItemId(categoryId)
            val defaultText = AppContextHolder.appContext.resources.getString(StringResources.no_one)
            val coverIconId: IconResource = IconResource(ResourceTypeEnum.RES_ID, DrawableIds.btn_audio_voice_changer_no)
            val reportKey = if (isText) "text_add_animation_none" else "sticker_animation_none"
            return AnimResData(
                itemId, defaultText, coverIconId, categoryId,
                reportId = reportKey
            )
        }

        /**
         * Must stay in step with the ids returned by getNoneItemId.
         */
        fun isNoneItemId(materialId: String): Boolean {
            return materialId == "anim_exit_none_item_id"
                    || materialId == "anim_enter_none_item_id"
                    || materialId == "anim_loop_none_item_id"
        }
    }

    /**
     * Loads the animation materials of the category, keeping only results with status 0 or 2,
     * and maps them to list items.
     */
    fun getResLiveData(categoryId: String): LiveData<List<AnimResData>> {
        // Queries under the shared animation path with categoryId as the sub-category. A result
        // whose data is null maps to an empty list instead of being skipped.
        return resService.getCategoryMaterials(MaterialPathProvider.animationPath, categoryId)
            .filter { it.status == 0 || it.status == 2 }
            .corMap { resource ->
                resource.data?.map { it.toAnimResData(it.nonNullDownloadInfo) } ?: emptyList()
            }
    }
}
