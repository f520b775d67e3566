package app.res4

import com.tencent.videocut.entity.template.SlotDetail

/**
 * slotDetail is fixed. mediaData is mutable and starts as null.
 */
data class SlotMediaDataWrapper(
    val slotDetail: SlotDetail,
    var mediaData: MediaData? = null
)
