/*
 * Builds a whole new TemplateEditState for each action. It hands every slice of the previous state
 * to that slice's own reducer and collects the results. Every reducer receives the state from
 * before this action, so none of them sees another slice's update made in the same pass.
 */
package app.edit.clip2

import app.edit.core2.Action
import app.editor.state.TemplateEditState
import com.tencent.videocut.model.TemplateModel

object TemplateStateReducer {
    fun reduceTemplateState(
        action: Action,
        state: TemplateEditState?,
    ): TemplateEditState {
        // The previewState and mediaModel reducers also receive the full previous state. For
        // previewState, this means sticker lookups use the media model from before this action.
        // exitState is rebuilt from the action alone, and a null template model falls back to a
        // new TemplateModel.
        val newState =
            TemplateEditState(
                menuState = SceneReducer.reduce(action, state?.menuState),
                detailFragmentState = PanelReducer.reduce(action, state?.detailFragmentState),
                recordState = RecordStateReducer.reduce(action, state?.recordState),
                textEditState = reduce(action, state),
                timelineState = reduceTimeline(action, state?.timelineState),
                mediaCutState = MediaCutStateReducer.reduce(action, state?.mediaCutState),
                functionApplyState = FunctionApplyStateReducer.reduce(action, state?.functionApplyState),
                draftState = DraftStateReducer.reduce(action, state?.draftState),
                stickerState = StickerStateReducer.reduceStickerState(action, state?.stickerState),
                previewState = reducePreviewState(action, state?.previewState, state),
                previewClipsState = PreviewClipsReducer.reduce(action, state?.previewClipsState),
                templateModel = reduceTemplate(action, state?.templateModel) ?: TemplateModel(),
                mediaModel = MediaModelReducer.reduce(action, state?.mediaModel, state),
                exitState = ExitReducer.reduce(action),
            )
        return newState
    }
}
