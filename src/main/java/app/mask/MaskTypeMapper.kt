/*
 * Maps mask types to material id strings and back.
 */
package app.mask

import com.tencent.videocut.model.MaskType

object MaskTypeMapper {
    /**
     * No else branch, so every MaskType must have its own branch here or this stops compiling.
     */
    fun toMaterialId(type: MaskType): String = when (type) {
        MaskType.NULL -> "mask_none"
        MaskType.LINEAR -> "mask_line"
        MaskType.MIRROR -> "mask_mirror"
        MaskType.RECT -> "mask_rect"
        MaskType.OVAL -> "mask_circle"
        MaskType.STAR -> "mask_star"
        MaskType.MOON -> "mask_moon"
        MaskType.HEART -> "mask_heart"
    }

    /**
     * Null, "mask_none" and unknown ids all give NULL, so NULL round-trips through "mask_none".
     */
    fun fromMaterialId(materialId: String?): MaskType = when (materialId) {
        "mask_line" -> MaskType.LINEAR
        "mask_mirror" -> MaskType.MIRROR
        "mask_rect" -> MaskType.RECT
        "mask_circle" -> MaskType.OVAL
        "mask_star" -> MaskType.STAR
        "mask_moon" -> MaskType.MOON
        "mask_heart" -> MaskType.HEART
        else -> MaskType.NULL
    }
}
