/*
 * Builds the whole next EditState from one action by running every slice reducer and assembling
 * their results. Each reducer gets parts of the previous EditState and never a slice computed
 * earlier in this call. When there is no previous state, each reducer receives null and supplies
 * its own default. The finished state and its action are then passed to
 * CollectReduxInformationHelper.
 */
package app.animation.switchmap

import com.tencent.videocut.module.edit.testreduce.CollectReduxInformationHelper
import app.cover.state.reducer.CoverStateReducer
import app.edit.action3.InitMediaModelAction
import app.edit.core2.Action
import com.tencent.videocut.model.LightTemplateModel
import app.edit.state.EditState
import app.animation.switchmap.EditFlagReducer.reduceEditFlag
import app.animation.switchmap.KeyFrameReducer.reduceKeyFrameTool
import app.animation.switchmap.MediaModelReducer.reduceMediaModel
import app.animation.switchmap.MenuStateReducer.reduce
import app.animation.switchmap.PlaybackStateReducer.reducePlaybackState
import app.animation.switchmap.TextStickerStateReducer.reduceTextSticker
import app.animation.switchmap.TimelineReducer.reduceTimeline
import app.animation.switchmap.UiStateReducer.reduceUiState

fun reduceRoot(action: Action, editState: EditState?): EditState {
    val titleState = reduceUiState(action, editState?.titleState)
    val toolState = reduceKeyFrameTool(action, editState)
    val timelineState = reduceTimeline(action, editState)
    val undoRedoState = reduceUndoRedoState(action, editState?.undoRedo)
    // This resolves to the imported MenuStateReducer.reduce, the three-argument form, and not to
    // this package's contribution reducer, which takes two arguments.
    val menuState = reduce(action, editState?.menuState, editState)
    // The whole previous state is passed as well, so this reducer can return early when it is
    // null.
    val detailFragmentState = reduceDetailFragmentState(action, editState, editState?.detailFragmentState)
    val recordingState = reduceRecordState(action, editState?.recordState)
    val mediaModel = reduceMediaModel(action, editState, editState?.mediaModel)
    val stickerState = reduceTextSticker(action, editState?.stickerState)
    val effectSelectionFragmentState = reduceEffectSelectionState(action, editState?.effectSelectionFragmentState)
    val previewState = reducePlaybackState(action, editState?.previewState)
    val userPreferenceState = reduceUserPreferenceState(action, editState?.userPreferenceState)
    val guideState = reduceGuideState(action, editState?.guideState)
    val backgroundState = reduceMediaSize(action, editState)
    val draftType = reduceDraftType(action, editState?.draftType)
    val functionApplyState = reduceEditFlag(action, editState?.functionApplyState)
    // The cover slice comes from CoverStateReducer, not from reduceCover in this package.
    val coverInfo = CoverStateReducer.reduce(action, editState?.coverState)

    return EditState(
        titleState = titleState,
        previewState = previewState,
        toolState = toolState,
        stickerState = stickerState,
        menuState = menuState,
        undoRedo = undoRedoState,
        timeLineState = timelineState,
        detailFragmentState = detailFragmentState,
        mediaModel = mediaModel,
        // 轻模板数据只在初始化时由 action 带入，其余时候沿用旧状态
        lightTemplateModel = (action as? InitMediaModelAction)?.lightTemplateModel
            ?: editState?.lightTemplateModel ?: LightTemplateModel(),
        effectSelectionFragmentState = effectSelectionFragmentState,
        recordState = recordingState,
        userPreferenceState = userPreferenceState,
        guideState = guideState,
        backgroundState = backgroundState,
        functionApplyState = functionApplyState,
        draftType = draftType,
        coverState = coverInfo
    ).also {
        // Both calls run for every action and receive the finished state, after all slices have
        // been reduced.
        CollectReduxInformationHelper.notifyActionWithState(it, action)
        CollectReduxInformationHelper.putStateMap(it, action)
    }
}
