/*
 * Template reducer: UpdateTemplateAction replaces the template model; any other action keeps the
 * current one or creates a default.
 */
package app.edit.clip2

import app.edit.action.UpdateTemplateAction
import app.edit.core2.Action
import com.tencent.videocut.model.TemplateModel

/**
 * 模板数据
 */
fun reduceTemplate(action: Action, templateModel: TemplateModel?): TemplateModel? {
    return when(action) {
        is UpdateTemplateAction -> action.templateModel
        else -> templateModel ?: TemplateModel()
    }
}
