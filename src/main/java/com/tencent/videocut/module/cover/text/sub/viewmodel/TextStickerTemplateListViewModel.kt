/*
 * Provides text template lists for a cover text panel, either all templates in a category or the
 * collected ones. Both read material results as LiveData, keep only results with status 0, 2 or 3,
 * and convert each material to an item on Dispatchers.IO, turning null data into an empty list.
 * The category list can also start with a default entry that points at the sticker resource
 * folder.
 */
package com.tencent.videocut.module.cover.text.sub.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.EditResourceImporter
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.filter as filterLiveData
import com.tencent.videocut.utils.corMap as mapLiveData
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.core.editor.material.category.TextCategory
import app.core.editor.material.model.convert.MaterialItemConverter
import app.core.editor.module.cover.CoverAttrRes
import com.tencent.videocut.utils.ResourceUtil
import app.media2.MediaQueryService as ResourceService
import app.core.editor.module.cover.state.CoverOperatorState
import app.core.ui.model.FontItemInfo
import common.base.core.resource.ResService
import shared.core.ui.model.MaterialInfo
import kotlinx.coroutines.Dispatchers
import java.io.File

class TextStickerTemplateListViewModel(store: Store<CoverOperatorState>) :
    ActionDispatcher<CoverOperatorState, Store<CoverOperatorState>>(store) {
    companion object {
        /**
         * Built once when the companion is first used, from the import resource directory plus the
         * sticker_res folder.
         */
        val stickerResDir =
            "${EditResourceImporter.getResourceDir()}${File.separator}sticker_res"
    }
    val resService by lazy { Router.getService(ResourceService::class.java) }

    fun getTemplateListByCategoryLiveData(
        context: Context,
        categoryId: String,
        isSupportNull: Boolean
    ): LiveData<List<FontItemInfo>> {
        // A result with any other status is dropped, so observers keep the last list they
        // received.
        return resService.getCategoryMaterials(TextCategory.textTemplateTypeId(), categoryId).filterLiveData { resListData ->
            resListData.status == 0 ||
                    resListData.status == 2 ||
                    resListData.status == 3
        }.mapLiveData(Dispatchers.IO) { resListData ->
            val list = resListData.data?.map { MaterialItemConverter.toItemInfo(it, 1) } ?: emptyList()
            // Copied into a mutable list so the default entry can be inserted in front.
            val result = list.toMutableList()
            if (isSupportNull) {
                result.add(
                    0,
                    FontItemInfo(
                        material = MaterialInfo().apply {
                            id = "default_material"
                            // The icon comes from a theme attribute resolved through the given
                            // context, so that context's theme decides which drawable is used.
                            iconRes = ResourceUtil.getAttrResId(
                                resId = CoverAttrRes.te_edit_text_resetBtn_icon,
                                context
                            )
                            path = stickerResDir
                        },
                        1
                    )
                )
            }
            result
        }
    }

    fun getCollectionTemplateListLiveData(categoryId: String): LiveData<List<FontItemInfo>> {
        // The service is looked up on every call, and unlike the category list no default entry is
        // added.
        return Router.getService(ResService::class.java).getCollectedMaterials(TextCategory.textTemplateTypeId(), categoryId).filterLiveData { resListData ->
                resListData.status == 0 ||
                        resListData.status == 2 ||
                        resListData.status == 3
            }.mapLiveData(Dispatchers.IO) { resListData ->
            resListData.data?.map { MaterialItemConverter.toItemInfo(it, 1) }
                ?: emptyList()
        }
    }
}
