/*
 * Exposes the active text sticker id from the cover store and a LiveData of fonts. Font data comes
 * from the media query service, is filtered by load status, and is converted to item models off
 * the main thread.
 */
package com.tencent.videocut.module.cover.text.sub.viewmodel

import androidx.lifecycle.LiveData
import com.tencent.tav.router.core.Router
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.filter as filterLiveData
import com.tencent.videocut.utils.corMap as mapLiveData
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.core.editor.material.category.TextCategory
import app.core.editor.material.model.convert.MaterialItemConverter
import app.media2.MediaQueryService as ResourceService
import app.core.editor.module.cover.state.CoverOperatorState
import app.core.ui.model.FontItemInfo
import kotlinx.coroutines.Dispatchers

class TextStickerFontViewModel(store: Store<CoverOperatorState>) :
    ActionDispatcher<CoverOperatorState, Store<CoverOperatorState>>(store) {
    /**
     * Looked up on first use, not at construction.
     */
    val resService by lazy { Router.getService(ResourceService::class.java) }

    /**
     * Falls back to an empty string when no sticker is active.
     */
    val activeStickerId: String
        get() = selectState { state ->
            state.textLayerState.activeStickerId
        } ?: ""

    /**
     * Each read builds a new LiveData chain, so callers should keep the returned object instead of
     * reading the property repeatedly.
     */
    val fontListLiveData: LiveData<List<FontItemInfo>>
        get() {
            return resService.getCategoryMaterials(TextCategory.fontTypeId(), TextCategory.fontCategoryId())
                .filterLiveData { it.status == 0 || it.status == 2 }
                .mapLiveData(Dispatchers.IO) { resListData ->
                    resListData.data?.map {
                        MaterialItemConverter.toItemInfo(it, 4096)
                    } ?: emptyList()
                }
        }
}
