/*
 * Holds the whole template editor's state as one immutable value. It contains the template and
 * media models plus one nested state object for each editor area. Every field has a default, so an
 * empty editor state can be built with no arguments.
 */
package app.editor.state

import app.edit.core2.AppState
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TemplateModel

/**
 * A new state is made with the data class copy, replacing only the changed fields; exitState
 * starts as false.
 */
data class TemplateEditState(
    val templateModel: TemplateModel = TemplateModel(),
    val mediaModel: MediaModel = MediaModel(),
    val previewState: TemplatePreviewState = TemplatePreviewState(),
    val menuState: TemplateMenuState = TemplateMenuState(),
    val detailFragmentState: DetailFragmentState = DetailFragmentState(),
    val recordState: AudioRecordState = AudioRecordState(),
    val exitState: Boolean = false,
    val textEditState: TemplateEditTextState = TemplateEditTextState(),
    val timelineState: TemplateTimelineState = TemplateTimelineState(),
    val mediaCutState: MediaCutState = MediaCutState(),
    val functionApplyState: AppliedFunctionState = AppliedFunctionState(),
    val exportState: ExportState = ExportState(),
    val draftState: DraftState = DraftState(),
    val stickerState: StickerState = StickerState(),
    val previewClipsState: PreviewClipsState = PreviewClipsState()
) : AppState
