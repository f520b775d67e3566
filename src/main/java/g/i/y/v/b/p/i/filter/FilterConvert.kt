/*
 * Turns a filter model into template items, where the LUT and adjustment parts share a basic
 * effect info whose time range can fall back to a range supplied by the caller.
 */
package g.i.y.v.b.p.i.filter

import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.template.AdjustmentItem
import com.tencent.videocut.template.BasicEffectInfo
import com.tencent.videocut.template.LutAdjustmentItem
import com.tencent.videocut.template.LutItem
import com.tencent.videocut.template.TimeRange

/**
 * filterModel转换为LutAdjustmentItem
 *
 */
fun FilterModel.toLutAdjustmentItem(range: TimeRange?): LutAdjustmentItem {
    // The wrapper is always created, but without color its adjustment part is null, and without
    // lut its LUT part is null.
    return LutAdjustmentItem(toLutItem(range), toAdjustmentItem(range))
}

/**
 * filterModel转换为AdjustmentItem
 *
 */
fun FilterModel.toAdjustmentItem(range: TimeRange?): AdjustmentItem? {
    val color = color ?: return null
    // The hue value feeds the tonal field and highlightShadow feeds clarity, which matches the
    // clarity check in needsAdjustmentV2.
    return AdjustmentItem(
        basicEffectInfo = toBaseEffectInfo(range),
        brightValue = color.brightness,
        contrastValue = color.contrast,
        saturationValue = color.saturation,
        colorTempValue = color.colorTemperature,
        tonalValue = color.hue,
        sharpenValue = color.sharpen,
        highlightValue = color.highlight,
        shadowValue = color.shadow,
        grainValue = color.grainSmudge,
        vibranceValue = color.vibrance,
        clarityValue = color.highlightShadow,
        vignetteValue = color.vignetting
    )
}

/**
 * filterModel转换为LutItem
 *
 */
fun FilterModel.toLutItem(range: TimeRange?): LutItem? {
    val lut = lut ?: return null
    return LutItem(
        basicEffectInfo = toBaseEffectInfo(range),
        lutIntensity = lut.intensity
    )
}

/**
 * filterModel转换为BaseEffectInfo
 *
 */
fun FilterModel.toBaseEffectInfo(range: TimeRange?): BasicEffectInfo {
    var trange = toTimeRange()
    // A duration of zero or less, such as durationUs 0, is replaced by the given range when there
    // is one; otherwise the model's own range is kept.
    if (trange.duration <= 0L && range != null) {
        trange = range
    }
    // The material id comes from the LUT and is empty without one.
    return BasicEffectInfo(
        lut?.materialId ?: "",
        trange,
        timeLineIndex
    )
}

/**
 *  filterModel转换为TimeRange
 */
fun FilterModel.toTimeRange(): TimeRange {
    return TimeRange(startTimeUs, durationUs)
}
