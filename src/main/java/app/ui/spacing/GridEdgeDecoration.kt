/*
 * Item decoration for a GridLayoutManager grid that puts the boundSpan insets on the outer edges
 * and splits the gap between neighbours into halves. The column edge comes from each item's span
 * index and span size. The row comes from the adapter position divided by spanCount, which counts
 * every item as one span.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [GridLayoutManager]用のスペーシングを設定するデコレーション
 *
 * @param topSpacing 上のスペース
 * @param spacing スペース
 * @param boundSpan 範囲
 */
class GridEdgeDecoration(
    private val topSpacing: Int,
    private val spacing: Int,
    private val boundSpan: Rect = Rect()
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Both casts throw unless the grid uses GridLayoutManager and its LayoutParams.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        val spanSize = layoutParams.spanSize
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        if (spanIndex == 0) {
            // 一番左のアイテム
            outRect.left = boundSpan.left
            // An item spanning the whole row touches both side edges, so it takes both bounds.
            outRect.right = if (spanSize == spanCount) boundSpan.right else spacing / 2
        } else {
            outRect.left = spacing / 2
            if (spanIndex + spanSize == spanCount) {
                // 一番右のアイテム
                outRect.right = boundSpan.right
            } else {
                outRect.right = spacing / 2
            }
        }

        if (position < spanCount) {
            // 一番上のアイテム
            outRect.top = boundSpan.top
        } else {
            outRect.top = topSpacing
            // With spanCount 3 and 7 items, (7 - 1) / 3 = 2, so only position 6 (6 / 3 = 2) gets
            // the bottom bound. The zero check leaves an empty adapter alone. A first-row item
            // never reaches this branch, so a one-row grid gets no bottom bound.
            if (itemCount != 0 && position / spanCount == (itemCount - 1) / spanCount) {
                // 一番下のアイテム
                outRect.bottom = boundSpan.bottom
            }
        }
    }
}
