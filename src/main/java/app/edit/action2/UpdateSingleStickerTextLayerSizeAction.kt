/*
 * Carries the text layer sizes for one sticker, identified by stickerId.
 */
package app.edit.action2

import com.tencent.tavcut.composition.model.component.Size

data class UpdateSingleStickerTextLayerSizeAction(val sizeList: List<Size>, val stickerId: String): EditorAction
