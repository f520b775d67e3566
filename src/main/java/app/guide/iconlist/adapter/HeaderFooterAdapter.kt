/*
 * Wraps another RecyclerView adapter so that header views come before its items and footer views
 * come after them, all in one list. The first headers.size() positions are headers, the last
 * footers.size() positions are footers, and every position in between maps to the inner adapter by
 * subtracting the header count. Each header or footer view is stored under a key made from its
 * hash code, and that key also serves as its view type, so onCreateViewHolder can return the
 * stored view itself. An observer registered at construction passes the inner adapter's change
 * events on, shifted by the header count. Grid and staggered grid layouts show headers and footers
 * across the full width.
 */
package app.guide.iconlist.adapter

import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import video.report.api.ClickTracker
import kotlin.math.abs

class HeaderFooterAdapter<T : RecyclerView.Adapter<ViewHolder>, ViewHolder : RecyclerView.ViewHolder>(val innerAdapter: T) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Header views keyed by hashKey. SparseArrayCompat keeps its keys in ascending order, so
     * header i is the one with the i-th smallest key, not the i-th one added. The key is also the
     * view type returned for that position.
     */
    private val headers = SparseArrayCompat<View>()
    /**
     * Footer views, keyed the same way. getItemViewType reads them from the end, so the last
     * position gets the footer with the smallest key.
     */
    private val footers = SparseArrayCompat<View>()

    init {
        /**
         * Each inner change is passed on with the header count added to its inner positions.
         * Counts pass through unchanged because an inner range only ever covers inner items.
         */
        innerAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(getOuterPosition(positionStart), itemCount, null)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(getOuterPosition(positionStart), itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                var outerFromPosition = getOuterPosition(fromPosition)
                var outerToPosition = getOuterPosition(toPosition)
                // A range move is reported as single moves, each shifted one step. With one
                // header, moving 2 inner items from 0 to 4 becomes moves 1→5 and then 2→6.
                repeat(itemCount) {
                    notifyItemMoved(outerFromPosition, outerToPosition)
                    ++outerFromPosition
                    ++outerToPosition
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(getOuterPosition(positionStart), itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyItemRangeChanged(getOuterPosition(positionStart), itemCount, payload)
            }
        })
    }

    override fun getItemCount(): Int = headers.size() + footers.size() + innerAdapter.itemCount

    /**
     * Example with 2 headers, 5 inner items and 1 footer (8 items): positions 0-1 return header
     * keys, positions 2-6 ask the inner adapter about 0-4, and position 7 returns
     * footers.keyAt(8-1-7 = 0).
     */
    override fun getItemViewType(position: Int): Int {
        if (isHeader(position)) return headers.keyAt(position)
        return if (isFooter(position)) {
            footers.keyAt(itemCount - 1 - position)
        } else {
            innerAdapter.getItemViewType(position - headers.size())
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        innerAdapter.onAttachedToRecyclerView(recyclerView)

        // Only a GridLayoutManager that is already set at attach time gets the wrapped lookup.
        // Headers and footers take the whole row. Other positions keep the previous lookup's
        // answer, which is given the outer position.
        val layoutManager = recyclerView.layoutManager
        (layoutManager as? GridLayoutManager)?.let { manager ->
            val original = manager.spanSizeLookup
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when {
                        isHeader(position) || isFooter(position) -> manager.spanCount
                        else -> original?.getSpanSize(position) ?: 1
                    }
                }
            }
            manager.spanCount = manager.spanCount
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only inner rows are bound, at their position minus the header count; header and footer
        // holders already own their views. Every holder, headers and footers included, is then
        // reported to ClickTracker with its outer position.
        if (!isHeader(position) && !isFooter(position)) innerAdapter.onBindViewHolder(
            holder as ViewHolder,
            position - headers.size()
        )
        ClickTracker.instance().track(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is a hashKey, so a matching key returns the stored view itself. Headers
        // are checked before footers, and any other type goes to the inner adapter.
        val header = headers.get(viewType)
        if (header != null) return HeaderViewHolder(header)
        val footer = footers.get(viewType)
        if (footer != null) return FooterViewHolder(footer)
        return innerAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        innerAdapter.onViewAttachedToWindow(holder as ViewHolder)

        val position = holder.layoutPosition
        // Staggered grids have no span lookup, so header and footer rows are made full-span
        // through their layout params when they attach.
        if (isHeader(position) || isFooter(position)) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    fun getOuterPosition(position: Int): Int {
        return headers.size() + position
    }

    fun addHeader(view: View) {
        val headerIndex = headers.size()
        headers.put(hashKey(view), view)
        notifyItemInserted(headerIndex)
    }

    fun isFooterView(view: View): Boolean {
        return footers.get(hashKey(view)) != null
    }

    /**
     * Keys are always zero or negative. Hashes 42 and -42 both give -42, so two such views share a
     * key and the later put replaces the earlier view. Int.MIN_VALUE maps to itself because abs
     * overflows.
     */
    fun hashKey(obj: Any): Int {
        return -abs(obj.hashCode())
    }

    fun isHeader(position: Int): Boolean {
        return position < headers.size()
    }

    fun addFooter(view: View) {
        footers.put(hashKey(view), view)
        notifyItemInserted(itemCount - 1)
    }

    /**
     * After clear, itemCount no longer counts the footers, so it equals the first removed
     * position. With 3 headers, 4 inner items and 2 footers, the range removed starts at 7 and
     * covers 2 items.
     */
    fun removeFooters() {
        val footerCount = footers.size()
        if (footerCount > 0) {
            footers.clear()
            notifyItemRangeRemoved(itemCount, footerCount)
        }
    }

    /**
     * True for the last footers.size() positions. With 8 items and 1 footer, 8-7=1 marks 7 as a
     * footer, but 8-6=2 does not. With no footers it holds only for positions at or past
     * itemCount.
     */
    fun isFooter(position: Int): Boolean {
        return itemCount - position <= footers.size()
    }
}
