/*
 * Builds the entries for the filter adjust panel: twelve AdjustFilterItem objects, one for each
 * AdjustTypeEnum value listed here. createItems is the only part that reads resources. For each
 * type it takes an icon, which is either resolved from a theme attribute through ThemeUtil or
 * taken as a fixed drawable from DrawableIds. It then loads a localized title from ctx, fills in
 * the numeric slider fields and attaches a listener made by createReportCallback. Every call
 * returns a new map with new listeners, using the theme and locale of the ctx passed at that
 * moment.
 */
package com.tencent.videocut.module.edit.main.filter.model

import android.content.Context
import android.view.View
import app.download.ui.DrawableIds
import app.edit.core.EditColorIds
import app.edit.core.StringResources
import app.filter.model.AdjustFilterItem
import app.report7.ElementReporter
import app.util.ThemeUtil
import com.tencent.videocut.render.filter.AdjustTypeEnum

/**
 * Holds no fields, so createItems can be called from any screen, and repeated calls never share
 * item instances.
 */
object AdjustItemDataProducer {

    /**
     * Returns the items keyed by type, in the order they should be shown. There are two shapes.
     * BRIGHTNESS, CONTRAST, SATURATION, VIBRANCE, HIGHLIGHT, SHADOW, COLOUR_TEMPERATURE, HUE and
     * VIGNETTE get defaultValue -100, maxValue 100, minValue 0 and sortOrder 50. SHARPEN, CLARITY
     * and GRAIN get defaultValue 0, maxValue 100, minValue 0 and sortOrder 25. Adding a type means
     * adding one more put block here, because a type left out never appears in the map.
     */
    fun createItems(ctx: Context): Map<AdjustTypeEnum, AdjustFilterItem> {
        // A LinkedHashMap keeps insertion order, so callers that iterate the map see the types in
        // the order of the put calls below; putting the same key twice would replace the item but
        // keep its first position.
        return LinkedHashMap<AdjustTypeEnum, AdjustFilterItem>().apply {
            // 亮度
            val type = AdjustTypeEnum.BRIGHTNESS
            // The icon comes from a theme attribute, so it is resolved against ctx's theme and can
            // differ from one theme to another.
            val resId = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_brightness_icon, ctx)
            // The title is read from string resources at this point, so a later locale change is
            // only picked up by calling createItems again.
            val title = ctx.getString(StringResources.filter_brightness)
            // The reporting element id need not match the type name (here exposure for
            // BRIGHTNESS); this string is the id that gets reported, and the type only goes along
            // as its toString() text.
            val elementId = "filter_adjust_exposure"
            // Two-sided adjustments use -100..100 with sortOrder 50; every item starts at
            // intensity 0.
            put(
                type,
                AdjustFilterItem(
                    adjustType = type,
                    idRes = resId,
                    name = title,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type, elementId)
                )
            )

            // 对比度
            val type2 = AdjustTypeEnum.CONTRAST
            val resId2 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_contrast_icon, ctx)
            val title2 = ctx.getString(StringResources.filter_contrast)
            val elementId2 = "filter_adjust_contrast"
            put(
                type2,
                AdjustFilterItem(
                    adjustType = type2,
                    idRes = resId2,
                    name = title2,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type2, elementId2)
                )
            )

            // 饱和度
            val type3 = AdjustTypeEnum.SATURATION
            val resId3 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_saturation_icon, ctx)
            val title3 = ctx.getString(StringResources.filter_saturation)
            val elementId3 = "filter_adjust_saturation"
            put(
                type3,
                AdjustFilterItem(
                    adjustType = type3,
                    idRes = resId3,
                    name = title3,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type3, elementId3)
                )
            )

            // 自然饱和度
            val type4 = AdjustTypeEnum.VIBRANCE
            // Unlike the themed icons above, VIBRANCE uses a fixed drawable id, so its icon stays
            // the same under every theme.
            val resId4 = DrawableIds.icon_filter_adjust_natural_saturation
            val title4 = ctx.getString(StringResources.filter_vibrance)
            val elementId4 = "filter_adjust_vibrance"
            put(
                type4,
                AdjustFilterItem(
                    adjustType = type4,
                    idRes = resId4,
                    name = title4,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type4, elementId4)
                )
            )

            // 锐化
            val type5 = AdjustTypeEnum.SHARPEN
            val resId5 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_sharpen_icon, ctx)
            val title5 = ctx.getString(StringResources.filter_sharpen)
            // The twelve element ids in this map are all distinct, so clicks on each item are
            // reported separately.
            val elementId5 = "filter_adjust_sharpness"
            // One-sided adjustments (sharpen, clarity, grain) use 0..100 with sortOrder 25
            // instead of 50.
            put(
                type5,
                AdjustFilterItem(
                    adjustType = type5,
                    idRes = resId5,
                    name = title5,
                    defaultValue = 0,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 25,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type5, elementId5)
                )
            )

            // 清晰度
            val type6 = AdjustTypeEnum.CLARITY
            // CLARITY also uses a fixed drawable rather than a theme attribute.
            val resId6 = DrawableIds.icon_filter_adjust_clarity
            val title6 = ctx.getString(StringResources.filter_clarity)
            // CLARITY is reported as definition, not clarity.
            val elementId6 = "filter_adjust_definition"
            put(
                type6,
                AdjustFilterItem(
                    adjustType = type6,
                    idRes = resId6,
                    name = title6,
                    defaultValue = 0,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 25,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type6, elementId6)
                )
            )

            // 高光
            val type7 = AdjustTypeEnum.HIGHLIGHT
            val resId7 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_highlight_icon, ctx)
            val title7 = ctx.getString(StringResources.filter_highlight)
            val elementId7 = "filter_adjust_highlight"
            put(
                type7,
                AdjustFilterItem(
                    adjustType = type7,
                    idRes = resId7,
                    name = title7,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type7, elementId7)
                )
            )

            // 阴影
            val type8 = AdjustTypeEnum.SHADOW
            val resId8 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_shadow_icon, ctx)
            val title8 = ctx.getString(StringResources.filter_shadow)
            // The report id for SHADOW is shade.
            val elementId8 = "filter_adjust_shade"
            put(
                type8,
                AdjustFilterItem(
                    adjustType = type8,
                    idRes = resId8,
                    name = title8,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type8, elementId8)
                )
            )

            // 色温
            val type9 = AdjustTypeEnum.COLOUR_TEMPERATURE
            val resId9 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_colorTemperature_icon, ctx)
            val title9 = ctx.getString(StringResources.filter_colour_temperature)
            // COLOUR_TEMPERATURE is reported as warmth.
            val elementId9 = "filter_adjust_warmth"
            put(
                type9,
                AdjustFilterItem(
                    adjustType = type9,
                    idRes = resId9,
                    name = title9,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type9, elementId9)
                )
            )

            // 色调
            val type10 = AdjustTypeEnum.HUE
            val resId10 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_tone_icon, ctx)
            val title10 = ctx.getString(StringResources.filter_hue)
            val elementId10 = "filter_adjust_hue"
            put(
                type10,
                AdjustFilterItem(
                    adjustType = type10,
                    idRes = resId10,
                    name = title10,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type10, elementId10)
                )
            )

            // 颗粒
            val type11 = AdjustTypeEnum.GRAIN
            // Fixed drawable, so this icon does not follow the theme.
            val resId11 = DrawableIds.icon_filter_adjust_granule
            val title11 = ctx.getString(StringResources.filter_grain)
            // GRAIN is reported as noise; it belongs to the group with default 0 and sortOrder 25,
            // like SHARPEN and CLARITY.
            val elementId11 = "filter_adjust_noise"
            put(
                type11,
                AdjustFilterItem(
                    adjustType = type11,
                    idRes = resId11,
                    name = title11,
                    defaultValue = 0,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 25,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type11, elementId11)
                )
            )

            // 暗角
            val type12 = AdjustTypeEnum.VIGNETTE
            // VIGNETTE has a fixed drawable like GRAIN, but it takes the -100 default and
            // sortOrder 50 of the larger group.
            val resId12 = DrawableIds.icon_filter_adjust_vignette
            val title12 = ctx.getString(StringResources.filter_vignette)
            val elementId12 = "filter_adjust_vignette"
            put(
                type12,
                AdjustFilterItem(
                    adjustType = type12,
                    idRes = resId12,
                    name = title12,
                    defaultValue = -100,
                    maxValue = 100,
                    minValue = 0,
                    sortOrder = 50,
                    intensity = 0.0F,
                    clickListener = createReportCallback(type12, elementId12)
                )
            )
        }
    }

    /**
     * Builds a click handler that captures type and elementId. Nothing is reported when the
     * handler is created. Each time it is invoked, it passes the clicked view, elementId and
     * type.toString() to ElementReporter.report. Every call returns a new lambda, so items never
     * share listeners.
     */
    fun createReportCallback(type: AdjustTypeEnum, elementId: String): (View) -> Unit {
        return { ElementReporter.report(it, elementId, type.toString()) }
    }
}
