/*
 * Supplies the aspect-ratio options for the crop screen as a list of RatioIconData, together with
 * a shared icon size and spacing in pixels. The list is built on the first read of ratioItems.
 * createRatioItems makes nine entries, RatioIconUpdater.convert transforms them, and the converted
 * list is cached for later reads. Each entry pairs a RatioTypeEnum with its own string key, a
 * title and an icon resource. Every entry uses the same iconSize and the same itemSpacing as top
 * margin. The list keeps the order in which createRatioItems declares the entries.
 */
package app.cut.param

import android.util.Size
import app.edit.common.Drawables
import app.edit.common.StringRes2
import app.ratio.RatioIconUpdater
import app.util.DensityUtils
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import ratio.icon.RatioIconData

/**
 * iconSize and itemSpacing are computed when the object initializes. ratioItems is a getter
 * without a backing field, so createRatioItems always sees both sizes already set.
 */
object RatioConfig {

    /**
     * 比例选择的列表
     */
    val ratioItems: List<RatioIconData>
        get() {
            // On the first read ratioItemsValue is null, so the list is created, converted and
            // stored. Every later read returns the stored list without building or converting it
            // again.
            return ratioItemsValue ?: (RatioIconUpdater.convert(createRatioItems()).apply {
                ratioItemsValue = this
            })
        }

    /**
     * Cache behind ratioItems; it stays null until ratioItems is first read.
     */
    private var ratioItemsValue: List<RatioIconData>? = null

    /**
     * An icon box of 50 by 55 dp, converted to pixels once with the DensityUtils converter in
     * effect when the object initializes.
     */
    val iconSize: Size = Size(
        DensityUtils.dpConverter.dpToPx(50f),
        DensityUtils.dpConverter.dpToPx(55f)
    )

    /**
     * 8 dp in pixels, used as the top margin above every icon in the list.
     */
    val itemSpacing: Int = DensityUtils.dpConverter.dpToPx(8f)

    /**
     * 创建比例选择的列表
     */
    private fun createRatioItems() = mutableListOf(
        RatioIconData(
            ratio = RatioTypeEnum.ORIGINAL,
            key = "ratio_original",
            titleResId = StringRes2.ratio_item_name_free,
            iconResId = Drawables.icon_crop_proportion_original_picture,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            ratio = RatioTypeEnum.R16_9,
            key = "ratio_r16_9",
            titleResId = StringRes2.ratio_item_name_16_9,
            iconResId = Drawables.icon_crop_proportion_16_9,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            ratio = RatioTypeEnum.R9_16,
            key = "ratio_r9_16",
            titleResId = StringRes2.ratio_item_name_9_16,
            iconResId = Drawables.icon_crop_proportion_9_16,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            ratio = RatioTypeEnum.R1_1,
            key = "ratio_r1_1",
            titleResId = StringRes2.ratio_item_name_1_1,
            iconResId = Drawables.icon_crop_proportion_1_1,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            ratio = RatioTypeEnum.R4_3,
            key = "ratio_r4_3",
            titleResId = StringRes2.ratio_item_name_4_3,
            iconResId = Drawables.icon_crop_proportion_4_3,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            ratio = RatioTypeEnum.R3_4,
            key = "ratio_r3_4",
            titleResId = StringRes2.ratio_item_name_3_4,
            iconResId = Drawables.icon_crop_proportion_3_4,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            ratio = RatioTypeEnum.R239_1,
            key = "ratio_r2.39_1",
            titleResId = StringRes2.ratio_item_name_2_39_1,
            iconResId = Drawables.icon_crop_proportion_239_1,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            ratio = RatioTypeEnum.R2_1,
            key = "ratio_r2_1",
            titleResId = StringRes2.ratio_item_name_2_1,
            iconResId = Drawables.icon_crop_proportion_2_1,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),

        RatioIconData(
            ratio = RatioTypeEnum.R1_2,
            key = "ratio_r1_2",
            titleResId = StringRes2.ratio_item_name_1_2,
            iconResId = Drawables.icon_crop_proportion_1_2,
            size = iconSize,
            iconMarginTop = itemSpacing
        ),
    )
}
