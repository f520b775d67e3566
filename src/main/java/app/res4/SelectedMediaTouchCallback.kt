/*
 * Drives drag-to-reorder for a RecyclerView of selected media through ItemTouchHelper, allowing
 * dragging in any direction but no swiping. Moves, drag start and drag end go to a
 * MediaSwapListener held weakly, so once it is collected the events are dropped while dragging
 * still works. During a drag the held item is enlarged and dimmed, and for SelectedMediaViewHolder
 * its cancel button and duration label are hidden. clearView undoes this, and onChildDraw stops
 * the item from moving above the list's top edge.
 */
package app.res4

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.picker.adapter.SelectedMediaAdapter
import java.lang.ref.WeakReference

class SelectedMediaTouchCallback(private val listenerRef: WeakReference<MediaSwapListener>) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.Callback.makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
        return dragFlags
    }

    /**
     * Only adapter positions are reported. Returning true makes ItemTouchHelper treat the move as
     * done even when the listener is gone.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val toPos = target.adapterPosition
        val fromPos = viewHolder.adapterPosition

        listenerRef.get()?.onItemMoved(fromPos, toPos)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // swiping is disabled (no swipe flags)
    }

    /**
     * A non-null holder means a drag has just begun, so this sends onMediaSwapFinished(true, pos)
     * and highlights the item. The idle call with a null holder is ignored, and clearView reports
     * the end of the drag.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (viewHolder != null) {
            val pos = viewHolder.adapterPosition
            listenerRef.get()?.onMediaSwapFinished(true, pos)
            applyHighlightState(viewHolder, true)
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        applyHighlightState(viewHolder, false)
        // The position is left at its default of -1 because the drag has ended.
        listenerRef.get()?.onMediaSwapFinished(false)
    }

    /**
     * A true state gives alpha 0.8, scale 1.1 and hidden overlay views. False restores alpha 1,
     * scale 1 and visible overlays, and both states reapply the 10f corner radius.
     */
    fun applyHighlightState(viewHolder: RecyclerView.ViewHolder, state: Boolean) {
        val alpha = if (state) 0.8f else 1f
        val scale = if (state) 1.1f else 1f
        val targetVisibility = if (state) View.GONE else View.VISIBLE
        viewHolder.itemView.apply {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
        }
        
        if (viewHolder is SelectedMediaAdapter.SelectedMediaViewHolder) {
            viewHolder.setRoundCorner(viewHolder.binding.ivSelectedMedia, 10f)
            viewHolder.binding.ivSelectedMediaCancel.visibility = targetVisibility
            viewHolder.binding.tvSelectedMediaDuration.visibility = targetVisibility
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val rect = Rect()
        val viewRoot = Rect()
        viewHolder.itemView.getGlobalVisibleRect(rect)
        recyclerView.getGlobalVisibleRect(viewRoot)
        // getGlobalVisibleRect gives only the visible part, so a clipped item's top equals the
        // list's top. There, dY = -30 becomes 0, while dY = 40 passes through unchanged.
        super.onChildDraw(c, recyclerView, viewHolder, dX, if (rect.top <= viewRoot.top) dY.coerceAtLeast(0f) else dY, actionState, isCurrentlyActive)
    }
}
