/*
 * Holds a text sticker category's id, display name and report element id.
 */
package app.caption.download

import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId

data class TextStickerCategory(
    val categoryId: TextStickerCategoryId,
    val categoryName: String,
    val reportElementId: String,
)
