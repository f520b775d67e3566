package app.guide.iconlist.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

class SpaceItemDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {
    private var offsets: Rect? = null

    /** Offsets in px on the left, right and top of every item (instead of the dp spacing below it). */
    constructor(left: Int, right: Int, top: Int = 0) : this(0f) {
        offsets = Rect(left, top, right, 0)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        offsets?.let {
            outRect.set(it)
            return
        }
        // Adds spacing, converted from dp to px, below every item, including the last one.
        outRect.bottom = DensityUtils.DpConverter.toPx(spacing)
    }
}
