package template.state.reducer

import app.edit.core2.Action
import template.contribute.state.TemplateContributeState

/**
 * 顶层 Reducer：聚合各领域子 Reducer
 */
object AppStateReducer {
    fun reduce(action: Action, state: TemplateContributeState?): TemplateContributeState {
        // A null state means the first reduce, and each sub-reducer then starts from its own
        // defaults.
        // Every sub-reducer sees every action and a new state is built each call. videoPath and
        // audioMaterial are never changed by any action, only carried over or defaulted to empty.
        return TemplateContributeState(
            videoPath = state?.videoPath.orEmpty(),
            page = PageTypeReducer.reduce(action, state?.page),
            materialChangeType = MaterialChangeTypeReducer.reduce(action, state?.materialChangeType),
            videoMaterial = TextDataListReducer.reduce(action, state?.videoMaterial),
            textState = TextStateReducer.reduce(action, state?.textState),
            audioMaterial = TextDataListDefaults.orEmptyTextData(state?.audioMaterial),
            videoPreviewState = LockStateReducer.reduce(action, state?.videoPreviewState),
            templateMaterialLockSettingState = TimeRangeReducer.reduce(action, state?.templateMaterialLockSettingState),
            descriptionSettingState = PreviewStateReducer.reduce(action, state?.descriptionSettingState),
            templatePublishState = PublishStateReducer.reduce(action, state?.templatePublishState),
            coverSelectState = CoverStateReducer.reduce(action, state?.coverSelectState),
        )
    }
}
