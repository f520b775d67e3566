/*
 * Drives an effect-selection panel by reading EditState from a redux-style store and dispatching
 * actions that add, replace, delete, select and download special effects. onEnter pauses playback
 * and records the player position and the effect that was selected at entry. selectEffect then
 * sends each pick to addEffect or replaceEffect, depending on whether such an effect was recorded.
 * Once an effect is placed, the player range is narrowed to it through a seek request on
 * PlayerProgressRepository, whose callback applies the range and the play state. onExit closes the
 * panel, and release clears the per-visit fields.
 */
package com.tencent.videocut.module.edit.main.effect.select.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.module.edit.extension.toEffectAdapterItem
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.effect.select.list.EffectAdapterItem
import com.tencent.videocut.module.edit.main.menubar.menu.createPanelCloseWhenNoAddActionCreator
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.corMap
import com.tencent.videocut.utils.filter
import app.base.module.arch.viewmodel.BaseViewModel
import app.config2.MaterialPathProvider
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.state.EffectSelectionState
import app.edit.action3.AddEffectAction
import app.edit.action3.AddTextEffectAction
import app.edit.action3.TextEffectReplaceAction
import app.edit.action3.DeleteEffectAction
import app.edit.action3.DownloadAction
import app.edit.action3.PanelCloseWithPausePlayAction
import app.edit.action3.ReplaceEffectAction
import app.edit.action3.SelectAction
import app.animation.switchmap.BackgroundReducer
import app.playback.sync.FrameTimeUtils
import app.livedata.Resource as Resource2
import app.media2.MediaQueryService
import app.ui.ToastUtils

class EffectViewModel(
    store: Store<EditState>,
    private val playerRepo: PlayerProgressRepository,
) : BaseViewModel<EditState, Store<EditState>>(store) {

    val selectIdLiveData = MutableLiveData<String>()
    /**
     * Resolved through Router only on first access of resService.
     */
    private val resServiceLazy = lazy { Router.getService(MediaQueryService::class.java) }
    val resService: MediaQueryService by resServiceLazy

    /**
     * Player progress captured in onEnter; used as the start of newly added effects and as the
     * base for clamping their duration.
     */
    var enterTime: Long = 0
    /**
     * Set in onEnter from the timeline selection; when non-null, selectEffect takes the replace
     * path instead of the add path.
     */
    var selectedEffect: SpecialEffectModel? = null
    var optItem: OptItem? = null

    /**
     * Yields the timeline selection's id only when that item's type is 3; any other selection, or
     * none, gives null.
     */
    fun getSelectId(): String? {
        return select { state -> state.timeLineState.selectedItem }
            ?.takeIf { it.type == 3 }?.id
    }

    fun hasSelection(): Boolean = selectedEffect != null

    /**
     * Falls back in order: background render size, then the canvas size computed from the whole
     * state, then a default SizeF().
     */
    fun getRenderSize(): SizeF {
        return select {
            it.mediaModel.backgroundModel?.renderSize
        } ?: BackgroundReducer.getCanvasSize(select { it }) ?: SizeF()
    }

    fun getCategories(): LiveData<Resource2<List<CategoryEntity>>> {
        return resService.getCategories(MaterialPathProvider.editTemplatePath)
    }

    /**
     * Keeps only resources whose status is 0 or 2; a resource with null data maps to an empty list
     * rather than being dropped.
     */
    fun getEffectListLiveData(categoryId: String): LiveData<List<EffectAdapterItem>> {
        return resService.getCategoryMaterials(MaterialPathProvider.editTemplatePath, categoryId)
            .filter { it.status == 0 || it.status == 2 }
            .corMap { resource ->
                resource.data?.map { materialEntity ->
                    materialEntity.toEffectAdapterItem(categoryId, materialEntity.nonNullDownloadInfo)
                } ?: emptyList()
            }
    }

    fun <F> getStateValue(filter: (EffectSelectionState) -> F): F = select {
        filter(it.effectSelectionFragmentState)
    }

    fun <F> getState(filter: (EffectSelectionState) -> F): LiveData<F> {
        return selectLive { filter(it.effectSelectionFragmentState) }
    }

    /**
     * With no special effects left in the media model, the no-add close creator is used; otherwise
     * the panel closes with a pause.
     */
    fun closeFragment() {
        if (select { it.mediaModel.specialEffects }.isEmpty()) {
            dispatch(createPanelCloseWhenNoAddActionCreator(EffectSelectionFragment::class.java))
        } else {
            dispatch(PanelCloseWithPausePlayAction(EffectSelectionFragment::class.java))
        }
    }

    /**
     * Pauses before reading progress so enterTime matches a stopped player. If no type-3 item is
     * selected, selectedEffect keeps its old value, so release is needed between visits.
     */
    fun onEnter() {
        pause()
        enterTime = select { it.previewState.currentPlayerProgress }
        getSelectId()?.let { id ->
            selectedEffect = select { it.mediaModel.specialEffects.firstOrNull { it.uuid == id } }
        }
    }

    /**
     * After closing, seeks to the start of the selected effect, but only if that effect still
     * exists in the media model.
     */
    fun onExit() {
        closeFragment()
        getSelectId()?.let { id ->
            select { state -> state.mediaModel.specialEffects.firstOrNull { it.uuid == id } }
                ?.let {
                    playerRepo.seekTime.value = it.startTimeUs
                }
        }
    }

    fun play() {
        dispatch(ChangePlayerStatusAction(true))
    }

    fun pause() {
        dispatch(ChangePlayerStatusAction(false))
    }

    /**
     * Does nothing while optItem is null. Without a selection, a text effect is added only when
     * the chosen item is non-null; the actions carry no payload.
     */
    fun applyOpt() {
        optItem?.let {
            if (hasSelection()) {
                dispatch(TextEffectReplaceAction())
            } else {
                if (it.item != null) {
                    dispatch(AddTextEffectAction())
                }
            }
        }
    }

    fun updateDownloadState(item: EffectAdapterItem, downloadState: StickerEntry.DownloadState) {
        DownloadItem(item, downloadState).let {
            dispatch(DownloadAction(it))
        }
    }

    /**
     * id defaults to the model's uuid; replaceEffect passes the replaced effect's id so the new
     * model is selected under it.
     */
    fun setSelected(item: SpecialEffectModel, id: String = item.uuid) {
        SelectedItem(id, item.materialId, item.categoryId, false).let {
            dispatch(SelectAction(it))
        }
    }

    /**
     * A null effect gives a null range. With a seek, func runs as the seek's callback, so range
     * and play state change only after seeking. Example: start 2000000, duration 1000000 gives
     * TimeRange(2000000, 1000000) and a seek to 2000000. A null autoPlay leaves the play state
     * alone.
     */
    fun changePlayerTimeRange(effect: SpecialEffectModel?, needAutoSeek: Boolean = true, autoPlay: Boolean? = null) {
        val timeRange = effect?.let { TimeRange(it.startTimeUs, it.durationUs) }
        val func = {
            dispatch(ChangePlayerTimeRangeAction(timeRange))
            autoPlay?.let {
                if (autoPlay) {
                    this.play()
                } else {
                    this.pause()
                }
            }
        }
        if (needAutoSeek && timeRange != null) {
            playerRepo.seekRequest.value = PlayerProgressRepository.ProgressEvent(timeRange.startTime) { func() }
        } else {
            func()
        }
    }

    suspend fun addEffect(item: EffectAdapterItem?): SpecialEffectModel? {
        val selectId = getSelectId()
        selectId?.let {
            // 已有选中的特效时，先删除它
            dispatch(DeleteEffectAction(it))
        }
        // The selected effect is deleted even when item is null, so a null pick removes it and
        // returns null.
        if (item == null) return null
        // 添加特效
        val getConfigRes = item.getConfig()
        // The configured duration is clamped against the state, starting from enterTime.
        val durationUs = FrameTimeUtils.clampTimeOffset(store.state, enterTime, getConfigRes.durationUs)
        val addModel = item.toEffectModel(enterTime, durationUs, getRenderSize(), selectId)
        AddEffectAction(addModel).let {
            dispatch(it)
        }
        changePlayerTimeRange(addModel)
        return addModel
    }

    /**
     * Without a selected id, this re-adds at selectedEffect's timing and uuid, or at enterTime
     * with a clamped duration. With an id, it deletes on a null item or dispatches a replace.
     */
    suspend fun replaceEffect(item: EffectAdapterItem?): SpecialEffectModel? {
        getSelectId().let { id ->
            if (id.isNullOrEmpty()) {
                if (item == null) return null
                // 没有选中 id 时，沿用进入时记录的特效的时间和 uuid 添加
                val getConfigRes = item.getConfig()
                val startTimeUs = selectedEffect?.startTimeUs ?: enterTime
                val durationUs = selectedEffect?.durationUs
                    ?: FrameTimeUtils.clampTimeOffset(store.state, startTimeUs, getConfigRes.durationUs)
                val addModel = item.toEffectModel(startTimeUs, durationUs, getRenderSize(), selectedEffect?.uuid)
                AddEffectAction(addModel).let {
                    dispatch(it)
                }
                changePlayerTimeRange(addModel)
                return addModel
            } else {
                val oldFilter = select {
                    it.mediaModel.specialEffects.find { filter -> filter.uuid == id }
                } ?: return null
                if (item == null) {
                    dispatch(DeleteEffectAction(id))
                    return null
                } else {
                    val getConfigRes = item.getConfig()
                    // Built at start 0 with the raw configured duration; no clamping happens on
                    // this path.
                    val newModel = item.toEffectModel(0, getConfigRes.durationUs, getRenderSize())
                    ReplaceEffectAction(id, newModel).let {
                        dispatch(it)
                    }
                    // 用原来的 id 选中新特效
                    setSelected(newModel, id)
                }
                // Returns the old model, not the new one, so the caller's range change uses the
                // replaced effect's timing.
                return oldFilter
            }
        }
    }

    suspend fun selectEffect(item: EffectAdapterItem?): SpecialEffectModel? {
        // An invalid config shows a toast and returns before optItem or the store change. A null
        // item first clears the range without seeking, then still runs add or replace, which
        // deletes.
        if (item?.getConfig()?.isValid == false) {
            ToastUtils.instance.showToastResWithDuration(Router.getAppContext(), StringResources.text_effect_invalid, 0)
            return null
        } else if (item == null) {
            // 选择空特效时，不 seek，直接更新播放范围
            changePlayerTimeRange(null, needAutoSeek = false)
        }
        optItem = OptItem(item)
        // hasSelection reflects selectedEffect recorded at onEnter, not the current timeline
        // selection.
        val newEffect = if (!hasSelection()) addEffect(item) else replaceEffect(item)
        newEffect?.let {
            changePlayerTimeRange(it, needAutoSeek = true, autoPlay = true)
        }
        return newEffect
    }

    /**
     * Forgets what this visit of the panel chose, so the next visit starts from onEnter again.
     */
    fun release() {
        selectedEffect = null
        optItem = null
    }

    fun getSelectedEffectOrNull(): SpecialEffectModel? {
        return selectedEffect
    }

    /**
     * Holds the last pick, which may be null; applyOpt checks both the holder and its item.
     */
    data class OptItem(
        val item: EffectAdapterItem?,
    )
}
