package app.clip.convert

import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.render.filter.AdjustFilterConstant
import com.tencent.videocut.render.filter.AdjustTypeEnum

/** True when any colour adjustment differs from neutral (0). */
fun ColorFilterModel.hasAdjustment(): Boolean =
    listOf(sharpen, brightness, contrast, hue, highlight, shadow, saturation, colorTemperature, grainSmudge, vibrance, highlightShadow, vignetting)
        .any { it != 0f }

/** A filter shows something: a look-up table with a file, or a colour adjustment. */
fun FilterModel.isValidFilter(): Boolean {
    val lut = lut
    val hasLut = lut != null && (lut.filePath.isNotEmpty() || lut.path.isNotEmpty())
    return hasLut || color?.hasAdjustment() == true
}

/** The neutral colour adjustment: each value at the middle of its AdjustFilterConstant range. */
fun ColorFilterModel.Companion.createDefault(): ColorFilterModel {
    val range = AdjustFilterConstant.adjustParamsRangeData
    fun mid(type: AdjustTypeEnum) = range.getValue(type).value
    return ColorFilterModel(
        sharpen = mid(AdjustTypeEnum.SHARPEN),
        brightness = mid(AdjustTypeEnum.BRIGHTNESS),
        contrast = mid(AdjustTypeEnum.CONTRAST),
        hue = mid(AdjustTypeEnum.HUE),
        highlight = mid(AdjustTypeEnum.HIGHLIGHT),
        shadow = mid(AdjustTypeEnum.SHADOW),
        saturation = mid(AdjustTypeEnum.SATURATION),
        colorTemperature = mid(AdjustTypeEnum.COLOUR_TEMPERATURE),
        grainSmudge = mid(AdjustTypeEnum.GRAIN),
        vibrance = mid(AdjustTypeEnum.VIBRANCE),
        highlightShadow = mid(AdjustTypeEnum.CLARITY),
        vignetting = mid(AdjustTypeEnum.VIGNETTE)
    )
}
