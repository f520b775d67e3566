/*
 * Converts a mask model into a template MaskItem for a given time range. The mask type is mapped
 * to a material ID, and the position and mirror radius are derived from the transform through
 * sticker-position conversion and SizeCalculator.halfValue.
 */
package export.mask

import app.mask.MaskTypeMapper
import app.mask.SizeCalculator
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MaskType
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.contribute.main.exporter.keyframe.convertToStickerPosition
import com.tencent.videocut.template.BasicEffectInfo
import com.tencent.videocut.template.MaskItem
import com.tencent.videocut.template.Position
import com.tencent.videocut.template.TimeRange

internal fun MaskModel.convertToMaskItem(range: TimeRange): MaskItem {
    return MaskItem(
        basicEffectInfo = BasicEffectInfo(
            materialID = MaskTypeMapper.toMaterialId(type),
            timeRange = range
        ),
        position = transform?.toMaskPosition(type),
        feather = feather,
        invert = inverse,
        mirrorRadius = transform.getClampedScaleY(),
        rectRadius = radius
    )
}

/**
 * Uses the converted scaleY, or 0.25 when the transform or its converted position is null, then
 * applies halfValue.
 */
fun Transform?.getClampedScaleY(): Float {
    return with(SizeCalculator) { (this@getClampedScaleY?.convertToStickerPosition()?.scaleY ?: 0.25F).halfValue() }
}

fun Transform?.toMaskPosition(type: MaskType?): Position? {
    // Without a mask type there is no position, even when a transform exists.
    if (type == null) return null

    // A null transform also yields a null position.
    return this?.convertToStickerPosition()?.run {
        if (type == MaskType.MIRROR) {
            // 镜像蒙版的缩放固定为1
            return copy(scale = 1f, scaleX = 1f, scaleY = 1f)
        }
        copy(
            scale = with(SizeCalculator) { scale.halfValue() },
            scaleX = with(SizeCalculator) { scaleX.halfValue() },
            scaleY = with(SizeCalculator) { scaleY.halfValue() }
        )
    }
}
