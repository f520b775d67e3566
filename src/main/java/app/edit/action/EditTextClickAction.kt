package app.edit.action

import app.edit.action2.PreviewAction
import app.template.edit.textmap.fold.TemplateEditSubTextModel as SubTextModel

/**
 * @Description 编辑页内容贴纸点击操作
 */
data class EditTextClickAction(val editingSubText: SubTextModel?, val position: Int, val uuid: String) : PreviewAction
