/*
 * Maps a slot detail message to a SlotDetail, passing duration through as durationUs and
 * materialID as materialId, with the other fields kept under their own names.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.videocut.entity.template.SlotDetail

fun stSlotDetail.toSlotDetail(): SlotDetail {
    // Nullable strings become empty through orEmpty.
    return SlotDetail(
        slotID = slotID.orEmpty(),
        slotType = slotType,
        isReplace = isReplace,
        durationUs = duration,
        resourceURL = resourceURL.orEmpty(),
        desc = desc.orEmpty(),
        videoID = videoID.orEmpty(),
        materialId = materialID.orEmpty(),
        from = from
    )
}
