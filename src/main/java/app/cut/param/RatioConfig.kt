package app.cut.param

import android.util.Size
import app.edit.common.Drawables
import app.edit.common.StringRes2
import app.ratio.RatioIconUpdater
import app.util.DensityUtils
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import ratio.icon.RatioIconData

/**
 * Ratio picker settings. Items appear in the order createRatioItems lists them, with ORIGINAL
 * first, and each id string is distinct.
 */
object RatioConfig {

    /**
     * 比例选择的列表
     */
    val ratioItems: List<RatioIconData>
        get() {
            // Built on the first read and kept in ratioItemsValue, so every later read returns the
            // same list rather than building a new one.
            return ratioItemsValue ?: (RatioIconUpdater.createItems(createRatioItems()).apply {
                ratioItemsValue = this
            })
        }

    /**
     * Stays null until ratioItems is first read.
     */
    private var ratioItemsValue: List<RatioIconData>? = null

    /**
     * Converted from 50 by 55 dp to pixels once, when the object is first used, so later density
     * changes are not picked up.
     */
    val iconSize: Size = Size(
        DensityUtils.dpConverter.dpToPx(50f),
        DensityUtils.dpConverter.dpToPx(55f)
    )

    /**
     * 8 dp converted once; every item uses it as its top icon margin.
     */
    val itemSpacing: Int = DensityUtils.dpConverter.dpToPx(8f)

    /**
     * 创建比例选择的列表
     */
    private fun createRatioItems() = mutableListOf(
        RatioIconData(
            data = RatioTypeEnum.ORIGINAL,
            id = "ratio_original",
            name = StringRes2.ratio_item_name_free,
            iconRes = Drawables.icon_crop_proportion_original_picture,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            data = RatioTypeEnum.R16_9,
            id = "ratio_r16_9",
            name = StringRes2.ratio_item_name_16_9,
            iconRes = Drawables.icon_crop_proportion_16_9,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            data = RatioTypeEnum.R9_16,
            id = "ratio_r9_16",
            name = StringRes2.ratio_item_name_9_16,
            iconRes = Drawables.icon_crop_proportion_9_16,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            data = RatioTypeEnum.R1_1,
            id = "ratio_r1_1",
            name = StringRes2.ratio_item_name_1_1,
            iconRes = Drawables.icon_crop_proportion_1_1,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            data = RatioTypeEnum.R4_3,
            id = "ratio_r4_3",
            name = StringRes2.ratio_item_name_4_3,
            iconRes = Drawables.icon_crop_proportion_4_3,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            data = RatioTypeEnum.R3_4,
            id = "ratio_r3_4",
            name = StringRes2.ratio_item_name_3_4,
            iconRes = Drawables.icon_crop_proportion_3_4,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            data = RatioTypeEnum.R239_1,
            id = "ratio_r2.39_1",
            name = StringRes2.ratio_item_name_2_39_1,
            iconRes = Drawables.icon_crop_proportion_239_1,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            data = RatioTypeEnum.R2_1,
            id = "ratio_r2_1",
            name = StringRes2.ratio_item_name_2_1,
            iconRes = Drawables.icon_crop_proportion_2_1,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            data = RatioTypeEnum.R1_2,
            id = "ratio_r1_2",
            name = StringRes2.ratio_item_name_1_2,
            iconRes = Drawables.icon_crop_proportion_1_2,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),
    )
}
