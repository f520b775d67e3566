/*
 * Pairs a template slot with the media path, selection start, media type and scene type chosen for
 * it.
 */
package app.edit.slot

import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.TemplateSlotModel

data class SlotMediaData(
    val slotDetail: TemplateSlotModel,
    val mediaPath: String,
    val selectStart: Long,
    val type: MediaType,
    val sceneType: Int,
) {
    companion object
}
