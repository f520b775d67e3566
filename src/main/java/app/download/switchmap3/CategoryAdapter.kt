/*
 * Binds icon list items through the base adapter, then reports each bound item. Online icons are
 * reported as stickers of this adapter's category, and every holder is passed to ClickTracker.
 */
package app.download.switchmap3

import app.report3.StickerReporter
import video.report.api.ClickTracker
import app.guide.iconlist.adapter.IconListAdapter
import app.guide.iconlist.adapter.ItemViewHolder
import app.guide.iconlist.adapter.OnlineIconViewHolder
import ui.iconlist.factory.IconItemFactory

class CategoryAdapter(
    private val cateId: String,
    itemHolderFactory: IconItemFactory
) : IconListAdapter(itemHolderFactory) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val itemView = holder.itemView
        if (holder is OnlineIconViewHolder)
            // reportSticker sends num as position + 1, so position 0 reports "1".
            StickerReporter.reportSticker(itemView, cateId, holder.getIconKey(), position)

        ClickTracker.getInstance().track(holder, position, getItemId(position))
    }
}
