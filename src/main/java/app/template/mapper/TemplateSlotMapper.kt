package app.template.mapper

import com.tencent.videocut.entity.template.SlotDetail
import com.tencent.videocut.model.TemplateSlotModel

/**
 * durationUs keeps the slot's microsecond value without conversion.
 */
fun SlotDetail.toTemplateSlotModel() = TemplateSlotModel(
    slotID = slotID,
    slotType = slotType,
    isReplaceable = canReplace(),
    durationUs = durationUs,
    resourceURL = resourceURL,
    desc = desc
)
