/*
 * Supplies the id of the active text sticker from store state and a LiveData list of font
 * materials. The font list is read from MediaQueryService, filtered by status and converted to
 * LoadingItemInfo off the main thread.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import androidx.lifecycle.LiveData
import app.config2.MaterialPathProvider
import app.download.stretch.convertLoadingItemInfo
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.loading.model.LoadingItemInfo
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import kotlinx.coroutines.Dispatchers

class TextStickerFontViewModel(
    store: Store<EditState>
): BaseViewModel<EditState, Store<EditState>>(store) {
    /**
     * Resolved through Router on first use, not at construction.
     */
    private val resService by lazy { Router.getService(MediaQueryService::class.java) }

    /**
     * Returns an empty string when the sticker state has no active id, so callers never receive
     * null.
     */
    fun getActiveStickerId(): String = selectState { it.stickerState.activeId } ?: ""

    /**
     * Each call builds a new LiveData chain over the fonts path and default fonts path, so callers
     * should observe one result, not call this repeatedly.
     */
    fun getFontListLiveData(): LiveData<List<LoadingItemInfo>> {
        return resService.getCategoryMaterials(MaterialPathProvider.fontsPath, MaterialPathProvider.defaultFontsPath)
            .filter { it.status == 0 || it.status == 2 }
            .corMap(Dispatchers.IO) {
                // A null data payload becomes an empty list, not null.
                it.data?.map { res ->
                    res.convertLoadingItemInfo(4096)
                } ?: emptyList()
            }
    }
}
