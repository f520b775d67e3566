/*
 * Builds the click handlers for the effect-group menu, each a function of the edit state and store
 * that returns an action or null. Copy and delete act only when the selected timeline item has
 * type 8; copy duplicates the matching group under fresh UUIDs, and delete names the group by id.
 * Menu may first dispatch an open-detail action when no groups exist, and clear always yields
 * ClearAllAction.
 */
package com.tencent.videocut.module.edit.main.effectgroup

import app.edit.core2.Action
import app.guide.util.getAppString
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.EffectGroupMenuClickAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action2.AddEffectGroupModelAction
import app.edit.action2.ClearAllAction
import app.edit.action2.DeleteEffectGroupModelAction
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.effectgroup.template.EffectGroupTemplateFragment
import com.tencent.videocut.reduxcore.Store
import java.util.UUID

/**
 * True when the state, its media model or the group list is null, or when the list is empty.
 */
fun isEffectGroupEmpty(editState: EditState?): Boolean {
    return editState?.mediaModel?.effectGroupModels.isNullOrEmpty()
}
/**
 * 拷贝按钮点击事件
 */
fun copyClickAction(): (@ParameterName("editState") EditState, @ParameterName("bStore") Store<EditState>) -> Action? = { editState, _ ->
    val selectEffectGroup = editState.timeLineState.selectedTimeline
    var data: AddEffectGroupModelAction? = null
    if (selectEffectGroup != null && selectEffectGroup.type == 8) {
        // If no group has the selected id, data stays null and the handler returns null.
        val filterModel = editState.mediaModel.effectGroupModels.find {
            selectEffectGroup.id == it.uuid
        }
        filterModel?.let {
            val newEffectGroup = mutableListOf<EffectGroupModel>()
            val stickerS = mutableListOf<StickerModel>()
            // Each sticker, filter, special effect and audio gets a new UUID, so the copy shares
            // no ids with its source; e.g. a group with 2 stickers and 1 audio yields 3 new child
            // ids plus 1 for the group.
            it.stickers.forEach { item ->
                val newStickerId = UUID.randomUUID().toString()
                val newSticker = item.copy(uuid = newStickerId)
                stickerS.add(newSticker)
            }
            val filterModelS = mutableListOf<FilterModel>()
            it.filterModels.forEach { item ->
                val newFilterId = UUID.randomUUID().toString()
                val newFilter = item.copy(uuid = newFilterId)
                filterModelS.add(newFilter)
            }
            val specialEffectS = mutableListOf<SpecialEffectModel>()
            it.specialEffects.forEach { item ->
                val newFilterId = UUID.randomUUID().toString()
                val newFilter = item.copy(uuid = newFilterId)
                specialEffectS.add(newFilter)
            }
            val audioS = mutableListOf<AudioModel>()
            it.audios.forEach { item ->
                val newUUID = UUID.randomUUID().toString()
                val newAudio = item.copy(uuid = newUUID)
                audioS.add(newAudio)
            }
            // The copy's extras is replaced by this map from each new audio uuid to its
            // selectDuration, so one audio gives one entry.
            val audioLengthRecords = mutableMapOf<String, Long>()
            audioS.forEach { item ->
                audioLengthRecords[item.uuid] = item.selectDuration
            }
            val newUUID = UUID.randomUUID().toString()
            val newIt = it.copy(uuid = newUUID, stickers = stickerS, filterModels = filterModelS, specialEffects = specialEffectS, audios = audioS, extras = audioLengthRecords)
            newEffectGroup.add(newIt)
            data = AddEffectGroupModelAction(
                effectGroupModels = listOf(newIt),
                toastMsg = getAppString(StringResources.copy)
            )
        }
    }
    data
}

/**
 * 删除按钮点击事件
 */
fun deleteClickAction(): (@ParameterName("editState") EditState, @ParameterName("bStore") Store<EditState>) -> Action? = { editState, _ ->
    val selectEffectGroup = editState.timeLineState.selectedTimeline
    var data: DeleteEffectGroupModelAction? = null
    if (selectEffectGroup != null && selectEffectGroup.type == 8) {
        // Delete carries only the selected id; any other selection type returns null.
        data = DeleteEffectGroupModelAction(selectEffectGroup.id)
    }
    data
}

/**
 * 菜单按钮点击事件
 */
fun menuClickAction(): (@ParameterName("editState") EditState, @ParameterName("bStore") Store<EditState>) -> Action = { editState, store ->
    if (isEffectGroupEmpty(editState)) {
        store.dispatch(OpenBottomDetailAction(EffectGroupTemplateFragment::class.java))
    }
    EffectGroupMenuClickAction()
}

/**
 * 清空按钮点击事件
 */
fun clearClickAction(): (@ParameterName("editState") EditState, @ParameterName("bStore") Store<EditState>) -> Action = { _, _ ->
    ClearAllAction()
}
