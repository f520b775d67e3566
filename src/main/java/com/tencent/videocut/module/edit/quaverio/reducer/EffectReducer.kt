/*
 * Applies edit actions to the list of special effect models and returns the resulting list without
 * mutating the input. reduceEffects picks a handler by the action's type. Each handler copies the
 * list, finds its target by uuid, and then replaces, appends or removes data-class copies. Entries
 * created by adding or duplicating get a track from calcTimeLineIndex, which compares drag models
 * of the existing entries with the newcomer. Only the ratio branch reads the EditState, which it
 * uses to derive the aspect ratio that picks each effect's PAG resource.
 */
package com.tencent.videocut.module.edit.quaverio.reducer

import app.edit.preview.TimeRangeCalculator
import app.edit.state.EditState
import app.edit.action3.CopyEffectAction
import app.edit.action3.NamedAction
import app.edit.action3.SpecialEffectAction
import app.edit.action3.SpecialEffectHolder
import app.edit.action3.SplitEffectAction
import app.edit.action3.UpdateEffectAction
import app.edit.action3.UpdateEffectTrackIndexAction
import app.edit.action3.UpdateRatioAction
import app.edit.sticker.mapping.toDragModel
import app.render.SizeUtils
import app.edit.core2.Action
import timeline.drag.EffectGroupItemFactory
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.render.extension.getOptimalPagRes

/**
 * Branches are checked top to bottom, so an action implementing more than one of these types goes
 * to the first match. Any other action returns the same list instance.
 */
fun reduceEffects(action: Action, editState: EditState?, specialEffects: List<SpecialEffectModel>) =
    when (action) {
        is SpecialEffectHolder -> addEffect(action, specialEffects)
        is SpecialEffectAction -> updateEffect(action, specialEffects)
        is SplitEffectAction -> splitEffect(action, specialEffects)
        is CopyEffectAction -> duplicateEffect(action, specialEffects)
        is NamedAction -> deleteEffect(action, specialEffects)
        is UpdateEffectAction -> trimEffect(action, specialEffects)
        is UpdateRatioAction -> adjustEffectRatio(action, editState, specialEffects)
        is UpdateEffectTrackIndexAction -> setEffectScope(action, specialEffects)
        else -> specialEffects
    }

private fun addEffect(
    action: SpecialEffectHolder,
    specialEffects: List<SpecialEffectModel>
): List<SpecialEffectModel> {
    val newEntry = action.model
    val result = specialEffects.toMutableList()
    // The track index is computed against the list before the new entry is appended, so the
    // newcomer is not compared with itself. Whatever timeLineIndex the incoming model carried is
    // replaced.
    val newTimeLineIndex = calcTimeLineIndex(result, newEntry)
    result += newEntry.copy(timeLineIndex = newTimeLineIndex)
    return result
}

private fun updateEffect(
    action: SpecialEffectAction,
    specialEffects: List<SpecialEffectModel>
): List<SpecialEffectModel> {
    val result = specialEffects.toMutableList()
    // Only the first entry with a matching uuid is updated. A missing id returns the original list
    // untouched.
    val index = result.indexOfFirst { it.uuid == action.effectId }
    if (index >= 0) {
        val oldModel = result[index]
        val newModel = action.model
        // Content fields come from the incoming model, while uuid, timing, scope and track stay
        // those of the existing entry. Swapping an effect's content therefore cannot move or
        // resize it on the timeline.
        result[index] = newModel.copy(
            uuid = oldModel.uuid,
            startTimeUs = oldModel.startTimeUs,
            durationUs = oldModel.durationUs,
            actionScope = oldModel.actionScope,
            timeLineIndex = oldModel.timeLineIndex
        )
        return result
    }
    return specialEffects
}

private fun duplicateEffect(
    action: CopyEffectAction,
    list: List<SpecialEffectModel>
): List<SpecialEffectModel> {
    val result = list.toMutableList()
    val index = result.indexOfFirst { it.uuid == action.id }
    if (index >= 0) {
        val old = result[index]
        // The duplicate keeps every field of the source, including its start and duration, and
        // differs only by the new uuid until its track is computed.
        val new = old.copy(uuid = action.newId)
        // The source is still in the list when the track is chosen, so its overlap with the copy
        // can place the copy on a different track.
        val newTimeLineIndex = calcTimeLineIndex(result, new)
        result += new.copy(timeLineIndex = newTimeLineIndex)
        return result.toList()
    }
    return list
}

private fun splitEffect(
    action: SplitEffectAction,
    list: List<SpecialEffectModel>
): List<SpecialEffectModel> {
    val result = list.toMutableList()
    val index = result.indexOfFirst { it.uuid == action.id }
    if (index >= 0) {
        val oldEntry = result[index]
        val (oldRange, newRange) = TimeRangeCalculator.splitTimeRanges(
            action.currentTimeUs,
            oldEntry.startTimeUs,
            oldEntry.durationUs
        )
        // 防止分割出无效片段
        if (oldRange.duration > 0 && newRange.duration > 0) {
            // The entry keeping the original uuid takes the start and duration bound to newRange.
            // The appended entry under action.newId keeps the original start with oldRange's
            // duration. A cut that yields a non-positive piece leaves the list unchanged.
            result[index] = oldEntry.copy(
                startTimeUs = newRange.start,
                durationUs = newRange.duration
            )
            result += oldEntry.copy(
                uuid = action.newId,
                durationUs = oldRange.duration
            )
            return result.toList()
        }
    }
    return list
}

private fun deleteEffect(
    action: NamedAction,
    list: List<SpecialEffectModel>
): List<SpecialEffectModel> {
    val result = list.toMutableList()
    // Every entry whose uuid equals the action's title is removed, including duplicates. A fresh
    // list is returned even when nothing matched.
    result.removeAll { it.uuid == action.getTitle() }
    return result.toList()
}

fun trimEffect(
    action: UpdateEffectAction,
    specialEffects: List<SpecialEffectModel>
): List<SpecialEffectModel> {
    val result = specialEffects.toMutableList()
    val index = result.indexOfFirst { it.uuid == action.id }
    if (index >= 0) {
        val old = result[index]
        // Example: start 1_000_000 with duration 2_000_000 gives an old end of 3_000_000.
        val oldEndTimeUs = old.startTimeUs + old.durationUs
        // A null edge keeps its old position, so one edge can be dragged alone. For example, a
        // null start with end 2_500_000 yields start 1_000_000 and duration 1_500_000.
        val newStartTimeUs = action.startTimeUs ?: old.startTimeUs
        val newEndTimeUs = action.endTimeUs ?: oldEndTimeUs
        // The track index also falls back to the old one when the action carries none.
        result[index] = old.copy(
            startTimeUs = newStartTimeUs,
            durationUs = newEndTimeUs - newStartTimeUs,
            timeLineIndex = action.trackIndex ?: old.timeLineIndex
        )
        return result.toList()
    }
    return specialEffects
}

/**
 * 调整所有特效的比例
 */
fun adjustEffectRatio(
    action: UpdateRatioAction,
    editState: EditState?,
    specialEffects: List<SpecialEffectModel>
): List<SpecialEffectModel> {
    // An empty list returns as is, without computing a ratio.
    if (specialEffects.isEmpty()) return specialEffects

    val result = ArrayList<SpecialEffectModel>()
    for (it in specialEffects) {
        // Without an EditState or render size, a default SizeF is passed as the base size.
        val ratio = SizeUtils.getRatioSize(
            action.model.ratioType,
            editState?.backgroundState?.orgRenderSize ?: SizeF()
        )
        // 高度为0时按1:1处理
        val optRes = it.getOptimalPagRes(if (ratio.height != 0f) ratio.width / ratio.height else 1f)
        result.add(it.copy(pagRes = optRes))
    }
    return result
}

/**
 * 更新特效track Index
 */
fun setEffectScope(
    action: UpdateEffectTrackIndexAction,
    specialEffects: List<SpecialEffectModel>
): List<SpecialEffectModel> {
    val result = specialEffects.toMutableList()
    val index = result.indexOfFirst { it.uuid == action.id }
    if (index >= 0) {
        val old = result[index]
        // Only the track index changes. A missing id still yields a fresh copy of the list.
        result[index] = old.copy(timeLineIndex = action.trackIndex)
    }
    return result.toList()
}

/**
 * 计算特效应该添加在第几个timeline轨道
 *
 * @param modelList 已经添加好的model列表
 * @param newModel 新添加的model
 * @return 新model应该在的track index
 */
fun calcTimeLineIndex(
    modelList: List<SpecialEffectModel>,
    newModel: SpecialEffectModel
): Int {
    // The existing models and the new one are both converted to drag models, so the timeline
    // factory can pick a track for the newcomer among them.
    return EffectGroupItemFactory.findInsertTrackIndex(modelList.map { it.toDragModel() }, newModel.toDragModel())
}
