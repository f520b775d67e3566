/*
 * Builds deferred action creators for the template editor's text and caption features: each
 * returns a lambda that reads the current TemplateEditState and yields an Action, or null when
 * there is nothing to dispatch. None of these lambdas read the Store they receive, and none change
 * state themselves; every change travels in the returned action. Text-list creators rewrite the
 * preview and fold flags, the input creator rewrites sticker text items, the translate creator
 * works out how far to lift content above an input area, and the caption creators split or select
 * video captions by time range.
 */
package com.tencent.videocut.template.edit.quaverio.actioncreator

import android.content.Context
import com.tencent.logger.Logger
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.main.text.model.FoldStatus
import app.edit.core2.Action
import app.editor.state.TemplateEditState
import app.edit.action.SelectCaptionAction
import app.edit.action.TextListStatusChangeAction
import app.edit.action.TranslateContentAction
import app.edit.action.UpdateTemplateSubTextAction
import app.edit.action.VideoCaptionAddStickerAction
import app.edit.action.ResetTextListAction
import app.edit.effect.StickerUtils
import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel
import app.template.model.getEditableTextIndexList
import app.util.DensityUtils
import app.util.NavBarUtils
import app.util.ScreenUtils
import app.util.StatusBarUtil

private const val TAG = "TemplateTextActionCreators"

/**
 * Exclusive end of a sticker's time span, for example start 1000 and duration 500 give 1500.
 */
private val StickerModel.endTime: Long get() = startTime + duration

internal typealias TextActionCreator = (TemplateEditState, Store<TemplateEditState>) -> Action?

// Scales this size to fit into the bounds while keeping its aspect ratio
private fun SizeF.fitSizeToBounds(bounds: SizeF): SizeF {
    // Compares aspect ratios to pick the limiting side, for example 1080x1920 (ratio 0.5625) into
    // 1080x1500 (ratio 0.72) is height-limited and gives 843.75x1500.
    val ratio = width / height
    return when {
        bounds.width / bounds.height >= ratio -> SizeF(bounds.height * ratio, bounds.height)
        // A ratio that is zero or NaN (0/0) skips both branches and returns the size unchanged.
        ratio > 0f -> SizeF(bounds.width, bounds.width / ratio)
        else -> this
    }
}

/**
 * Only the clicked text toggles its fold state and all other texts are forced to FOLD, so at most
 * one entry previews; foldStatusChange is set only where the status really changed.
 */
internal fun createTextPreviewClickAction(clickedText: TextModel, isFromUser: Boolean = true): TextActionCreator {
    return { state, store ->
        val newTextList = state.textEditState.textList.map { text ->
            val isPreviewing = text.uuid == clickedText.uuid
            val textFoldStatus = if (isPreviewing) {
                text.foldStatus.toggle()
            } else {
                FoldStatus.FOLD
            }

            text.copy(
                isPreviewing = isPreviewing,
                foldStatus = textFoldStatus,
                foldStatusChange = textFoldStatus != text.foldStatus
            )
        }
        TextListStatusChangeAction(
            textList = newTextList,
            uuid = clickedText.uuid,
            isFromTextList = isFromUser
        )
    }
}

/**
 * Writes the typed text into the sticker that owns the sub text being edited; with no sub text
 * being edited the creator returns null.
 */
internal fun createTextInputAction(inputText: String, isLastUpdate: Boolean = false): TextActionCreator {
    return { state, store ->
        val editingItem = state.textEditState.editingSubText
        val newSelectedItem = editingItem?.copy(content = inputText)
        val newStickers = state.mediaModel.stickers.mapIndexed { index, subText ->
            if (subText.uuid == newSelectedItem?.parentId) {
                // REPLACE_ALL stickers receive the input in every text item, not only the edited
                // one.
                val isSingle = subText.actionType == StickerModel.ActionType.REPLACE_ALL
                val editableIndexList = subText.getEditableTextIndexList()
                val textItems = subText.textItems.mapIndexed { textIndex, textItem ->
                    val editTextIndex = editableIndexList.getOrNull(textIndex)
                    if (editTextIndex == newSelectedItem.index) {
                        textItem.copy(text = newSelectedItem.content)
                    } else if (isSingle) {
                        textItem.copy(text = inputText)
                    } else {
                        textItem
                    }
                }
                subText.copy(textItems = textItems)
            } else {
                subText
            }
        }
        newSelectedItem?.let { UpdateTemplateSubTextAction(newStickers.toMutableList(), isLastUpdate) }
    }
}

/**
 * Computes how far to move the preview up so the edited sticker's text sits above the input area,
 * whose top is the screen height minus the navigation bar minus inputAreaHeight.
 */
internal fun createContentTranslateAction(context: Context, inputAreaHeight: Int): TextActionCreator {
    return { state, store ->
        val navigationBarHeight = if (NavBarUtils.hasNavigationBar(context)) NavBarUtils.getNavigationBarHeight(context) else 0
        val statusBarHeight = StatusBarUtil.getStatusBarHeight()
        val screenHeight = ScreenUtils.getScreenHeight(context) - navigationBarHeight
        //输入框顶部的Y坐标
        val inputHeightY = (screenHeight - inputAreaHeight).toFloat()
        var previewTextBottomY = 0f

        val editingParentId = state.textEditState.editingSubText?.parentId
        var subText = state.mediaModel.stickers.find { subText ->
            subText.uuid == editingParentId
        }
        Logger.i(TAG, "文本位置： ${subText?.centerY}")
        if (subText != null) {
            // Turns centerY into a fraction from the top: centerY 1 gives 0, 0 gives 0.5 and -1
            // gives 1.
            val offset = (1 - subText.centerY).run {
                this / 2
            }
            // Height left for the canvas after the status bar and a fixed 328dp.
            val availableHeight = screenHeight - statusBarHeight - DensityUtils.dp2px(328f)
            val renderSize = state.mediaModel.backgroundModel?.renderSize
            // Without a render size the canvas falls back to a 1x1 square.
            val canvasSize = SizeF(renderSize?.width ?: 1f, renderSize?.height ?: 1f)
            //canvas实际尺寸
            val tavSize = canvasSize.fitSizeToBounds(SizeF(ScreenUtils.getScreenWidth().toFloat(), availableHeight.toFloat()))
            // Screen Y of the text (offset into the canvas, plus the status bar, plus half the
            // unused height centring the canvas) minus the input top; a positive value means the
            // text is covered.
            previewTextBottomY = offset * tavSize.height + statusBarHeight + (availableHeight - tavSize.height) / 2f - inputHeightY
            if (previewTextBottomY > 0f) {
                // When the text is covered, the shift becomes the distance from the canvas bottom
                // to the input top instead.
                previewTextBottomY = tavSize.height + statusBarHeight - inputHeightY
                Logger.d(TAG, "调整间距 $previewTextBottomY")
            }
        }
        // A negative transY moves the content up; no overlap, or no matching sticker, yields null.
        if (previewTextBottomY > 0) TranslateContentAction(transY = -previewTextBottomY) else null
    }
}

/**
 * Ends every preview and folds all texts in one reset.
 */
internal fun createClearTextPreviewAction(): TextActionCreator = { state, store ->
    val newTextList = state.textEditState.textList.map { text ->
        text.copy(isPreviewing = false, foldStatus = FoldStatus.FOLD)
    }
    ResetTextListAction(newTextList)
}

/**
 * Puts captionList into the time range: enabled video captions fully inside are dropped, partly
 * overlapping ones are trimmed, and ones spanning the whole range are split. For example, with
 * range 2000..5000 a caption at 1000..6000 keeps 1000..2000 and gains a copy at 5000..6000 under a
 * new uuid.
 */
internal fun addOrReplaceVideoCaptionActionCreator(timeRange: TimeRange, captionList: List<StickerModel>): TextActionCreator {
    return { state, _ ->
        val captionListStartTime = timeRange.startTime
        val captionListEndTime = timeRange.startTime + timeRange.duration
        // 新字幕沿用第一个已有视频字幕的变换
        val transform = state.mediaModel.stickers.firstOrNull {
            it.captionInfo?.source == StickerModel.CaptionSource.VIDEO && it.disabled.not()
        }?.transform
        val transformedCaptionList = if (transform != null) {
            captionList.map { it.copy(transform = transform) }
        } else {
            captionList
        }
        // 应用模板超出中间部分的新字幕
        val newCaptionList: MutableList<StickerModel> = ArrayList()
        // 应用模板中要展示的字幕
        val newResultCaptionList = state.mediaModel.stickers.map { caption ->
            val splitAfterCaption = if (caption.captionInfo?.source == StickerModel.CaptionSource.VIDEO && caption.disabled.not()) {
                when {
                    // A null here is removed later by filterNotNull.
                    caption.startTime >= captionListStartTime && caption.endTime <= captionListEndTime -> null
                    caption.endTime > captionListStartTime && caption.startTime < captionListEndTime -> {
                        if (caption.startTime < captionListStartTime) {
                            if (caption.endTime > captionListEndTime) {
                                val splitCaption = caption.copy(
                                    uuid = StickerUtils.generateUuid(),
                                    startTime = captionListEndTime,
                                    duration = caption.endTime - captionListEndTime
                                )
                                newCaptionList.add(splitCaption)
                            }
                            caption.copy(duration = captionListStartTime - caption.startTime)
                        } else {
                            // The caption starts inside the range and ends after it, so only its
                            // tail after the range is kept.
                            caption.copy(startTime = captionListEndTime, duration = caption.endTime - captionListEndTime)
                        }
                    }
                    else -> caption
                }
            } else {
                caption
            }
            splitAfterCaption
        }.filterNotNull().toMutableList()

        // Result order is kept originals, then split tails, then the new captions.
        newResultCaptionList.addAll(newCaptionList)
        newResultCaptionList.addAll(transformedCaptionList)

        VideoCaptionAddStickerAction(transformedCaptionList, newCaptionList, newResultCaptionList)
    }
}

/**
 * Selects the earliest video caption starting at or after range.startTime, disabled ones included;
 * with none, it sends an empty uuid and null caption info.
 */
internal fun jumpEditVideoCaptionActionCreator(range: TimeRange): TextActionCreator {
    return { state, _ ->
        // 已有字幕
        val nearestCaption = state.mediaModel.stickers.filter { it.captionInfo?.source == StickerModel.CaptionSource.VIDEO }
            .sortedBy { it.startTime }.firstOrNull { it.startTime >= range.startTime }
        SelectCaptionAction(nearestCaption?.uuid ?: "", nearestCaption?.captionInfo)
    }
}
