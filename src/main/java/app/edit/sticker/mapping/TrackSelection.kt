/*
 * Dispatches timeline selection actions for filter, special-effect and sticker tracks to the edit
 * Store. Each function reads store.state when it is called and chooses what to dispatch from that
 * state.
 */
package app.edit.sticker.mapping

import app.edit.state.EditState
import app.edit.action3.SelectAction
import app.edit.action3.TimelineItem
import app.filter.model.FilterSelectedData
import app.edit.action2.ResignCurrentStickerAction
import com.tencent.videocut.module.edit.main.effect.select.viewmodel.SelectedItem
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.filter.model.FilterSelectedTriggerEnum
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator as createSelectItemCreator
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.reduxcore.Store

/**
 * From the filter page the timeline is only unselected. Otherwise a type 5 item is selected, with
 * FilterSelectedData naming this id as active and the filter track as the trigger.
 */
fun selectFilterTrack(store: Store<EditState>, id: String, fromFilterPage: Boolean) {
    if (fromFilterPage) {
        store.dispatchUnSelectTimeline()
    } else {
        store.dispatch(
            createSelectItemCreator(
                TimelineItem(
                    id = id,
                    type = 5,
                    extra = FilterSelectedData(
                        activeId = id,
                        type = FilterTabTypeEnum.FILTER,
                        trigger = FilterSelectedTriggerEnum.FILTER_TRACK
                    )
                )
            )
        )
    }
}

fun selectSpecialEffect(store: Store<EditState>, id: String, enable: Boolean) {
    // Uses the last effect with this uuid. When none matches, SelectAction is still dispatched,
    // with a null item.
    val effect = store.state.mediaModel.specialEffects.lastOrNull { it.uuid == id }
    val selectedItem = effect?.let {
        SelectedItem(
            id = id,
            materialId = it.materialId,
            categoryId = it.categoryId,
            isSelected = enable
        )
    }
    store.dispatch(SelectAction(item = selectedItem))
}

fun Store<EditState>.selectStickerTrack(trackId: String) {
    // Skips dispatching when the sticker is already active. An id with no matching sticker also
    // dispatches nothing.
    if (this.state.stickerState.activeId == trackId) {
        return
    }

    val sticker = this.state.mediaModel.stickers.firstOrNull { it.uuid == trackId }

    sticker?.let { item ->
        this.dispatch(
            createSelectItemCreator(
                item = TimelineItem(
                    id = item.uuid,
                    type = 4,
                    extra = item.type
                )
            )
        )
    }
}

/**
 * isSelected is the current state, so true unselects the sticker and false selects it.
 */
fun toggleStickerSelection(store: Store<EditState>, stickerId: String, isSelected: Boolean) {
    if (isSelected) {
        store.unselectTrack(stickerId)
    } else {
        store.selectStickerTrack(stickerId)
    }
}

/**
 * Dispatches nothing unless trackId is the active sticker, so another sticker is never resigned.
 */
fun Store<EditState>.unselectTrack(trackId: String) {
    // 取消当前选中的贴纸/文字
    if (this.state.stickerState.activeId == trackId) {
        this.dispatch(ResignCurrentStickerAction(trackId))
    }
}
