/*
 * Item decoration for a vertical list: every item gets topSpacing above and bottomSpacing below,
 * except that the first has no top and the last has no bottom. Consecutive items are therefore
 * separated by bottomSpacing + topSpacing.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListSpacingDecoration(
    private val topSpacing: Int,
    private val bottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // Position 0 wins over the last-item case, so a lone item still gets bottomSpacing below
        // it.
        when (position) {
            0 -> {
                outRect.top = 0
                outRect.bottom = bottomSpacing
            }
            else -> {
                val last = (parent.adapter?.itemCount ?: 0) - 1
                if (position == last) {
                    outRect.top = topSpacing
                    outRect.bottom = 0
                } else {
                    outRect.top = topSpacing
                    outRect.bottom = bottomSpacing
                }
            }
        }
    }

}
