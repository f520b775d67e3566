/*
 * Backs the text template list by loading template materials per category and pushing player
 * changes into the store or the progress repository. Selecting a template sticker limits playback
 * to that sticker's time span, and clearing the selection removes the limit.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import androidx.lifecycle.LiveData
import app.config2.MaterialPathProvider
import app.download.stretch.convertLoadingItemInfo
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.loading.model.LoadingItemInfo
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import kotlinx.coroutines.Dispatchers

class TextStickerTemplateListViewModel(
    store: Store<EditState>,
    private val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {
    /**
     * Dispatches ChangePlayerStatusAction with the flag unchanged, so true means playing.
     */
    fun setLoading(isPlaying: Boolean) {
        dispatch(ChangePlayerStatusAction(isPlaying))
    }

    /**
     * Unlike the font list, this filter also keeps emissions with status 3. Each item is converted
     * with argument 1 on Dispatchers.IO, and a null payload becomes an empty list.
     */
    fun getTemplateListByCategoryLiveData(categoryId: String): LiveData<List<LoadingItemInfo>> {
        return Router.getService(MediaQueryService::class.java).getCategoryMaterials(MaterialPathProvider.textStickerPath, categoryId)
            .filter { it.status == 0 || it.status == 2 || it.status == 3 }
            .corMap(Dispatchers.IO) {
                it.data?.map { item -> item.convertLoadingItemInfo(1) }
                    ?: emptyList()
            }
    }

    /**
     * Writes straight into the shared repository LiveData, so every observer of
     * playerRepo.progress sees the new value.
     */
    fun setPlayerProgress(progressUs: Long) {
        playerRepo.progress.value = progressUs
    }

    /**
     * A null or empty uuid clears the player time range. A uuid that matches no sticker, or
     * matches a sticker that is not a text template, dispatches nothing and leaves the current
     * range in place.
     */
    fun selectSticker(uuid: String?) {
        if (uuid.isNullOrEmpty()) {
            dispatch(ChangePlayerTimeRangeAction(null))
            return
        }
        // Takes the first sticker with this uuid, so with duplicate uuids the later ones are
        // ignored.
        val sticker = store.state.mediaModel.stickers.firstOrNull { it.uuid == uuid }
        // For example, a template sticker with startTime 2000000 and duration 3000000 yields
        // TimeRange(2000000, 3000000), carrying over its playEndStayOffset.
        if (sticker != null && isTextTemplate(sticker)) {
            dispatch(
                ChangePlayerTimeRangeAction(
                    TimeRange(sticker.startTime, sticker.duration),
                    playEndStayOffset = sticker.playEndStayOffset
                )
            )
        }
    }

    /**
     * True only for StickerModel.Type.TEXT_TEMPLATE.
     */
    fun isTextTemplate(sticker: StickerModel) = sticker.type == StickerModel.Type.TEXT_TEMPLATE
}
