/*
 * Binds an effect-group online item into a three-column RecyclerView row. It sizes the thumbnail
 * from the screen width and the item's ratio, then hands the data to the item view. Each loading
 * state goes to EffectGroupItemStatus. The item view is built from the parent's context unless one
 * is passed in, and the click listener is attached once, at construction.
 */
package app.iconlist.online

import com.tencent.videocut.module.edit.main.effectgroup.template.subpage.EffectGroupOnlineItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.guide.iconlist.adapter.ItemViewHolder
import app.loading.model.LoadingItemInfo
import app.util.DensityUtils
import app.util.ScreenUtils

/**
 * 特效组在线列表项的 viewholder
 */
class EffectGroupViewHolder(
    parent: ViewGroup,
    listener: EffectGroupOnlineItem.OnEffectGroupClickListener? = null,
    private val onLineItem: EffectGroupOnlineItem = createItem(parent)
) : ItemViewHolder(onLineItem) {
    private val itemStatus = EffectGroupItemStatus(onLineItem)
    private val horizontalPadding = DensityUtils.dp2px(9f) * 2
    private val itemSpacing = DensityUtils.dp2px(21f)
    private val screenWidth = ScreenUtils.screenWidth(parent.context)
    /**
     * Screen width minus both side paddings and the spacing, split three ways; e.g. a 1080 px
     * screen where dp2px gives 27 and 63 px yields (1080 - 54 - 63) / 3 = 321.
     */
    private val itemWidth: Int = (screenWidth - horizontalPadding - itemSpacing) / 3

    override fun bindData(info: LoadingItemInfo) {
        // Sizing casts businessData to EffectGroupBusinessData, so any other data type throws
        // ClassCastException here, before the data is assigned.
        updateItemWidth(info)
        onLineItem.data = info
    }

    override fun showLoading(info: LoadingItemInfo) {
        itemStatus.showLoading(info)
    }

    override fun showUncompleted(info: LoadingItemInfo) {
     itemStatus.showUncompleted(info)
    }

    override fun showFailed(info: LoadingItemInfo) {
        itemStatus.showFail(info)
    }

    override fun showCompleted(info: LoadingItemInfo, selected: Boolean) {
        itemStatus.showCompleted(info, selected)
    }

    private fun updateItemWidth(loadingItemInfo: LoadingItemInfo) {
        with(loadingItemInfo.data.businessData as EffectGroupBusinessData) {
            // Height is ratio times width, so ratio reads as height over width; e.g. ratio 1.5
            // with width 321 gives 481 after truncation.
            onLineItem.setThumbnailSize(itemWidth, (ratio * itemWidth).toInt())
        }
    }

    init {
        onLineItem.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        onLineItem.effectGroupClickListener = listener
    }

    companion object {
        private fun createItem(parent: ViewGroup): EffectGroupOnlineItem {
            return EffectGroupOnlineItem(parent.context)
        }
    }


}
