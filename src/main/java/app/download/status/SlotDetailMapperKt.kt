package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stSlotDetail
import com.tencent.videocut.entity.template.SlotDetail

fun stSlotDetail.toSlotDetail(): SlotDetail {
    // Nullable strings become empty through orEmpty; resourceURL maps to url and videoID to
    // feedId.
    return SlotDetail(
        slotID = slotID.orEmpty(),
        slotType = slotType,
        isReplace = isReplace,
        duration = duration,
        url = resourceURL.orEmpty(),
        desc = desc.orEmpty(),
        feedId = videoID.orEmpty(),
        materialId = materialID.orEmpty(),
        from = from
    )
}
