/*
 * Maps MaterialType between the picker and model enums in both directions, each constant to its
 * same-named counterpart.
 */
package app.res4

import com.tencent.videocut.model.MaterialType
import com.tencent.videocut.picker.MaterialType as PickerMaterialType

/**
 * There is no else branch, so adding a constant to either enum stops compilation until it is
 * mapped here.
 */
fun PickerMaterialType.toModelMaterialType(): MaterialType {
    return when (this) {
        PickerMaterialType.IP_MATERIAL -> MaterialType.IP_MATERIAL
        PickerMaterialType.COMMON_MATERIAL -> MaterialType.COMMON_MATERIAL
        PickerMaterialType.LOCAL_ALBUM -> MaterialType.LOCAL_ALBUM
    }
}

fun MaterialType.toMaterialType(): PickerMaterialType {
    return when (this) {
        MaterialType.IP_MATERIAL -> PickerMaterialType.IP_MATERIAL
        MaterialType.COMMON_MATERIAL -> PickerMaterialType.COMMON_MATERIAL
        MaterialType.LOCAL_ALBUM -> PickerMaterialType.LOCAL_ALBUM
    }
}
