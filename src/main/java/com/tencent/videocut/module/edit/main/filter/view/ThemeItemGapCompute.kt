/*
 * Works out gap sizes and horizontal offsets for filter theme items across a container, which
 * defaults to the screen width. The constructor computes one scale factor that widens the gaps so
 * the items fill the width. gapHalfSize and firstGapSize apply that factor lazily, while
 * getItemOffset uses the unscaled sizes.
 */
package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import app.edit.core.EditDimenIds
import app.util.ScreenUtils
import kotlin.math.roundToInt

class ThemeItemGapCompute @JvmOverloads constructor(
    private val context: Context,
    private val containerWidth: Int = ScreenUtils.getScreenWidth()
) {

    private val defaultGapHalfSize by lazy {
        context.resources.getDimensionPixelOffset(EditDimenIds.filter_theme_item_half_gap)
    }
    private val defaultFirstGapSize by lazy {
        context.resources.getDimensionPixelOffset(EditDimenIds.filter_theme_item_first_gap)
    }
    val defaultThemeItemWidth by lazy {
        context.resources.getDimensionPixelSize(EditDimenIds.filter_filter_item_width)
    }

    val gapHalfSize by lazy {
        (defaultGapHalfSize * scale).roundToInt()
    }
    val firstGapSize by lazy {
        (defaultFirstGapSize * scale).roundToInt()
    }

    /**
     * This declaration must stay above the init block, or this 1f would overwrite the scale
     * computed there.
     */
    private var scale = 1f

    init {
        updateScale()
    }

    fun getItemOffset(position: Int, count: Int): Int {
        if (count < 0) {
            return 0
        }
        // Example: with a container of 1080, an item of 200 and a first gap of 30, position 0 with
        // count 0 gives 440 - 30 - 200 = 210.
        return (containerWidth - defaultThemeItemWidth) / 2 - (if (position > 0) defaultGapHalfSize else defaultFirstGapSize)  - (count + 1) * defaultThemeItemWidth
    }

    // Stretches the gaps so that the space left after the last whole item is spread over them.
    private fun updateScale() {
        val itemWidth = defaultThemeItemWidth
        if (containerWidth > 0 && itemWidth > 0) {
            val firstGap = defaultFirstGapSize
            val gap = defaultGapHalfSize * 2
            val rWidth = containerWidth - firstGap
            val itemWithGap = itemWidth + gap
            val max = itemWidth * 0.75f
            // When there is room for only one item plus three quarters of another, scale stays 1.
            if (rWidth <= itemWithGap + max) {
                return
            }
            val remind = rWidth % itemWithGap
            val min = itemWidth * 0.25f

            when {
                remind < min -> {
                    val newGap = gap + min + remind
                    val itemCount = (rWidth / itemWithGap) - 1
                    updateScaleFor(itemCount, gap, firstGap, newGap)
                }

                // Example: with a width of 1080, an item of 200, a first gap of 30 and a half gap
                // of 10, 1050 % 220 = 170 exceeds 150. So 4 gaps share 20 px and scale = 130 /
                // 110.
                remind > max -> {
                    updateScaleFor(rWidth / itemWithGap, gap, firstGap, remind - max)
                }

                else -> return
            }
        }
    }

    private fun updateScaleFor(itemCount: Int, gap: Int, firstGap: Int, newGap: Float) {
        val oldWidth = itemCount * gap + firstGap
        if (oldWidth <= 0) {
            return
        }
        // newGap is a Float, so this division keeps the fraction.
        scale = (oldWidth + newGap) / oldWidth
    }
}
