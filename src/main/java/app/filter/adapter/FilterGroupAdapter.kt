/*
 * Adapts a ThemeViewHolderBinder to RecyclerView for the filter group menu. Item count and binding
 * are delegated to the binder. View creation builds a FilterGroupItem wired to the click listener
 * and the current lifecycleOwner, and each new holder is passed to the binder's onViewAttached
 * before it is returned.
 */
package app.filter.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.edit.filter.tab.LutSelectListener
import app.edit.filter.tab.ThemeViewHolderBinder
import com.tencent.videocut.module.edit.main.filter.view.FilterGroupItem
import video.report.api.ClickTracker

/**
 * 分组menu
 */
class FilterGroupAdapter(
    private val itemClickListener: LutSelectListener,
    private val layoutManager: ThemeViewHolderBinder<FilterGroupViewHolder>
) : RecyclerView.Adapter<FilterGroupViewHolder>() {

    /**
     * Read only when a view is created, so set it before the first layout; holders created earlier
     * keep the owner they got, possibly null.
     */
    var lifecycleOwner: LifecycleOwner? = null

    override fun getItemCount() = layoutManager.getItemCount()

    override fun onBindViewHolder(holder: FilterGroupViewHolder, position: Int) {
        layoutManager.onBindViewHolder(holder, position)
        ClickTracker.getInstance().onBindViewHolder(holder, position, getItemId(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterGroupViewHolder {
        val context = parent.context
        val view = FilterGroupItem(context).apply {
            setOnFilterItemClickListener(itemClickListener)
            setLifecycleOwner(this@FilterGroupAdapter.lifecycleOwner)
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        val holder = FilterGroupViewHolder(view)
        layoutManager.onViewAttached(holder)
        return holder
    }
}
