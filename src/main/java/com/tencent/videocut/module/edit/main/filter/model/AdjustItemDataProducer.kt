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

object AdjustItemDataProducer {

    /**
     * Builds the adjust panel items, one per adjustment type, each with its slider range, icon,
     * title and report callback.
     */
    fun createItems(ctx: Context): Map<AdjustTypeEnum, AdjustFilterItem> {
        // LinkedHashMap keeps insertion order, so iterating the result yields the items in the
        // order they are put below.
        return LinkedHashMap<AdjustTypeEnum, AdjustFilterItem>().apply {
            // 亮度
            val type = AdjustTypeEnum.BRIGHTNESS
            // The icon is a theme attribute resolved against ctx, so the resource id depends on
            // the theme of the context passed in.
            val resId = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_brightness_icon, ctx)
            val title = ctx.getString(StringResources.filter_brightness)
            // Report ids do not always match the type name (brightness is reported as exposure).
            // Changing them changes the reported element.
            val elementId = "filter_adjust_exposure"
            // Two-sided adjustments use -100..100 with percentMax 50; every item starts at
            // defIntensity 0.
            put(
                type,
                AdjustFilterItem(
                    type = type,
                    icon = resId,
                    title = title,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type, elementId)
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
                    type = type2,
                    icon = resId2,
                    title = title2,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type2, elementId2)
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
                    type = type3,
                    icon = resId3,
                    title = title3,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type3, elementId3)
                )
            )

            // 自然饱和度
            val type4 = AdjustTypeEnum.VIBRANCE
            // A fixed drawable, not a theme attribute, so this icon does not follow the context
            // theme.
            val resId4 = DrawableIds.icon_filter_adjust_natural_saturation
            val title4 = ctx.getString(StringResources.filter_vibrance)
            val elementId4 = "filter_adjust_vibrance"
            put(
                type4,
                AdjustFilterItem(
                    type = type4,
                    icon = resId4,
                    title = title4,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type4, elementId4)
                )
            )

            // 锐化
            val type5 = AdjustTypeEnum.SHARPEN
            val resId5 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_sharpen_icon, ctx)
            val title5 = ctx.getString(StringResources.filter_sharpen)
            val elementId5 = "filter_adjust_sharpness"
            // One-sided adjustments (sharpen, clarity, grain) use 0..100 with percentMax 25
            // instead of 50.
            put(
                type5,
                AdjustFilterItem(
                    type = type5,
                    icon = resId5,
                    title = title5,
                    min = 0,
                    max = 100,
                    percentMin = 0,
                    percentMax = 25,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type5, elementId5)
                )
            )

            // 清晰度
            val type6 = AdjustTypeEnum.CLARITY
            val resId6 = DrawableIds.icon_filter_adjust_clarity
            val title6 = ctx.getString(StringResources.filter_clarity)
            val elementId6 = "filter_adjust_definition"
            put(
                type6,
                AdjustFilterItem(
                    type = type6,
                    icon = resId6,
                    title = title6,
                    min = 0,
                    max = 100,
                    percentMin = 0,
                    percentMax = 25,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type6, elementId6)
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
                    type = type7,
                    icon = resId7,
                    title = title7,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type7, elementId7)
                )
            )

            // 阴影
            val type8 = AdjustTypeEnum.SHADOW
            val resId8 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_shadow_icon, ctx)
            val title8 = ctx.getString(StringResources.filter_shadow)
            // Shadow is reported as "filter_adjust_shade".
            val elementId8 = "filter_adjust_shade"
            put(
                type8,
                AdjustFilterItem(
                    type = type8,
                    icon = resId8,
                    title = title8,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type8, elementId8)
                )
            )

            // 色温
            val type9 = AdjustTypeEnum.COLOUR_TEMPERATURE
            val resId9 = ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_filter_adjust_parameter_colorTemperature_icon, ctx)
            val title9 = ctx.getString(StringResources.filter_colour_temperature)
            // Colour temperature is reported as "filter_adjust_warmth".
            val elementId9 = "filter_adjust_warmth"
            put(
                type9,
                AdjustFilterItem(
                    type = type9,
                    icon = resId9,
                    title = title9,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type9, elementId9)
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
                    type = type10,
                    icon = resId10,
                    title = title10,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type10, elementId10)
                )
            )

            // 颗粒
            val type11 = AdjustTypeEnum.GRAIN
            val resId11 = DrawableIds.icon_filter_adjust_granule
            val title11 = ctx.getString(StringResources.filter_grain)
            val elementId11 = "filter_adjust_noise"
            put(
                type11,
                AdjustFilterItem(
                    type = type11,
                    icon = resId11,
                    title = title11,
                    min = 0,
                    max = 100,
                    percentMin = 0,
                    percentMax = 25,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type11, elementId11)
                )
            )

            // 暗角
            val type12 = AdjustTypeEnum.VIGNETTE
            val resId12 = DrawableIds.icon_filter_adjust_vignette
            val title12 = ctx.getString(StringResources.filter_vignette)
            val elementId12 = "filter_adjust_vignette"
            put(
                type12,
                AdjustFilterItem(
                    type = type12,
                    icon = resId12,
                    title = title12,
                    min = -100,
                    max = 100,
                    percentMin = 0,
                    percentMax = 50,
                    defIntensity = 0.0F,
                    reportCallback = createReportCallback(type12, elementId12)
                )
            )
        }
    }

    /**
     * The returned lambda captures only type and elementId. type.toString() is sent with every
     * report, so renaming an enum constant can change the reported value.
     */
    fun createReportCallback(type: AdjustTypeEnum, elementId: String): (View) -> Unit {
        return { ElementReporter.report(it, elementId, type.toString()) }
    }
}
