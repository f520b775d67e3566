/*
 * Item decoration for a StaggeredGridLayoutManager that puts boundRect on the outer edges and half
 * of each spacing between neighbours. getItemOffsets skips full-span items, then picks the
 * vertical or horizontal routine by orientation. Both routines take the cross-axis edge from the
 * span index and the main-axis edge from the adapter position.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * [StaggeredGridLayoutManager]用のスペーシングを設定するデコレーション
 *
 * @param boundRect 範囲
 * @param verticalSpacing 縦のスペース
 * @param horizontalSpacing 横のスペース
 */
class StaggeredGridDecoration(
    private val boundRect: Rect,
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Used for horizontal orientation, where spans are rows: spanIndex picks the top and bottom
     * insets, and the adapter position picks left and right.
     */
    private fun applyHorizontalOffsets(
        outRect: Rect,
        itemCount: Int,
        position: Int,
        spanCount: Int,
        spanIndex: Int
    ) {
        when (spanIndex) {
            0 -> {
                // 一番上のアイテム
                outRect.top = boundRect.top // top offsets
                outRect.bottom = verticalSpacing / 2 // item bottom (default)
            }

            // With spanCount 1, spanIndex 0 matches the first branch, so the single row gets
            // boundRect.top but only verticalSpacing / 2 at the bottom.
            spanCount - 1 -> {
                // 一番下のアイテム
                outRect.top = verticalSpacing / 2 // top offsets (default)
                outRect.bottom = boundRect.bottom // bottom offsets
            }

            else -> {
                // それ以外のアイテム
                outRect.top = verticalSpacing / 2
                outRect.bottom = verticalSpacing / 2
            }
        }

        // The first and last spanCount positions count as the first and last columns. For example,
        // spanCount 2 with 10 items makes positions 0 and 1 first and positions 8 and 9 last. When
        // both tests hold, the first one wins.
        if (position < spanCount) {
            // 一番左のアイテム
            outRect.left = boundRect.left
            outRect.right = horizontalSpacing / 2
        } else if (itemCount - position <= spanCount) {
            // 一番右のアイテム
            outRect.left = horizontalSpacing / 2 // left offsets
            outRect.right = boundRect.right // right offsets
        } else {
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2
        }
    }

    /**
     * Used for vertical orientation, where spans are columns: the same scheme rotated, with
     * spanIndex picking left and right and the position picking top and bottom.
     */
    private fun applyVerticalOffsets(
        outRect: Rect,
        itemCount: Int,
        position: Int,
        spanCount: Int,
        spanIndex: Int
    ) {
        when (spanIndex) {
            0 -> {
                // 一番左のアイテム
                outRect.left = boundRect.left // left offsets
                outRect.right = horizontalSpacing / 2
            }

            spanCount - 1 -> {
                // 一番右のアイテム
                outRect.left = horizontalSpacing / 2
                outRect.right = boundRect.right // right offsets
            }

            else -> {
                // それ以外のアイテム
                outRect.left = horizontalSpacing / 2
                outRect.right = horizontalSpacing / 2
            }
        }

        // As in the horizontal routine, the first spanCount positions count as the top row and the
        // last spanCount positions as the bottom row.
        if (position < spanCount) {
            // 一番上のアイテム
            outRect.top = boundRect.top
            outRect.bottom = verticalSpacing / 2
        } else if (itemCount - position <= spanCount) {
            // 一番下のアイテム
            outRect.top = verticalSpacing / 2
            outRect.bottom = boundRect.bottom
        } else {
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Both casts throw unless the list uses StaggeredGridLayoutManager.
        val layoutManager = parent.layoutManager as StaggeredGridLayoutManager
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // A full-span item keeps the zero offsets set by super, so it runs edge to edge.
        if (layoutParams.isFullSpan) {
            // スペーシング不要
            return
        }
        val spanCount = layoutManager.spanCount
        val spanIndex = layoutParams.spanIndex
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
            applyVerticalOffsets(outRect, itemCount, position, spanCount, spanIndex)
        } else {
            applyHorizontalOffsets(outRect, itemCount, position, spanCount, spanIndex)
        }
    }
}
