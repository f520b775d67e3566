package shared.core.app.edit.base.state

import com.tencent.videocut.model.StickerModel

/**
 * The sticker part of a store's state that the text and sticker panels read: the selected
 * sticker, its type, whether a caption change applies to all captions and the last clicked
 * material.
 */
interface StickerIdProvider {
    val activeId: String?
    val type: StickerModel.Type
    val isApplyToAllCaption: Boolean
    val lastClickMaterialId: String
}
