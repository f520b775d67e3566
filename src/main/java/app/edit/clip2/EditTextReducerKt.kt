/*
 * Keeps the text-editing slice of the template editor state, producing a new TemplateEditTextState
 * for each action. reduce dispatches on the action type: simple field updates are copied directly,
 * while sticker-changing actions go through reduceState, which rebuilds the caption list from the
 * sticker models with buildTextList. Caption list entries carry preview and fold flags, which
 * selection, sticker clicks and playback toggle through small copy-based helpers. State is never
 * mutated in place; every path returns a copy or the existing object.
 */
package app.edit.clip2

import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.stickeredit.handleUpdateStickerDataAction
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.edit.main.text.model.FoldStatus
import com.tencent.videocut.template.edit.quaverio.EditTextFrom
import com.tencent.videocut.template.edit.quaverio.actioncreator.filterRecordCaptionStickers as findRecordRangeStickers
import com.tencent.videocut.template.edit.quaverio.reducer.moveStickerAction
import app.template.model.toTemplateEditTextModel
import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel
import app.editor.state.TemplateEditState
import app.editor.state.TemplateEditTextState
import app.edit.core2.Action
import app.edit.action.AddAudioAction
import app.edit.action.AdjustTextScaleAction
import app.edit.action.DelRecordAction
import app.edit.action.EditTextClickAction
import app.edit.action.OpenBottomDetailAction
import app.edit.action.RecordCaptionAddStickerAction
import app.edit.action.ResetTextListAction
import app.edit.action.SelectCaptionAction
import app.edit.action.TextListStatusChangeAction
import app.edit.action.TextStickerClickAction
import app.edit.action.TranslateContentAction
import app.edit.action.UnselectStickerClickAction
import app.edit.action.UpdateTemplateAction
import app.edit.action.UpdateTemplateSubTextAction
import app.edit.action.VideoCaptionAddStickerAction
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAndPlayStatusAction
import app.edit.action2.MovingStickerAction
import app.edit.action2.UpdateEditingLayerIndex
import app.edit.action2.UpdateStickerBgAction

private const val TAG = "TemplateEditTextReducer"

/**
 * When there is no editor state or no text slice yet, a default TemplateEditTextState is used, so
 * actions that do not apply return that default rather than null.
 */
fun reduce(action: Action, state: TemplateEditState?): TemplateEditTextState {
    val templateEditTextState = state?.textEditState ?: TemplateEditTextState()
    return when (action) {
        is SelectCaptionAction -> {
            addTextItem(action, templateEditTextState)
        }
        is EditTextClickAction -> {
            // Clearing the edited sub-text (null) also resets the vertical translation to 0;
            // selecting one keeps the current transY.
            templateEditTextState.copy(
                editingSubText = action.editingSubText,
                editingPosition = action.position,
                transY = if (action.editingSubText == null) 0f else templateEditTextState.transY
            )

        }
        is UpdateTemplateAction -> {
            templateEditTextState.copy(videoCaptionTemplate = action.videoCaptionTemplate)
        }
        is UpdateTemplateSubTextAction -> {
            // Sub-text updates need the whole editor state, not only the text slice, because the
            // list is rebuilt from the template and media stickers.
            reduceState(action, state)
        }
        is ResetTextListAction -> {
            templateEditTextState.copy(textList = action.textList)
        }
        is ChangePlayerStatusAction -> {
            // Both player actions fold the list only when playback starts; pausing leaves it
            // unchanged.
            foldAll(action.isPlaying, templateEditTextState)
        }
        is ChangePlayerTimeRangeAndPlayStatusAction -> {
            foldAll(action.isPlaying, templateEditTextState)
        }
        is TextListStatusChangeAction -> {
            templateEditTextState.copy(textList = action.textList)
        }
        is TranslateContentAction -> {
            templateEditTextState.copy(transY = action.transY)
        }
        is OpenBottomDetailAction -> {
            templateEditTextState.copy(transY = 0f)
        }
        is TextStickerClickAction -> {
            selectText(action, templateEditTextState)
        }
        is UpdateEditingLayerIndex -> {
            templateEditTextState.copy(editingPosition = action.editingLayerIndex)
        }
        is UnselectStickerClickAction -> {
            clearSelection(templateEditTextState)
        }
        is AdjustTextScaleAction, is UpdateStickerBgAction, is RecordCaptionAddStickerAction,
        is VideoCaptionAddStickerAction, is DelRecordAction, is MovingStickerAction -> {
            // All of these change the sticker set, so they share the full list rebuild in
            // reduceState.
            reduceState(action, state)
        }
        is AddAudioAction -> {
            // Adding audio only switches the editing source to FROM_OTHER and leaves the list and
            // selection as they are.
            templateEditTextState.copy(editTextFrom = EditTextFrom.FROM_OTHER)
        }
        else -> templateEditTextState
    }
}

/**
 * The fold toggle is computed first, but the early return below discards it.
 */
private fun selectText(action: TextStickerClickAction, state: TemplateEditTextState): TemplateEditTextState {
    val newList = toggleFoldList(action, state)
    // If the clicked caption already owns the edited sub-text and no position is set (-1), the
    // whole state is returned unchanged.
    if (state.editingSubText?.parentId == action.uuid && state.editingPosition == -1) {
        return state
    }
    // A null or negative position falls back to the first child, so editingPosition -1 picks child
    // 0.
    val position = state.editingPosition?.coerceAtLeast(0) ?: 0
    val subText = state.textList.find { it.uuid == action.uuid }
        ?.childTexts?.getOrNull(position)
    // Without a matching child, for example a caption with no childTexts, only the fold changes
    // are applied and the selection stays as it was.
    return if (subText != null) {
        state.copy(textList = newList, editingSubText = subText, editingPosition = state.editingPosition)
    } else {
        state.copy(textList = newList)
    }
}


/**
 * Uses -1 as the "no position" value that selectText checks for.
 */
private fun clearSelection(state: TemplateEditTextState): TemplateEditTextState {
    return state.copy(
        editingSubText = null,
        editingPosition = -1
    )
}

private fun toggleFoldList(action: Action, state: TemplateEditTextState): List<TextModel> {
    if (action !is TextStickerClickAction) {
        return state.textList
    }
    // 点击未折叠的字幕，不处理。
    if (action.uuid == state.textList.firstOrNull { it.foldStatus != FoldStatus.FOLD }?.uuid) {
        return state.textList
    }

    // A click on an uuid that is not in the list leaves it untouched.
    val item = state.textList.firstOrNull { it.uuid == action.uuid } ?: return state.textList
    return state.textList.map {
        // Only the clicked caption toggles its fold status and is marked previewing; every other
        // caption is forced to FOLD, and foldStatusChange records whether an entry's status
        // actually changed.
        val foldStatus = if (it.uuid == action.uuid) it.foldStatus.toggle() else FoldStatus.FOLD
        it.copy(isPreviewing = it.uuid == item.uuid, foldStatus = foldStatus, foldStatusChange = foldStatus != it.foldStatus)
    }
}

/**
 * Unfolds nothing: on play, every caption is folded and un-previewed; when not playing, the state
 * is returned as is.
 */
private fun foldAll(isPlaying: Boolean, state: TemplateEditTextState): TemplateEditTextState {
    if (!isPlaying) {
        return state
    }
    return state.copy(textList = state.textList.map { it.copy(isPreviewing = false, foldStatus = FoldStatus.FOLD) })
}

private fun addTextItem(
    action: SelectCaptionAction,
    state: TemplateEditTextState
): TemplateEditTextState {
    // An empty selectId means no caption was chosen, so only the source is set to FROM_OTHER.
    if (action.selectId.isNotEmpty()) {
        val list = mutableListOf<TextModel>()
        // With an empty list, a single previewing placeholder entry with no children is created
        // from the selected id and its captionInfo.
        if (state.textList.isEmpty()) {
            list.add(
                TextModel(
                    uuid = action.selectId,
                    isPreviewing = true,
                    childTexts = emptyList(),
                    captionInfo = action.captionInfo
                )
            )
        } else {
            // Marks exactly the entries whose uuid matches as previewing; if none match, all
            // entries end up not previewing.
            state.textList.forEach {
                val selected = it.uuid == action.selectId
                list.add(it.copy(isPreviewing = selected))
            }
        }
        // Only VIDEO-sourced captions map to FROM_VIDEO; any other source, and a null captionInfo,
        // map to FROM_RECORD.
        return state.copy(
            textList = list,
            editTextFrom = when (action.captionInfo?.source) {
                StickerModel.CaptionSource.VIDEO -> EditTextFrom.FROM_VIDEO
                // 录制以外的字幕模版识别字幕都算录制，共用一个逻辑
                else -> EditTextFrom.FROM_RECORD
            }
        )
    } else {
        return state.copy(editTextFrom = EditTextFrom.FROM_OTHER)
    }
}

/**
* 处理实时变化数据
* */
private fun reduceState(action: Action, state: TemplateEditState?): TemplateEditTextState {
    // A null editor state yields a fresh default text state; otherwise the current text slice is
    // copied with a rebuilt textList.
    if (null !== state) {
        val mState = state!!.textEditState
        return when (action) {
            is UpdateTemplateSubTextAction -> {
                // transY is reset to 0 only on the final update of a series, so intermediate
                // updates keep the content offset.
                mState!!.copy(textList = buildTextList(action.stickModelList, state), transY = if (action.isLastUpdate) 0f else mState!!.transY)
            }
            is AdjustTextScaleAction -> {
                mState!!.copy(textList = buildTextList(action.newStickers, state))
            }
            is UpdateStickerBgAction -> {
                // Background and move actions do not carry the full sticker list, so it is derived
                // from the current media stickers before the rebuild.
                mState!!.copy(textList = buildTextList(handleUpdateStickerDataAction(action, state.mediaModel.stickers), state))
            }
            is RecordCaptionAddStickerAction -> {
                mState!!.copy(textList = buildTextList(action.allStickers, state))
            }
            is VideoCaptionAddStickerAction -> {
                mState!!.copy(textList = buildTextList(action.allStickers, state))
            }
            is DelRecordAction -> {
                mState!!.copy(textList = buildTextList(action.stickers, state))
            }
            is MovingStickerAction -> {
                mState!!.copy(textList = buildTextList(moveStickerAction(action, state.mediaModel.stickers), state))
            }
            else -> mState!!
        }
    }
    return TemplateEditTextState()

}

/**
 *  构建“字幕”List列表
 */
private fun buildTextList(stickersExceptBgEffect: List<StickerModel>, state: TemplateEditState): List<TextModel> {
    // The last previewing entry of the old list is remembered so its preview and fold flags
    // survive the rebuild.
    val textList = state.textEditState!!.textList
    val previewTextItem = textList.findLast { item -> item.isPreviewing  }
    // A missing template or extra info gives a null range, which isInRecordRange treats as true.
    val recordTimeRange: TimeRange? = state.templateModel.template?.extraInfo?.recordTimeRange

    // 找到录制区域引入的字幕
    val recordRangeStickers: List<StickerModel> = findRecordRangeStickers(state.mediaModel.stickers, recordTimeRange)

    // 选择正确的原始数据源生成字幕文字列表
    val stickerModels = stickersExceptBgEffect.filter {
        // Disabled stickers are always dropped, whatever their type or source.
        if (it.disabled) {
            false
        } else {
            // 1.原始字幕 2.满足isInRecordRange的录制字幕 3.可编辑的标题
            val originalText = (it.type == StickerModel.Type.TEXT || it.type == StickerModel.Type.TEXT_TEMPLATE)
                    // 录制的文本是空，需要兜底过滤一下
                    && it.textItems.any { item -> !item.isPresetEmpty } && it.captionInfo?.source != StickerModel.CaptionSource.RECORD
            // Recorded captions are kept when isInRecordRange returns true, meaning neither end
            // lies inside the record range or there is no range.
            val recordingCaption = it.captionInfo?.source == StickerModel.CaptionSource.RECORD && isInRecordRange(it, recordTimeRange)
            // Stickers found by the record-range lookup are kept regardless of type, as are
            // editable recorded captions.
            val editableCaption = recordRangeStickers.any { ele -> ele.uuid == it.uuid } || it.captionInfo?.source == StickerModel.CaptionSource.RECORD && it.editable

            originalText || recordingCaption || editableCaption
        }
    }
    val stickers = stickerModels.map { it.toTemplateEditTextModel() }.toMutableList()
    // Entries are ordered by start time; ties keep the filtered order because sortBy is stable.
    if (stickers.size > 1) {
        stickers.sortBy { it.startTime }
    }

    // 对新的数据列表中变化的state状态进行更新
    previewTextItem?.let {
        // Only the last entry with the previewed uuid receives the carried-over flags; all other
        // entries keep what toTemplateEditTextModel produced.
        val findIndex = stickers.indexOfLast { item -> item.uuid == previewTextItem.uuid }
        // If the previewed caption no longer exists, the rebuilt list is returned without any
        // preview flags carried over.
        if (findIndex < 0 || stickers.size <= findIndex) {
            Logger.d(TAG, "textEditState.textList中存在MediaModel中不存在数据")
            return stickers
        }
        val updateItem = stickers[findIndex].copy(
            isPreviewing = previewTextItem.isPreviewing,
            foldStatus = previewTextItem.foldStatus
        )

        // Replacing at the same index keeps the sorted order intact.
        stickers.removeAt(findIndex)
        stickers.add(findIndex, updateItem)
    }

    return stickers
}

/**
 * 区间为空或时长为0时返回true，否则返回开始时间和结束时间是否都不在该录制区间中
 *
 * @param timeRange 录制区域的区间时间
 */
private fun isInRecordRange(model: StickerModel, timeRange: TimeRange?): Boolean {
    // Range null or of zero duration gives true; both range ends are inclusive. Example: range
    // start 1000, duration 500 covers 1000..1500; a sticker at 1200 lasting 1000 ends at 2200, its
    // start is inside, so the result is false.
    return timeRange?.takeIf { it.duration != 0L }
        ?.let { range ->
            val currentModelStartTime = model.startTime
            val currentModelEndTime = model.startTime + model.duration
            val startTimeInRange = (range.start..(range.start + range.duration)).contains(currentModelStartTime)
            val endTimeInRange = (range.start..(range.start + range.duration)).contains(currentModelEndTime)
            // True only when neither the start nor the end falls in the range, so a sticker
            // spanning the whole range also counts.
            !(startTimeInRange || endTimeInRange)
        } ?: true
}
