package com.tencent.videocut.module.cover.state.reducer

import app.core.editor.module.cover.state.CoverOperatorState
import app.edit.action2.AddStickerAction
import app.edit.action2.DeleteStickerAction
import app.edit.action3.SelectTimelineAction
import app.edit.action3.UpdateLastClickMaterialIdAction
import app.edit.action3.UpdateWatermarkAction
import app.edit.core2.Action
import app.template.model.toClipModel
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.text.TextStickerPanelFragment
import com.tencent.videocut.module.cover.text.TextStickerTemplateInputFragment
import com.tencent.videocut.module.cover.texttemplate.TextStickerTemplateFragment
import com.tencent.videocut.module.cover.state.action.ClearEditCoverAction
import com.tencent.videocut.module.cover.state.action.ClosePanelAction
import com.tencent.videocut.module.cover.state.action.ConfirmCoverAction
import com.tencent.videocut.module.cover.state.action.DeleteEmptyStickerAction
import com.tencent.videocut.module.cover.state.action.EditingLayerAction
import com.tencent.videocut.module.cover.state.action.MediaSource
import com.tencent.videocut.module.cover.state.action.ShowPanelAction
import com.tencent.videocut.module.cover.state.action.SwitchCoverTypeAction
import com.tencent.videocut.module.cover.state.action.UpdateClipAction
import com.tencent.videocut.module.cover.state.action.UpdateCoverModelsAction
import com.tencent.videocut.module.cover.state.action.UpdateTimelinesEvent
import com.tencent.videocut.module.cover.state.action.UpsertStickerAction

/**
 * The cover editor's root reducer: the edited model (whole-model actions first, then the sticker
 * list through [reduceStickers]), the cover source and the active text sticker.
 */
fun coverRootReducer(action: Action, state: CoverOperatorState?): CoverOperatorState {
    val oldState = state ?: CoverOperatorState()
    val mediaModel = reduceCoverModel(action, oldState)
    return oldState.copy(
        mediaModel = mediaModel.copy(stickers = reduceStickers(action, mediaModel.stickers, oldState)),
        coverState = reduceCoverSource(action, oldState.coverState),
        textLayerState = reduceTextLayer(action, oldState.textLayerState),
        panelState = reducePanel(action, oldState.panelState),
        timeline = reduceTimeline(action, mediaModel, oldState.timeline),
        watermarkText = if (action is UpdateWatermarkAction) action.watermarkText else oldState.watermarkText
    )
}

/** The frame track follows each new render: the model's clips one after another, over the composition's length. */
private fun reduceTimeline(
    action: Action,
    mediaModel: MediaModel,
    timeline: CoverOperatorState.TimelineState
): CoverOperatorState.TimelineState {
    if (action !is UpdateTimelinesEvent) return timeline
    var start = 0L
    val clips = mediaModel.mediaClips.map { clip ->
        val duration = clip.resource?.scaleDuration ?: 0L
        clip.toClipModel(TimeRange(start, duration)).also { start += duration }
    }
    val duration = action.timelines.maxOfOrNull { (it.range?.startTime ?: 0L) + (it.range?.duration ?: 0L) } ?: 0L
    return CoverOperatorState.TimelineState(CoverOperatorState.VideoTrackState(clips), duration)
}

/** A shown panel replaces the one before; closing hides the panel only if it is the one shown. */
private fun reducePanel(
    action: Action,
    panelState: CoverOperatorState.PanelState
): CoverOperatorState.PanelState {
    return when (action) {
        is ShowPanelAction -> CoverOperatorState.PanelState(
            CoverOperatorState.BottomPanel(action.fragmentClass, action.bundle, true)
        )
        is ClosePanelAction -> if (panelState.bottomPanel.fragmentClass == action.fragmentClass) {
            CoverOperatorState.PanelState()
        } else {
            panelState
        }
        else -> panelState
    }
}

private fun reduceCoverModel(action: Action, state: CoverOperatorState): MediaModel {
    val mediaModel = state.mediaModel
    return when (action) {
        is UpdateCoverModelsAction -> action.mediaModel
        is SwitchCoverTypeAction -> action.mediaModel
        // photoModel is the video-frame model, videoModel the album-photo one.
        is ConfirmCoverAction -> if (state.coverState.coverType == CoverSourceType.FROM_ALBUM_PHOTO) {
            action.videoModel
        } else {
            action.photoModel
        }
        // The album cover is the one chosen photo.
        is UpdateClipAction -> mediaModel.copy(
            mediaClips = listOf(action.clip),
            coverInfo = mediaModel.coverInfo?.copy(photoPath = action.clip.resource?.orgRes?.path ?: "")
        )
        else -> mediaModel
    }
}

private fun reduceCoverSource(
    action: Action,
    coverState: CoverOperatorState.CoverSourceState
): CoverOperatorState.CoverSourceState {
    return when (action) {
        is UpdateCoverModelsAction -> {
            val albumModel = if (action.mediaModel.coverInfo?.type == CoverSourceType.FROM_ALBUM_PHOTO) {
                action.mediaModel
            } else {
                action.otherModel
            }
            coverState.copy(
                coverType = action.mediaModel.coverInfo?.type ?: coverState.coverType,
                clip = albumModel.mediaClips.firstOrNull(),
                seekTime = action.mediaModel.coverInfo?.timeAt ?: 0L,
                pauseStateUpdate = false
            )
        }
        is SwitchCoverTypeAction -> coverState.copy(
            coverType = action.coverType,
            clip = if (action.coverType == CoverSourceType.FROM_ALBUM_PHOTO) {
                action.mediaModel.mediaClips.firstOrNull() ?: coverState.clip
            } else {
                coverState.clip
            },
            pauseStateUpdate = true
        )
        // Reset: back to the first frame, with nothing left to reset.
        is ConfirmCoverAction -> coverState.copy(seekTime = 0L, pauseStateUpdate = false)
        is UpdateClipAction -> coverState.copy(clip = action.clip, pauseStateUpdate = true)
        is UpsertStickerAction, is AddStickerAction, is DeleteStickerAction -> coverState.copy(pauseStateUpdate = true)
        is MediaSource -> coverState.copy(clip = action.mediaClip)
        else -> coverState
    }
}

private fun reduceTextLayer(
    action: Action,
    textLayerState: CoverOperatorState.TextLayerState
): CoverOperatorState.TextLayerState {
    return when (action) {
        is UpsertStickerAction -> textLayerState.copy(activeStickerId = action.sticker.uuid)
        is AddStickerAction -> textLayerState.copy(activeStickerId = action.stickerModel.uuid)
        is DeleteStickerAction -> dropActive(textLayerState, action.stickerId)
        is DeleteEmptyStickerAction -> dropActive(textLayerState, action.stickerId)
        // A sticker item carries its type; clearing the selection keeps the type being edited.
        is SelectTimelineAction -> textLayerState.copy(
            activeStickerId = action.item.id.ifEmpty { null },
            type = (action.item.extra as? StickerModel.Type) ?: textLayerState.type
        )
        // The text panels edit their own sticker type, also before any sticker is selected; text
        // is being typed while the text panel or the template text input is shown.
        is ShowPanelAction -> when (action.fragmentClass) {
            TextStickerPanelFragment::class.java -> textLayerState.copy(type = StickerModel.Type.TEXT, textEditing = true)
            TextStickerTemplateFragment::class.java -> textLayerState.copy(type = StickerModel.Type.TEXT_TEMPLATE, textEditing = false)
            TextStickerTemplateInputFragment::class.java -> textLayerState.copy(textEditing = true)
            else -> textLayerState.copy(textEditing = false)
        }
        is ClosePanelAction -> if (action.fragmentClass == TextStickerPanelFragment::class.java ||
            action.fragmentClass == TextStickerTemplateInputFragment::class.java
        ) {
            textLayerState.copy(textEditing = false)
        } else {
            textLayerState
        }
        is EditingLayerAction -> textLayerState.copy(editingLayerIndex = action.layerIndex)
        is UpdateLastClickMaterialIdAction -> textLayerState.copy(lastClickMaterialId = action.materialId)
        is ClearEditCoverAction, is MediaSource -> CoverOperatorState.TextLayerState()
        else -> textLayerState
    }
}

private fun dropActive(
    textLayerState: CoverOperatorState.TextLayerState,
    stickerId: String
): CoverOperatorState.TextLayerState {
    return if (textLayerState.activeStickerId == stickerId) {
        textLayerState.copy(activeStickerId = null)
    } else {
        textLayerState
    }
}
