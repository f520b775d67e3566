/*
 * Turns a list width, a configured item size and gaps into an ItemGapInfo: a first value, a middle
 * value split into two halves, and a last value. computeGap picks a calculation by layoutType. It
 * reads the mutable fields at call time and passes headerGap as the gap argument. The
 * width-dependent calculations divide the width into slots of gap plus itemSize and spread the
 * leftover pixels over a slot count, with rounding. They return null when the width or the gap is
 * not positive.
 */
package com.tencent.libui.iconlist

import kotlin.math.roundToInt

class ItemGapManager(
    var itemSize: Int,
    var layoutType: ItemLayoutType = ItemLayoutType.FIXED,
    var headerGap: Int = 1,
    var tailGap: Int = 0,
    var middleGap: Int = 0,
) {

    /**
     * Each constant selects one branch of computeGap. FIXED and FIXED_FULL don't depend on the
     * width.
     */
    enum class ItemLayoutType {
        FIXED,
        FIXED_FULL,
        HALF_AVERAGE,
        REAL_HALF_AVERAGE,
        HALF_HEADER_TAIL_FIXED_MIDDLE_AVERAGE,
        HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE,
        REAL_HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE
    }

    companion object

    /**
     * 计算Item之间相同间隙间隙
     */
    fun computeEvenEdges(
        width: Int, itemSize: Int, gap: Int
    ): ItemGapInfo? {
        // Both thresholds are half the gap, so itemSize stays unchanged only when the leftover is
        // exactly that large.
        val halfGap = gap shr 1
        return computeRealHalfAverage(width, itemSize, gap, halfGap, halfGap)
    }

    /**
     * 计算Item之间间隙为itemSize，两侧Item之间为gap的四分之一，然后累计加到左右两侧Item上
     */
    fun computeHalfAverage(
        width: Int, itemSize: Int, gap: Int
    ): ItemGapInfo? {
        // The thresholds are a quarter and three quarters of the gap, so a gap of 40 gives 10 and
        // 30.
        val x = (gap * 0.25f).toInt()
        return computeRealHalfAverage(width, itemSize, gap, x, (gap * 0.75f).toInt())
    }

    /**
     * 头部和尾部间隙固定，按剩余宽度计算中间Item的间隙；x、y不参与计算
     */
    fun computeHeaderTailAverage(
        width: Int,
        itemSize: Int,
        gap: Int,
        headerGap: Int,
        tailGap: Int,
        x: Int,
        y: Int
    ): ItemGapInfo? {
        if (width <= 0 || gap <= 0) {
            return null
        }
        // 去掉头部间隙后的剩余宽度
        val tailLeft = width - headerGap
        val y1 = (gap * 0.75f).toInt()
        val slotSize = gap + itemSize
        // If only one slot plus three quarters of a gap fit after the header, the edge values are
        // returned with itemSize unchanged.
        if (tailLeft <= slotSize + y1) {
            return ItemGapInfo(headerGap, itemSize, tailGap)
        }
        // Leftover after the whole slots. Below a quarter gap, it is spread over one slot fewer
        // than fit. Above three quarters, the excess is spread over all slots. In between,
        // itemSize stays. Reaching the first branch needs at least two whole slots, so its divisor
        // is at least 1.
        val n = tailLeft % slotSize
        val tailCommonGap = (gap * 0.25f).toInt()
        return if (n < tailCommonGap) {
            val itemWidth =
                itemSize + ((n + itemSize + tailCommonGap).toFloat() / (tailLeft / slotSize - 1)).roundToInt()
            ItemGapInfo(headerGap, itemWidth, tailGap)
        } else if (n > y1) {
            val n1 = ((n - y1).toFloat() / (tailLeft / slotSize)).roundToInt()
            val itemWidth = itemSize + n1
            ItemGapInfo(headerGap, itemWidth, tailGap)
        } else ItemGapInfo(headerGap, itemSize, tailGap)
    }

    fun computeFixedEdgeAverage(
        width: Int,
        itemSize: Int,
        gap: Int,
        edgeGap: Int,
        middleGap: Int,
    ): ItemGapInfo? {
        return computeHeaderTailAverage(
            width,
            itemSize,
            gap,
            edgeGap,
            middleGap,
            (gap * 0.25f).toInt(),
            (gap * 0.75f).toInt()
        )
    }

    /**
     * 头部和尾部相同的Item两侧间隙
     */
    fun computeRealEvenEdges(
        width: Int,
        itemSize: Int,
        gap: Int,
        edgeGap: Int,
        middleGap: Int,
    ): ItemGapInfo? {
        val rightMargin = gap shr 1
        return computeHeaderTailAverage(
            width, itemSize, gap, edgeGap, middleGap, rightMargin, rightMargin
        )
    }

    /**
     * 将相邻的Item之间间隙进行累加，累加之后除以总个数然后再分到每个item
     */
    fun computeRealHalfAverage(
        width: Int, itemSize: Int, gap: Int, x: Int, y: Int
    ): ItemGapInfo? {
        if (width <= 0 || gap <= 0) {
            return null
        }
        val slotSize = gap + itemSize
        // With gap 50 and itemSize 100 the slot is 150. A width of 1000 leaves 100, so itemGapSize
        // is 0.
        val n = width % slotSize
        val itemGapSize = n - itemSize
        val info: ItemGapInfo
        if (itemGapSize < x) {
            val count: Int = width / slotSize
            // Continuing with width 1000 and x 25: count is 6, so size is 100 + round(125 / 6) =
            // 121.
            val size = itemSize + ((itemGapSize + itemSize + x).toFloat() / count).roundToInt()
            info = ItemGapInfo(size, size, size)
        } else if (itemGapSize > y) {
            // The extra one counts the partial slot. A width of 1040 leaves 140, and itemGapSize
            // 40 exceeds y 25, so size is 100 + round(15 / 7) = 102.
            val count: Int = width / slotSize + 1
            val size = itemSize + ((itemGapSize - y).toFloat() / count).roundToInt()
            info = ItemGapInfo(size, size, size)
        } else {
            info = ItemGapInfo(itemSize, itemSize, itemSize)
        }
        return info
    }

    /**
     * The constructor arguments fill first, the two halves and last, in that order. An odd middle
     * value puts the extra pixel on the right, so 7 gives 3 and 4.
     */
    class ItemGapInfo(itemCount: Int = 0, itemWidth: Int = 0, itemHeight: Int = 0) {
        var first: Int = itemCount
        var leftHalf: Int
        var rightHalf: Int
        var last: Int = itemHeight

        init {
            val half = itemWidth / 2
            this.leftHalf = half
            this.rightHalf = itemWidth - half
        }
    }

    fun computeGap(width: Int): ItemGapInfo? {
        var gapInfo: ItemGapInfo? = null
        when (layoutType) {
            ItemLayoutType.FIXED -> {
                gapInfo = ItemGapInfo(itemSize, itemSize, itemSize)
            }

            ItemLayoutType.FIXED_FULL -> {
                gapInfo = ItemGapInfo(tailGap, itemSize, middleGap)
            }

            ItemLayoutType.HALF_AVERAGE -> {
                gapInfo = computeHalfAverage(width, itemSize, headerGap)
            }

            ItemLayoutType.REAL_HALF_AVERAGE -> {
                gapInfo = computeEvenEdges(width, itemSize, headerGap)
            }

            ItemLayoutType.HALF_HEADER_TAIL_FIXED_MIDDLE_AVERAGE -> {
                gapInfo = computeFixedEdgeAverage(width, itemSize, headerGap, tailGap, middleGap)
            }

            ItemLayoutType.HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE -> {
                // Both edges get half of the width left after headerGap, so a width of 1000 with
                // headerGap 40 gives 480 each.
                val x = (width - headerGap) / 2
                gapInfo = computeFixedEdgeAverage(width, itemSize, headerGap, x, x)
            }

            ItemLayoutType.REAL_HALF_HEADER_TAIL_CENTER_MIDDLE_AVERAGE -> {
                gapInfo = computeRealEvenEdges(width, itemSize, headerGap, tailGap, middleGap)
            }
        }
        return gapInfo
    }
}
