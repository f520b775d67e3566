/*
 * Collects the publish info: title, description, final cover path and publish status.
 * Initialisation fills the first three from the contribution info, or changes nothing when that
 * info is null, and later actions overwrite single fields. A status update equal to the current
 * one returns the same instance instead of a copy.
 */
package template.state.reducer

import app.edit.core2.Action
import quaverio.action.GenerateCoverPathAction
import quaverio.action.PublishStatusUpdate
import quaverio.action.SetTemplateDescriptionAction
import quaverio.action.SetTitleAction
import quaverio.action.TemplateInitAction
import template.contribute.state.TemplatePublishState

/**
 * 发布信息 Reducer（标题/简介/最终封面/状态）
 */
object PublishStateReducer {
    fun reduce(action: Action, state: TemplatePublishState?): TemplatePublishState {
        val current = state ?: TemplatePublishState()
        return when (action) {
            is TemplateInitAction -> {
                action.contributeInfo?.let { current.copy(title = it.title, description = it.desc, finalCoverPath = it.coverPath) } ?: current
            }
            is GenerateCoverPathAction -> current.copy(finalCoverPath = action.coverPath)
            is SetTitleAction -> current.copy(title = action.title)
            is SetTemplateDescriptionAction -> current.copy(description = action.desc)
            is PublishStatusUpdate -> if (current.publishStatus == action.status) current else current.copy(publishStatus = action.status)
            else -> current
        }
    }
}
