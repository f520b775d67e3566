/*
 * Converts the protocol composed-info message into the template entity, mapping each slot through
 * toSlotDetail and each included material value through toBriefMetaMaterial, keeping the map keys.
 */
package app.download.status

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMaterialComposedInfo
import com.tencent.videocut.entity.template.MaterialComposedInfo

fun stMaterialComposedInfo.toMaterialComposedInfo(): MaterialComposedInfo = MaterialComposedInfo(
    videoDurationUs = videoDuration,
    includeMIDList = includeMIDListList,
    abilityList = abilityListList,
    thumbResolution = thumbResolution,
    slotInfoList = slotInfoListList.map { it.toSlotDetail() },
    includeMaterialInfo = includeMaterialInfoMap.mapValues { it.value.toBriefMetaMaterial() }
)
