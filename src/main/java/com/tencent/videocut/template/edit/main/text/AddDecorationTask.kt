/*
 * Computes a spacing value from how many 40 dp units fit in the fragment's available height. It
 * adds that value to the list as an ItemSpacingDecoration, then calls showPreview, so the scroll
 * to a previewed item is queued only after the decoration exists.
 */
package com.tencent.videocut.template.edit.main.text

import androidx.recyclerview.widget.RecyclerView
import shared.app.feature.template.edit.R
import app.util.DensityUtils
import shared.app.widget.decoration.ItemSpacingDecoration

class AddDecorationTask(private val recyclerView: RecyclerView, private val fragment: TextFragment) :
    Runnable {
    override fun run() {
        val times = fragment.getAvailableHeight() / DensityUtils.dpToPx(40f)

        val times2 = times.toInt()
        val times2DigitFraction = times - (times2 + 0.5f)
        fun spare2prepare(spare: Float): Float {
            return (40f / times2) * spare
        }
        fun spare2lack(spare: Float): Float {
            return (40f / (times2 - 1)) * (times - (times2 - 1) - 0.5f)
        }

        // Worked example: times 6.8 gives times2 6 and a fraction of 0.3, so 40/6*0.3 = 2 dp.
        // Times 6.2 gives a fraction of -0.3, so 40/5*(6.2-5-0.5) = 5.6 dp. A fraction within 0.1
        // of zero gives 0.
        var float = when {
            times2DigitFraction > 0.1f -> times2DigitFraction.let { spare2prepare(it) }
            times2DigitFraction < -0.1f -> times2DigitFraction.let { spare2lack(it) }
            else -> 0.0f // 使用默认值
        }
        val decoration = ItemSpacingDecoration(
            topSpacing = 0,
            bottomSpacing = (recyclerView.resources.getDimensionPixelSize(R.dimen.text_list_bottom_margin) + fragment.getBottomOffset()).toInt(),
            heightDiff = DensityUtils.dpToPx(float)
        )
        recyclerView.addItemDecoration(decoration)

        fragment.showPreview()
    }
}
