/*
 * Maps sticker text into template edit models. Editable sub-texts skip preset-empty items and are
 * numbered densely. getEditableTextIndexList gives each original item that same number, or -1, so
 * indices line up between the two.
 */
package app.template.model

import app.edit.util.StickerTextUtils
import app.template.edit.textmap.fold.TemplateEditSubTextModel as SubTextModel
import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem

fun StickerModel.getEditableTextIndexList(): List<Int> {
    var hashIndex = 0
    return textItems.map {
        if (it.isPresetEmpty) {
            return@map -1
        }
        // Postfix increment returns the old count, so items [A, empty, B] map to [0, -1, 1].
        hashIndex++
    }
}

fun StickerModel.toTemplateEditTextModel(): TextModel {
    // Clamps the stay offset into 0..duration: offset 5000 with duration 3000 gives 3000, and a
    // negative offset gives 0.
    val shownEnd = if (playEndStayOffset >= 0) {
        if (playEndStayOffset > duration) duration else playEndStayOffset
    } else {
        0L
    }
    val displayText = StickerTextUtils.joinTextItems(textItems, actionType)
    return TextModel(
        uuid = uuid,
        startTime = startTime,
        playEndStayOffset = shownEnd,
        duration = duration,
        content = displayText,
        childTexts = buildTextItems(uuid, textItems),
        captionInfo = captionInfo,
        actionType = actionType,
    )
}

fun buildTextItems(parentId: String, textItems: List<TextItem>): List<SubTextModel> {
    return textItems.filter {
        !it.isPresetEmpty
    }.mapIndexed { index: Int, textItem: TextItem ->
        SubTextModel(
            parentId = parentId,
            index = index,
            content = textItem.text,
            maxLength = textItem.maxLength
        )
    }
}
