package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean = true,
    private val spanCount: Int,
    private val lastRowSpacing: Int = verticalSpacing
) : RecyclerView.ItemDecoration() {
    /**
     * All four sides are set here without calling super, and includeEdge only adds verticalSpacing
     * above the first row.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpacing / 2 // item left (default)
        if (includeEdge) {
            outRect.top = if (parent.getChildAdapterPosition(view) < spanCount) {
                verticalSpacing // item top (first line)
            } else {
                0
            }
        } else {
            outRect.top = 0 // item top (default)
        }
        outRect.bottom = verticalSpacing // item bottom (default)
        outRect.right = horizontalSpacing / 2 // item right (default)
        val itemCount = state.itemCount
        // Size of a partial last row. For example, 10 items over 3 spans leave 1, so only position
        // 9 gets lastRowSpacing, while 9 items leave 0 and positions 6 to 8 get it. spanCount must
        // not be zero.
        val fillEndCount = itemCount % spanCount
        // 最下段のアイテム数から最下段かどうかを判定
        if (fillEndCount == 0) {
            // The last row is fill
            if (itemCount - parent.getChildAdapterPosition(view) <= spanCount) {
                // item bottom (last line)
                outRect.bottom = lastRowSpacing
            }
        } else {
            if (itemCount - parent.getChildAdapterPosition(view) <= fillEndCount) {
                // item bottom (last line)
                outRect.bottom = lastRowSpacing
            }
        }
    }
}
