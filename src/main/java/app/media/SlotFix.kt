package app.media

import com.tencent.videocut.entity.template.TemplateCardEntity

/**
 * replace a null 'materialId' of each slot with an empty string
 */
fun TemplateCardEntity.fixSlotNullValue(): TemplateCardEntity {
    // Only null materialIds change, and the other slots are reused as they are.
    val slotArray = templateInfo.composedInfo.slotInfoList.map {
        if (it.materialId == null) it.copy(materialId = "") else it
    }
    // Builds a new entity and leaves the receiver unchanged.
    return copy(
        templateInfo = templateInfo.copy(
            composedInfo = templateInfo.composedInfo.copy(slotInfoList = slotArray)
        )
    )
}
