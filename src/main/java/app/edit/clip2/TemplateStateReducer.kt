package app.edit.clip2

import app.edit.core2.Action
import app.editor.state.TemplateEditState

object TemplateStateReducer {
    fun reduceTemplateState(
        action: Action,
        state: TemplateEditState?,
    ): TemplateEditState {
        // Every sub-reducer gets the same action and the previous full state, never another
        // reducer's new output. For example, previewState checks stickers in the old mediaModel.
        // exitState is derived from the action alone.
        val newState =
            TemplateEditState(
                menuState = MenuReducer.reduce(action, state?.menuState),
                detailFragmentState = DetailReducer.reduce(action, state?.detailFragmentState),
                recordState = RecordReducer.reduce(action, state?.recordState),
                textEditState = TextEditReducer.reduce(action, state),
                timelineState = TimelineReducer.reduce(action, state?.timelineState),
                mediaCutState = SlotEditReducer.reduce(action, state?.mediaCutState),
                functionApplyState = FunctionReducer.reduce(action, state?.functionApplyState),
                draftState = DraftReducer.reduce(action, state?.draftState),
                stickerState = ToolbarStateReducer.reduceToolbarState(action, state?.stickerState),
                previewState = reduceEditState(action, state?.previewState, state),
                templateModel = reduceTemplate(action, state?.templateModel),
                mediaModel = MediaModelReducer.reduce(action, state?.mediaModel, state),
                exitState = ExitReducer.reduce(action),
            )
        return newState
    }
}
