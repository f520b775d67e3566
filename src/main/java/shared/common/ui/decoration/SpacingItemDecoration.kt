package shared.common.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a list, in px: [startOffset] before the first item, [endOffset] after the last and
 * [spacing] between items. The two-value form gives every item [spacing] on its right and
 * [bottomSpacing] below it instead.
 */
class SpacingItemDecoration(
    private val startOffset: Int,
    private val endOffset: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    private var bottomSpacing = -1

    constructor(horizontalSpacing: Int, verticalSpacing: Int) : this(0, 0, horizontalSpacing) {
        bottomSpacing = verticalSpacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (bottomSpacing >= 0) {
            outRect.set(0, 0, spacing, bottomSpacing)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) startOffset else 0
        outRect.right = if (position == count - 1) endOffset else spacing
    }
}
