/*
 * Callback for selecting a whole text model or one of its child texts; the child callback may
 * receive a null parent model.
 */
package sticker.text.listener

import app.template.edit.textmap.fold.TemplateEditSubTextModel
import app.template.edit.textmap.fold.TemplateEditTextModel

interface TextEditListener {
    fun onTextSelected(textModel: TemplateEditTextModel, rename: Int)

    fun onChildTextSelected(
        textModel: TemplateEditTextModel?,
        subTextModel: TemplateEditSubTextModel,
        select: Int
    )
}
