package app.guide.iconlist.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils

class SpaceItemDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Adds spacing, converted from dp to px, below every item, including the last one.
        outRect.bottom = DensityUtils.DpConverter.toPx(spacing)
    }
}
