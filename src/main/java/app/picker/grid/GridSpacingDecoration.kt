/*
 * Sets per-item margins in a grid RecyclerView by adapter view type. Types 0 and 1 get the
 * horizontal boundSpan insets, and type 1 also gets headerOffset above and below. Every other type
 * gets column-dependent left and right insets, topOffset above, and boundSpan.bottom in the last
 * row. Gaps between neighbouring cells are split in half on each side, so two adjacent items add
 * up to spacing.
 */
package app.picker.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * @param topOffset 每一条item的上边距，按需求设置即可
 * @param headerOffset header上下的间距
 * @param spacing 边与边之间的距离
 * @param boundSpan 到边界的距离
 */
class GridSpacingDecoration(val topOffset: Int, val headerOffset: Int, val spacing: Int, val boundSpan: Rect) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) // item position
        // With no adapter attached, return early and keep whatever the super call put in outRect.
        val type = parent.adapter?.getItemViewType(position) ?: return
        when(type) {
            0 -> {
                outRect.left = boundSpan.left
                outRect.right = boundSpan.right
            }
            1 -> {
                outRect.left = boundSpan.left
                outRect.right = boundSpan.right
                outRect.top = headerOffset
                outRect.bottom = headerOffset
            }
            else -> {
                // This branch needs a GridLayoutManager and GridLayoutManager.LayoutParams,
                // because both casts throw otherwise.
                val spanCount = (parent.layoutManager as GridLayoutManager).spanCount // span count
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                val column = lp.spanIndex // item column
                val spanSize = lp.spanSize // item span size
                val count = (parent.adapter)?.itemCount ?: 0

                // Example: with spanCount 3 and spacing 10, column 0 gets left boundSpan.left and
                // right 5, column 1 gets 5 and 5, and column 2 (2 + 1 == 3) gets left 5 and right
                // boundSpan.right. Integer division drops the odd unit when spacing is odd.
                if (column == 0) { // first column
                    outRect.left = boundSpan.left
                    outRect.right = spacing / 2
                } else {
                    outRect.left = spacing / 2
                    if (column + spanSize == spanCount) { // last column
                        outRect.right = boundSpan.right
                    } else {
                        outRect.right = spacing / 2
                    }
                }
                outRect.top = topOffset
                // The test counts adapter positions, not spans, so the final spanCount positions
                // count as the last row. For example, with count 10 and spanCount 3, positions 7,
                // 8 and 9 get boundSpan.bottom.
                if (count != 0 && position + spanCount >= count) { // last row
                    outRect.bottom = boundSpan.bottom
                }
            }
        }
    }
}
