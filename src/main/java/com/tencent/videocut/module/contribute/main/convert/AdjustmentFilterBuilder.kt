/*
 * Fills a FilterModel.Builder from one template LUT/adjustment item and is passed where a builder
 * lambda is expected. It gives the filter a new uuid, then builds a LUT filter if the item has a
 * LUT part and a colour filter if it has an adjustment part. Both branches write start time,
 * duration and track index onto the same builder, so the adjustment timing wins when both parts
 * exist. Material names and file paths are looked up in the materials map by material ID.
 */
package com.tencent.videocut.module.contribute.main.convert

import app.model.builder.buildColorFilterModel
import app.model.builder.buildLutFilterModel
import app.model.builder.findMaterialNameBy
import app.model.builder.findMaterialPathBy
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.template.LutAdjustmentItem
import java.io.File

/**
 * The mark timestamp is passed to getAbsoluteStartTime to turn each effect's start into an
 * absolute start time.
 */
internal class AdjustmentFilterBuilder(
    private val item: LutAdjustmentItem,
    private val materials: Map<String, MaterialEntity>,
    private val timeMarkStamp: Long,
) : (FilterModel.Builder) -> Unit {
    override fun invoke(builder: FilterModel.Builder) {
        builder.uuid = newUuid()
        // The let block sets the builder's timing as a side effect and yields the LUT model; with
        // no LUT item, lut is set to null.
        builder.lut = item.lutItem?.let { info ->
            builder.startTimeUs = info.basicEffectInfo.getAbsoluteStartTime(timeMarkStamp)
            // A missing time range or track index falls back to 0.
            builder.durationUs = info.basicEffectInfo?.timeRange?.duration ?: 0
            builder.timeLineIndex = info.basicEffectInfo?.trackIndex ?: 0
            buildLutFilterModel {
                val id = info.basicEffectInfo?.materialID ?: ""
                name = findMaterialNameBy(materials, id)
                materialId = id
                // The LUT image is expected as source.png inside the material's folder, joined
                // with the platform separator.
                filePath = findMaterialPathBy(materials, id) + File.separator + "source.png"
                intensity = info.lutIntensity
            }
        }
        // This runs after the LUT block, so when both parts exist its timing replaces the LUT's
        // start, duration and track values.
        builder.color = item.adjustmentItem?.let { info ->
            builder.startTimeUs = info.basicEffectInfo.getAbsoluteStartTime(timeMarkStamp)
            builder.durationUs = info.basicEffectInfo?.timeRange?.duration ?: 0
            builder.timeLineIndex = info.basicEffectInfo?.trackIndex ?: 0
            buildColorFilterModel {
                brightness = info.brightValue
                contrast = info.contrastValue
                saturation = info.saturationValue
                vibrance = info.vibranceValue
                sharpen = info.sharpenValue
                // The template's clarity value is mapped to the model's highlightShadow field.
                highlightShadow = info.clarityValue
                highlight = info.highlightValue
                shadow = info.shadowValue
                colorTemperature = info.colorTempValue
                hue = info.tonalValue
                grainSmudge = info.grainValue
                vignetting = info.vignetteValue
            }
        }
    }
}
