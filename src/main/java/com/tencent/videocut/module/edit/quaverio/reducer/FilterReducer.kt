/*
 * Applies edit actions to the list of filter models and returns the result without mutating the
 * input. reduceFilters dispatches by action type to handlers that locate a filter by uuid and then
 * replace, append or remove copies. Add, update and delete ignore models whose videoId is not
 * empty and return the list as given. New filters get a track from the timeline factory. Trims
 * that would give a negative duration are logged and dropped, and a split only happens when both
 * pieces have positive length.
 */
package com.tencent.videocut.module.edit.quaverio.reducer

import app.edit.preview.TimeRangeCalculator
import app.edit.action3.ClearInvalidFilterAction
import app.edit.action3.DraftActionProvider
import app.edit.action3.EffectModelAction
import app.edit.action3.FilterModelAction
import app.edit.action3.ProcessorAction
import app.edit.action3.TrimFilterAction
import app.edit.action3.UpdateFilterTrackIndexAction
import app.edit.sticker.mapping.toDragModel
import app.clip.convert.isValidFilter
import app.edit.core2.Action
import timeline.drag.EffectGroupItemFactory
import com.tencent.logger.Logger
import com.tencent.videocut.model.FilterModel

/**
 * The first matching branch wins, and unrecognized actions return the same list instance.
 */
@Suppress("CyclomaticComplexMethod")
fun reduceFilters(action: Action, lutFilterModels: List<FilterModel>) =
    when (action) {
        is EffectModelAction -> addFilter(action, lutFilterModels)
        is ProcessorAction -> updateFilter(action, lutFilterModels)
        is TrimFilterAction -> trimFilter(action, lutFilterModels)
        is DraftActionProvider -> splitFilter(action, lutFilterModels)
        is FilterModelAction -> deleteFilter(action, lutFilterModels)
        is ClearInvalidFilterAction -> keepValidFilters(lutFilterModels)
        is UpdateFilterTrackIndexAction -> setFilterTimeLine(action, lutFilterModels)
        else -> lutFilterModels
    }

/**
 * 更新滤镜track Index
 */
private fun setFilterTimeLine(
    action: UpdateFilterTrackIndexAction,
    list: List<FilterModel>
): List<FilterModel> {
    val result = list.toMutableList()
    val index = result.indexOfFirst { it.uuid == action.filterId }
    if (index >= 0) {
        // Only timeLineIndex changes. An unknown id returns an unchanged copy.
        result[index] = result[index].copy(timeLineIndex = action.trackIndex)
    }
    return result
}

private fun addFilter(
    action: EffectModelAction,
    list: List<FilterModel>
): List<FilterModel> {
    val newLut = action.model
    // Only models with an empty videoId are added; any other returns the input list itself.
    if (newLut.videoId.isNotEmpty()) return list

    val oldFilter = list.toMutableList()
    // The filter is built from the action model's id, lut, color, start and duration. Its track is
    // computed against the existing filters before it is appended.
    val newFilter = FilterModel(newLut.id, newLut.lut, newLut.color, newLut.startTimeUs, newLut.durationUs)
    val newTimeLineIndex = EffectGroupItemFactory.findInsertTrackIndex(oldFilter.map { it.toDragModel() }, newFilter.toDragModel())
    oldFilter += newFilter.copy(timeLineIndex = newTimeLineIndex)

    return oldFilter
}

private fun updateFilter(
    action: ProcessorAction,
    list: List<FilterModel>
): List<FilterModel> {
    val processor = action.source
    if (processor.videoId.isNotEmpty()) return list

    val result = list.toMutableList()
    // The target is found by the processor's replaceId, and only lut and color are replaced, so
    // timing and track stay as they were.
    val index = result.indexOfFirst { it.uuid == processor.replaceId }
    if (index >= 0) {
        result[index] = result[index].copy(lut = processor.lut, color = processor.color)
    }
    return result
}

private fun trimFilter(
    action: TrimFilterAction,
    list: List<FilterModel>
): List<FilterModel> {
    val new = action.editModel
    val result = list.toMutableList()
    val index = result.indexOfFirst { it.uuid == new.id }
    if (index >= 0) {
        val old = result[index]
        val oldEndTimeUs = old.startTimeUs + old.durationUs
        val newStartTimeUs = new.startTimeUs ?: old.startTimeUs
        val newEndTimeUs = new.endTimeUs ?: oldEndTimeUs
        // Example: start 2_000_000 and duration 1_000_000 give an end of 3_000_000. A new start of
        // 2_500_000 with a null end gives 500_000. A new start of 3_500_000 gives -500_000, which
        // is rejected below.
        val newDuration = newEndTimeUs - newStartTimeUs

        if (newDuration < 0) {
            Logger.e("FilterReducer", "filter duration error! old=$old, duration=$newDuration, count=${result.size}")
            return result
        }

        // A zero duration passes the check. The track falls back to the old index when the action
        // gives none.
        result[index] = old.copy(startTimeUs = newStartTimeUs, durationUs = newDuration, timeLineIndex = new.trackIndex ?: old.timeLineIndex)
    }

    return result
}

private fun splitFilter(
    action: DraftActionProvider,
    list: List<FilterModel>
): List<FilterModel> {
    val new = action.source
    val result = list.toMutableList()
    val index = result.indexOfFirst { it.uuid == new.id }
    if (index >= 0) {
        val old = result[index]
        val (oldRange, newRange) = TimeRangeCalculator.splitTimeRanges(new.currentTimeUs, old.startTimeUs, old.durationUs)
        // 防止分割出无效片段
        if (oldRange.duration > 0 && newRange.duration > 0) {
            // The original uuid keeps its start and takes oldRange's duration. The appended copy
            // under newId takes newRange's start and duration.
            result[index] = old.copy(durationUs = oldRange.duration)
            result += old.copy(uuid = new.newId, startTimeUs = newRange.start, durationUs = newRange.duration)
        }
    }
    // A missing id or a rejected cut returns an unchanged copy.
    return result
}

private fun deleteFilter(
    action: FilterModelAction,
    list: List<FilterModel>
): List<FilterModel> {
    val new = action.model
    if (new.videoId.isNotEmpty()) return list

    val result = list.toMutableList()
    // Every filter with the matching uuid is removed, including duplicates.
    result.removeAll { it.uuid == new.id }
    return result
}

// 丢弃非法的滤镜配置
private fun keepValidFilters(filters: List<FilterModel>): List<FilterModel> {
    // Keeps the input order. A list where nothing passes isValidFilter becomes empty.
    val newFilters = arrayListOf<FilterModel>()
    filters.forEach {
        if (it.isValidFilter()) {
            newFilters.add(it)
        }
    }
    return newFilters
}
