/*
 * Carries a read-only text model list, a uuid and an isFromTextList flag as a preview action.
 */
package app.edit.action

import app.edit.action2.PreviewAction
import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel

data class TextListStatusChangeAction(
    val textList: List<TextModel>,
    val uuid: String,
    val isFromTextList: Boolean
) : PreviewAction
