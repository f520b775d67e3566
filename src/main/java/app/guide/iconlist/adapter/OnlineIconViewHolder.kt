/*
 * Holds one OnlineIconItem row for a loadable item. On construction it sizes the view from
 * itemSize, or from a default square when itemSize is empty. bindData fills in the icon's label,
 * name and cover. The status methods pass through to an OnlineItemStatusUpdater that drives the
 * same view. The adapter calls bindData before a status method, so each status is applied on top
 * of freshly bound data.
 */
package app.guide.iconlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.NetworkUtil
import app.edit.core.DimenRes
import app.ui.enummap.IconItemData
import app.ui.enummap.IconResource
import app.loading.model.LoadingItemInfo
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.libui.iconlist.online.OnlineIconItem

/**
 * 〈线上元素的ViewHolder〉
 *
 */
class OnlineIconViewHolder(
    parent: ViewGroup,
    private var itemSize: Array<Int>,
    private val iconItem: OnlineIconItem = createIconItem(parent)
) : ItemViewHolder(iconItem) {

    /**
     * Declared above init because property initializers and init blocks run in order, so this
     * value is already set when init reads it.
     */
    private val defaultSize = parent.resources.getDimensionPixelSize(DimenRes.d75)
    private val statusBinder = OnlineItemStatusUpdater(iconItem)

    /**
     * An empty itemSize becomes a square of the d75 dimension. Otherwise the first entry is the
     * width and the second the height, so the array needs at least two entries.
     */
    init {
        if (itemSize.isEmpty()) {
            itemSize = arrayOf(defaultSize, defaultSize)
        }
        iconItem.layoutParams = RecyclerView.LayoutParams(
            itemSize[0], itemSize[1]
        )
    }

    override fun showLoading(state: LoadingItemInfo) {
        statusBinder.setLoading(state)
    }

    override fun showCompleted(state: LoadingItemInfo, selected: Boolean) {
        statusBinder.setCompleted(state, selected)
    }

    override fun bindData(data: LoadingItemInfo) {
        fillIconItem(data)
    }

    override fun showUncompleted(data: LoadingItemInfo) {
        statusBinder.setUncompleted(data)
    }

    override fun showFailed(data: LoadingItemInfo) {
        statusBinder.setFailed(data)
    }

    private fun fillIconItem(data: LoadingItemInfo) {
        val iconData = IconItemData().apply {
            label = data.data.id
            name = data.data.name
            // A string that NetworkUtil treats as an HTTP URL loads from that URL; anything else
            // uses defaultCoverId.
            resource = if (NetworkUtil.isHttpUrl(data.data.coverUrl)) {
                IconResource(
                    ResourceTypeEnum.URL,
                    data.data.coverUrl
                )
            } else {
                IconResource(
                    ResourceTypeEnum.RES_ID,
                    data.data.defaultCoverId
                )
            }
        }
        iconItem.data = iconData
        // Each bind clears selection; showCompleted sets it again for the selected row.
        iconItem.isSelected = false
    }

    /**
     * Returns the bound item's id, which is stored as the label, or "" when nothing is bound.
     */
    fun getIconKey(): String {
        return iconItem.data?.label ?: ""
    }

    companion object {
        private fun createIconItem(parent: ViewGroup): OnlineIconItem {
            return OnlineIconItem(parent.context)
        }
    }
}
