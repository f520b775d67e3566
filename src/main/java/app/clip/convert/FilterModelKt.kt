package app.clip.convert

import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.FilterModel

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
