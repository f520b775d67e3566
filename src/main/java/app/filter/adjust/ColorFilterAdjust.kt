/*
 * Maps each adjust type to the matching ColorFilterModel field, so one slider's current value can
 * be read by type.
 */
package app.filter.adjust

import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.render.filter.AdjustTypeEnum

fun ColorFilterModel.getAdjustParams(type: AdjustTypeEnum) = when (type) {
    AdjustTypeEnum.BRIGHTNESS -> brightness
    AdjustTypeEnum.CONTRAST -> contrast
    AdjustTypeEnum.SATURATION -> saturation
    AdjustTypeEnum.HIGHLIGHT -> highlight
    AdjustTypeEnum.SHADOW -> shadow
    AdjustTypeEnum.COLOUR_TEMPERATURE -> colorTemperature
    AdjustTypeEnum.HUE -> hue
    AdjustTypeEnum.SHARPEN -> sharpen
    AdjustTypeEnum.GRAIN -> grainSmudge
    AdjustTypeEnum.VIBRANCE -> vibrance
    // CLARITY reads highlightShadow and GRAIN reads grainSmudge. The when has no else branch, so
    // every AdjustTypeEnum constant must stay listed.
    AdjustTypeEnum.CLARITY -> highlightShadow
    AdjustTypeEnum.VIGNETTE -> vignetting
}
