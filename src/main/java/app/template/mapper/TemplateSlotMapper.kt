package app.template.mapper

import com.tencent.videocut.entity.template.SlotDetail
import com.tencent.videocut.model.TemplateSlotModel

/**
 * itemDuration keeps the microsecond value of durationUs without conversion.
 */
fun SlotDetail.toTemplateSlotModel() = TemplateSlotModel(
    slotID = slotID,
    slotType = slotType,
    canReplace = canReplace(),
    itemDuration = durationUs,
    defaultResource = resourceURL,
    desc = desc
)
