/*
 * Reducer for the list of effect groups: it routes add, delete, time-range change, clear-all and
 * replace actions to helpers that each build a new list and leave the input untouched. Each added
 * group gets a track index from EffectGroupItemFactory, based on the groups already present. A
 * time-range change moves and stretches one group and rescales every sticker, filter, special
 * effect and audio inside it. Starts are rescaled with calcScaledTime, visual items' lengths with
 * a duration ratio, and audio lengths with clampTimeRange.
 */
package com.tencent.videocut.module.edit.quaverio.reducer

import app.edit.action3.ChangeEffectGroupTimeRangeAction
import app.edit.action3.UpdateEffectGroupActionModel
import app.edit.sticker.mapping.toDragModel
import app.edit.action2.AddEffectGroupModelAction
import app.edit.action2.ClearAllAction
import app.edit.action2.DeleteEffectGroupModelAction
import app.edit.action2.ReplaceEffectGroupModelAction
import app.edit.core2.Action
import timeline.drag.EffectGroupItemFactory
import com.tencent.logger.Logger
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.model.StickerModel
import kotlin.math.abs

/**
 * Actions it does not handle return the same list reference, so unchanged input comes back as is.
 */
fun reduceEffectGroups(action: Action, effectGroupModels: List<EffectGroupModel>): List<EffectGroupModel> {
    return when (action) {
        is AddEffectGroupModelAction -> appendEffectGroups(action.effectGroupModels, effectGroupModels)
        is DeleteEffectGroupModelAction -> handleDeleteAction(action.effectGroupModeId, effectGroupModels)
        is ChangeEffectGroupTimeRangeAction -> updateEffectGroupTiming(action.updateEffectGroupActionModel, effectGroupModels)
        is ClearAllAction -> emptyEffectGroups()
        is ReplaceEffectGroupModelAction -> handleReplaceEffectGroupModelAction(
            action.newEffectGroupModels,
            action.deleteModelIds,
            effectGroupModels
        )
        else -> effectGroupModels
    }
}

internal fun emptyEffectGroups(): List<EffectGroupModel> {
    return emptyList()
}

internal fun handleReplaceEffectGroupModelAction(
    newEffectGroupModels: List<EffectGroupModel>,
    deleteModelIds: List<String>,
    effectGroupModels: List<EffectGroupModel>
): List<EffectGroupModel> {
    val result = effectGroupModels.toMutableList()

    // Deletions run before additions, and every group sharing a deleted id is removed.
    deleteModelIds.forEach { deleteModelId ->
        result.removeAll { it.uuid == deleteModelId }
    }

    // Each new group's track is found against the list as it stands, including groups added
    // earlier in this loop, so groups added together are placed relative to each other.
    newEffectGroupModels.forEach { item ->
        result.add(item.copy(timelineIndex = EffectGroupItemFactory.findInsertTrackIndex(result.map { it.toDragModel() }, item.toDragModel())))
    }

    return result
}

private fun appendEffectGroups(
    newEffectGroupModels: List<EffectGroupModel>,
    effectGroupModels: List<EffectGroupModel>
): List<EffectGroupModel> {
    val result = effectGroupModels.toMutableList()
    // Same track placement as in replace, with nothing removed first.
    newEffectGroupModels.forEach { item ->
        result.add(item.copy(timelineIndex = EffectGroupItemFactory.findInsertTrackIndex(result.map { it.toDragModel() }, item.toDragModel())))
    }

    return result
}

/**
 * 更新组合素材的位置信息
 */
internal fun updateEffectGroupTiming(
    actionModel: UpdateEffectGroupActionModel,
    effectGroupModels: List<EffectGroupModel>
): List<EffectGroupModel> {
    val result = effectGroupModels.toMutableList()
    // Only the first group with the matching id changes; an unknown id returns an unchanged copy.
    val index = result.indexOfFirst { it.uuid == actionModel.id }
    if (index >= 0) {
        val oldEffectGroup = result[index]
        val endTime = oldEffectGroup.startTime + oldEffectGroup.duration
        // Null fields keep the old values, and a missing end keeps the old end, so moving only the
        // start changes the length: start 1000 and duration 4000 with a new start of 2000 gives
        // duration 3000.
        val newStartTime = actionModel.startTimeUs ?: oldEffectGroup.startTime
        val newDuration = (actionModel.endTimeUs ?: endTime) - newStartTime
        val newTimelineIndex = actionModel.trackIndex ?: oldEffectGroup.timelineIndex

        // 持续时间或持续时间变化比例
        val speedRatio = calcSpeedRatio(newDuration, oldEffectGroup)
        Logger.d("effect_group_flow_tag", "持续时间变化倍数 = $speedRatio")

        val copyStickers = mutableListOf<StickerModel>()
        // Stickers, filters and special effects have their lengths multiplied by speedRatio.
        // Audios do not; their selected length is adjusted and capped by clampTimeRange instead.
        copyStickers(result, index, oldEffectGroup, newStartTime, newDuration, speedRatio, copyStickers)

        val copyFilters = mutableListOf<FilterModel>()
        copyFilters(result, index, oldEffectGroup, newStartTime, newDuration, speedRatio, copyFilters)

        val copySpecialEffects = mutableListOf<SpecialEffectModel>()
        copySpecialEffects(result, index, oldEffectGroup, newStartTime, newDuration, speedRatio, copySpecialEffects)

        val copyAudios = mutableListOf<AudioModel>()
        copyAudios(result, index, oldEffectGroup, newStartTime, newDuration, copyAudios)

        val newEffectGroup = result[index].copy(
            startTime = newStartTime,
            duration = newDuration,
            timelineIndex = newTimelineIndex,
            audios = copyAudios,
            stickers = copyStickers,
            filterModels = copyFilters,
            specialEffects = copySpecialEffects
        )
        // The updated group keeps its position in the list.
        result[index] = newEffectGroup
        Logger.d("effect_group_flow_tag", "组合素材名称 = ${newEffectGroup.name} 开始时间${newEffectGroup.startTime} 持续时间${newEffectGroup.duration}")
    }
    return result
}

/**
 * 持续时间或持续时间变化比例
 */
private fun calcSpeedRatio(newDuration: Long, oldEffectGroup: EffectGroupModel): Float {
    // Both branches reduce to newDuration divided by the old duration: 4000 to 3000 gives 0.75,
    // and 4000 to 6000 gives 1.5. The division is done in Float, so a zero old duration gives a
    // non-finite ratio instead of throwing.
    return if (newDuration - oldEffectGroup.duration < 0) {
        1 - abs(newDuration - oldEffectGroup.duration) * 1.0f / oldEffectGroup.duration
    } else {
        1 + abs(newDuration - oldEffectGroup.duration) * 1.0f / oldEffectGroup.duration
    }
}

/**
 * 复制音乐
 */
private fun copyAudios(
    result: MutableList<EffectGroupModel>,
    index: Int,
    oldEffectGroup: EffectGroupModel,
    newStartTime: Long,
    newDuration: Long,
    copyAudios: MutableList<AudioModel>
) {
    result[index].audios.forEach { item ->
        // 计算比例起始时间
        val startRatioTime = calcScaledTime(item.startTimeInTimeline - oldEffectGroup.startTime, oldEffectGroup.duration, newStartTime, newDuration)
        // An entry in the group's extras keyed by the audio's uuid caps the audio's length;
        // without one, the old group duration is the cap.
        val itemValidDuration = oldEffectGroup.extras[item.uuid] ?: oldEffectGroup.duration
        val newValidDuration = clampTimeRange(
            itemValidDuration,
            startRatioTime,
            item.selectDuration,
            oldEffectGroup.duration,
            newStartTime,
            newDuration
        )
        Logger.d("effect_group_flow_tag", "音乐名称 = ${item.uuid} 开始时间$startRatioTime 持续时间$newValidDuration")
        copyAudios.add(item.copy(startTimeInTimeline = startRatioTime, duration = newValidDuration))
    }
}

/**
 * 复制特效
 */
private fun copySpecialEffects(
    result: MutableList<EffectGroupModel>,
    index: Int,
    oldEffectGroup: EffectGroupModel,
    newStartTime: Long,
    newDuration: Long,
    speedRatio: Float,
    copySpecialEffects: MutableList<SpecialEffectModel>
) {
    result[index].specialEffects.forEach { item ->
        // 计算比例起始时间
        val startRatioTime = calcScaledTime(item.startTimeUs - oldEffectGroup.startTime, oldEffectGroup.duration, newStartTime, newDuration)
        // The value stored as durationUs is the old length times speedRatio, truncated toward
        // zero: 1000 at ratio 0.75 gives 750.
        val newEndTime = (item.durationUs * speedRatio).toLong()
        Logger.d("effect_group_flow_tag", "特效名称 = ${item.uuid} 开始时间$startRatioTime 持续时间$newEndTime")
        copySpecialEffects.add(item.copy(startTimeUs = startRatioTime, durationUs = newEndTime))
    }
}

/**
 * 复制滤镜
 */
private fun copyFilters(
    result: MutableList<EffectGroupModel>,
    index: Int,
    oldEffectGroup: EffectGroupModel,
    newStartTime: Long,
    newDuration: Long,
    speedRatio: Float,
    copyFilters: MutableList<FilterModel>
) {
    result[index].filterModels.forEach { item ->
        // 计算比例起始时间
        val startRatioTime = calcScaledTime(item.startTimeUs - oldEffectGroup.startTime, oldEffectGroup.duration, newStartTime, newDuration)
        // Same length scaling as for special effects.
        val newEndTime = (item.durationUs * speedRatio).toLong()
        Logger.d("effect_group_flow_tag", "滤镜名称 = ${item.uuid} 开始时间$startRatioTime 持续时间$newEndTime")
        copyFilters.add(item.copy(startTimeUs = startRatioTime, durationUs = newEndTime))
    }
}

/**
 * 复制贴纸
 */
private fun copyStickers(
    result: MutableList<EffectGroupModel>,
    index: Int,
    oldEffectGroup: EffectGroupModel,
    newStartTime: Long,
    newDuration: Long,
    speedRatio: Float,
    copyStickers: MutableList<StickerModel>
) {
    result[index].stickers.forEach { item ->
        // 计算比例起始时间
        val startRatioTime = calcScaledTime(item.startTime - oldEffectGroup.startTime, oldEffectGroup.duration, newStartTime, newDuration)
        // Same scaling, applied to the sticker's duration field.
        val newEndTime = (item.duration * speedRatio).toLong()
        Logger.d("effect_group_flow_tag", "贴纸名称 = ${item.uuid} 开始时间$startRatioTime 持续时间$newEndTime")
        copyStickers.add(item.copy(startTime = startRatioTime, duration = newEndTime))
    }
}

/**
 * 计算比例起始时间
 */
private fun calcScaledTime(relativeTime: Long, originTotalTime: Long, newStartTime: Long, newTotalTime: Long): Long {
    // Multiplies before dividing, and Long division truncates. For example, offset 1000 in a
    // 4000-long group moved to start 2000 with length 3000 gives 1000*3000/4000 + 2000 = 2750. A
    // zero original length throws ArithmeticException, and negative results are raised to 0.
    val scaledTime = relativeTime * newTotalTime / originTotalTime + newStartTime
    return if (scaledTime < 0) 0 else scaledTime
}

/**
 * 删除组合素材
 */
internal fun handleDeleteAction(uuid: String, magicGroups: List<EffectGroupModel>): List<EffectGroupModel> {
    val result = magicGroups.toMutableList()
    // Removes every group with that uuid; if none match, an unchanged copy is returned.
    result.removeAll { it.uuid == uuid }
    return result
}


/**
 * 时间范围限制, 是否超出字段总时间，超出则减去超出的部分
 */
private fun clampTimeRange(
    itemOriginalValidDuration: Long,
    startRatioTime: Long,
    duration: Long,
    originTotalTime: Long,
    newStartTime: Long,
    newTotalTime: Long
): Long {
    // Example with the group now spanning 2000 to 5000: an audio starting at 4500 with length 1000
    // would end at 5500, so it is cut to 500.
    val newEndTime = newStartTime + newTotalTime
    val newEnd = startRatioTime + duration
    // 超出字段总时间，超出则减去超出的部分
    return if (newEnd > newEndTime) {
        newEndTime - startRatioTime
    } else {
        // Otherwise the length shifts by the change in group length, never below 0, and is then
        // capped at the valid duration. For example, 1000 in a group grown from 4000 to 6000
        // becomes 3000, and a cap of 2500 brings it to 2500.
        val newDuration = (duration + (newTotalTime - originTotalTime)).coerceAtLeast(0L)
        // 判断是否大于 素材总时间
        if (newDuration <= itemOriginalValidDuration) newDuration else itemOriginalValidDuration
    }
}
