package app.edit.action

import app.edit.core2.Action
import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel

/**
 * @param [textList] 文本列表
 */
data class ResetTextListAction(val textList: List<TextModel>) : Action
