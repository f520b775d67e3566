/*
 * Resolves the Font for a text item synchronously. TEXT stickers with the default material take
 * fontMaterialId, or fontFamily when that is empty. All others look up a font material by family
 * and strength on the IO dispatcher.
 */
package com.tencent.videocut.module.contribute.main.exporter.text

import com.tencent.videocut.base.edit.common.font.FontManager
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.template.Font
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

fun TextItem.getFont(
    type: StickerModel.Type,
    stickerMaterialId: String,
    fontMaterialId: String,
): Font {
    // runBlocking holds the calling thread until the font is resolved, including the IO lookup.
    return runBlocking {
        val font = if (type == StickerModel.Type.TEXT && stickerMaterialId == "default_material") {
            Font(fontMaterialId.ifEmpty { fontFamily }, "")
        } else {
            withContext(Dispatchers.IO) {
                val newId = FontManager.fetchMaterial(
                    fontFamily, fontStrength.toString()
                )?.id ?: ""
                // 字体找不到，所以取花字内部的字体为默认字体
                Font(newId.ifEmpty { fontMaterialId }, "")
            }
        }
        return@runBlocking font
    }

}
