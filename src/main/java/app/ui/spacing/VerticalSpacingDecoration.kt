/*
 * Item decoration for a vertical list: the first item gets leadingSpacing above it, the last gets
 * trailingSpacing below it, and each pair of neighbours shares spacing as two halves.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingDecoration(
    private val leadingSpacing: Int,
    private val trailingSpacing: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // Position 0 is checked before the last-item test, so a single-item list gets
        // leadingSpacing on top and spacing / 2 below, not trailingSpacing.
        when (position) {
            0 -> {
                outRect.top = leadingSpacing
                outRect.bottom = spacing / 2
            }
            else -> {
                val last = (parent.adapter?.itemCount ?: 0) - 1
                if (position == last) {
                    outRect.top = spacing / 2
                    outRect.bottom = trailingSpacing
                } else {
                    outRect.top = spacing / 2
                    outRect.bottom = spacing / 2
                }
            }
        }
    }
}
