/*
 * Copies a mask onto a new type and shader, resetting its transform to SizeCalculator's default
 * and feather to zero, while other fields carry over.
 */
package app.download.stretch

import app.mask.SizeCalculator
import com.tencent.videocut.model.EffectShaderRes
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MaskType

fun MaskModel.replaceMask(dstType: MaskType, res: EffectShaderRes?): MaskModel {
    return copy(
        type = dstType,
        shader = res,
        transform = SizeCalculator.createDefaultTransform(),
        feather = 0f
    )
}
