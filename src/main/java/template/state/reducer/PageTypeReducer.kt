/*
 * Tracks the current page, starting at MATERIAL_LOCK. Besides explicit page changes, a generated
 * cover path moves to TEMPLATE_INFO_SETTING and publishing moves to PUBLISHING_TEMPLATE. Finishing
 * cover selection moves to its target page only when the action gives one.
 */
package template.state.reducer

import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import quaverio.action.FinishSelectCoverClickAction
import quaverio.action.GenerateCoverPathAction
import quaverio.action.TemplatePageChangeAction
import quaverio.action.TemplatePublishClickAction

/**
 * 页面类型 Reducer
 */
object PageTypeReducer {
    fun reduce(action: Action, type: TemplatePageType?): TemplatePageType {
        val current = type ?: TemplatePageType.MATERIAL_LOCK
        return when (action) {
            is TemplatePageChangeAction -> action.pageType
            is GenerateCoverPathAction -> TemplatePageType.TEMPLATE_INFO_SETTING
            is FinishSelectCoverClickAction -> action.toPageType ?: current
            is TemplatePublishClickAction -> TemplatePageType.PUBLISHING_TEMPLATE
            else -> current
        }
    }
}
