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
        val s0 = state

        // Every sub-reducer sees every action and a new state is built each call. audioMaterial is
        // never changed by any action, only defaulted to empty.
        return TemplateContributeState(
            page = PageTypeReducer.reduce(action, s0?.page),
            materialChangeType = MaterialChangeTypeReducer.reduce(action, s0?.materialChangeType),
            videoMaterial = TextDataListReducer.reduce(action, s0?.videoMaterial),
            textState = TextStateReducer.reduce(action, s0?.textState),
            audioMaterial = TextDataListDefaults.orEmptyTextData(s0?.audioMaterial),
            videoPreviewState = LockStateReducer.reduce(action, s0?.videoPreviewState),
            templateMaterialLockSettingState = TimeRangeReducer.reduce(action, s0?.templateMaterialLockSettingState),
            descriptionSettingState = PreviewStateReducer.reduce(action, s0?.descriptionSettingState),
            templatePublishState = PublishStateReducer.reduce(action, s0?.templatePublishState),
            coverSelectState = CoverStateReducer.reduce(action, s0?.coverSelectState),
        )
    }
}
