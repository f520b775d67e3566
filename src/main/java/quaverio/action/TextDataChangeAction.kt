/*
 * Action carrying a new text material list, a material id, text items keyed by string, and the
 * kind of change made.
 */
package quaverio.action

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.reaction.MaterialChangeType
import com.tencent.videocut.template.StickerItem

data class TextDataChangeAction(
    val textData: List<TemplateMaterialModel>,
    val materialId: String,
    val textItems: Map<String, StickerItem>,
    val changeType: MaterialChangeType,
) : Action
