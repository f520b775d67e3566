/*
 * Supports the sticker panel. It snapshots the sticker list when the panel opens so that closing
 * can restore it, and it serves category and per-category material lists from the media query
 * service. It also picks the back-navigation action and narrows the player's time range to a
 * chosen sticker. recordOriginalSticker must run before restoreOriginalStickers, because the
 * snapshot is lateinit.
 */
package com.tencent.videocut.module.edit.main.sticker

import androidx.lifecycle.LiveData
import app.loading.model.LoadingItemInfo
import app.base.module.arch.viewmodel.BaseViewModel
import app.config2.MaterialPathProvider
import app.edit.action2.ChangePlayerTimeRangeAction
import app.download.stretch.convertLoadingItemInfo
import app.edit.state.EditState
import app.edit.action3.FragmentNavAction
import app.livedata.Resource
import app.media2.MediaQueryService as MaterialService
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.menubar.menu.createPanelCloseWhenNoAddActionCreator
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import kotlinx.coroutines.Dispatchers

class StickerViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * The service is looked up on the first call to getCategories or getStickerListLiveData.
     */
    private val resService: MaterialService by lazy {
        Router.getService(MaterialService::class.java)
    }

    /**
     * Calling restoreOriginalStickers before recordOriginalSticker throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var originalStickers: List<StickerModel>
    private var keepOriginal: Boolean = false

    /**
     * Stores the current list from state together with the flag; both are passed unchanged to the
     * close action creator.
     */
    fun recordOriginalSticker(keepOriginal: Boolean = false) {
        originalStickers = select { it.mediaModel.stickers }
        this.keepOriginal = keepOriginal
    }

    fun restoreOriginalStickers() {
        dispatch(closeStickerPanelActionCreator(originalStickers, keepOriginal))
    }

    fun getCategories(): LiveData<Resource<List<CategoryEntity>>> {
        val categoryProjectId = MaterialPathProvider.commonStickerPath
        return resService.getCategories(categoryProjectId)
    }

    fun handlerBack(hasAddSticker: Boolean) {
        // Only when the list is empty and hasAddSticker is true does the panel-close creator run;
        // every other case dispatches plain navigation.
        if (select { it.mediaModel.stickers }.isEmpty() && hasAddSticker) {
            dispatch(createPanelCloseWhenNoAddActionCreator(StickerFragment::class.java))
        } else {
            dispatch(FragmentNavAction(StickerFragment::class.java))
        }
    }

    fun getStickerListLiveData(categoryId: String): LiveData<List<LoadingItemInfo>> {
        val categoryProjectId = MaterialPathProvider.commonStickerPath
        return resService.getCategoryMaterials(categoryProjectId, categoryId)
            .filter { it.status == 0 || it.status == 2 || it.status == 3 }
            .corMap(Dispatchers.IO, {
                // This conversion runs on the IO dispatcher.
                it.data.toStickerItems()
            })
    }

    fun seekToSticker(uuid: String?) {
        // A non-empty uuid of an existing sticker limits the player to that sticker's startTime
        // and duration. An unknown uuid dispatches nothing, and a null or empty uuid clears the
        // range.
        if (!uuid.isNullOrEmpty()) {
            val model = store.state.mediaModel.stickers.find { it.uuid == uuid }
            if (model != null) {
                dispatch(
                    ChangePlayerTimeRangeAction(
                        timeRange = TimeRange(model.startTime, model.duration),
                        playEndStayOffset = model.playEndStayOffset
                    )
                )
            }
        } else {
            dispatch(ChangePlayerTimeRangeAction(timeRange = null))
        }
    }

    private fun List<MaterialEntity>?.toStickerItems(): List<LoadingItemInfo> {
        // A null material list becomes an empty list, so observers never receive null.
        return this?.map {
            it.convertLoadingItemInfo(1)
        } ?: emptyList()
    }
}
