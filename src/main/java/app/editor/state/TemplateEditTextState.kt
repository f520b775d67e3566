/*
 * Describes the text-editing panel: the list of text models, and which sub-text is being edited at
 * which position. Both of those stay null while nothing is being edited.
 */
package app.editor.state

import app.edit.core2.AppState
import app.template.edit.textmap.fold.TemplateEditSubTextModel as SubTextModel
import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.edit.quaverio.EditTextFrom

data class TemplateEditTextState(
    val textList: List<TextModel> = emptyList(),
    val editingSubText: SubTextModel? = null,
    val editingPosition: Int? = null,
    val transY: Float = 0f,
    val editTextFrom: EditTextFrom = EditTextFrom.FROM_OTHER,
    val videoCaptionTemplate: StickerModel? = null,
) : AppState
