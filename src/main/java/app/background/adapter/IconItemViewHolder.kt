/*
 * Shows one background resource as an OnlineIconItem row in a RecyclerView and forwards its
 * clicks. The holder registers itself as the view's click listener at construction, so every click
 * passes through onClick, which reports the current data and layout position to the listener and
 * then records the click with ClickTracker. The data property keeps no copy of its own: it reads
 * back from the view, and a write pushes the item's status and progress onto the view.
 */
package app.background.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.background.model.BackgroundIconItem
import app.online.item.OnlineItemContract
import app.ui.enummap.ItemClickListener
import com.tencent.libui.iconlist.online.OnlineIconItem
import video.report.api.ClickTracker

/**
 * 背景素材的在线状态图标
 */
class IconItemViewHolder(private val onlineIconItem: OnlineIconItem,
                         private var iconClickListener: ItemClickListener<BackgroundIconItem>
) :
    RecyclerView.ViewHolder(onlineIconItem), View.OnClickListener,
    OnlineItemContract<BackgroundIconItem> {


    init {
        onlineIconItem.setImageScale(ImageView.ScaleType.CENTER_CROP)
        onlineIconItem.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        iconClickListener.onItemClick(view, data, layoutPosition)
        ClickTracker.getInstance().track(view)
    }

    override var data: BackgroundIconItem?
        get() = onlineIconItem.data as? BackgroundIconItem
        set(data) {
            onlineIconItem.data = data
            // Status and progress are applied only for a non-null item, so setting null leaves the
            // previous status and progress shown.
            data?.let {
                onlineIconItem.setStatus(data.status)
                onlineIconItem.setPosition(data.progress)
            }
        }

    fun setSelected(selected: Boolean) {
        onlineIconItem.setSelected(selected)
    }

    fun setHorizontalMargins(leftMargin: Int, rightMargin: Int) {
        val layoutParams = itemView.layoutParams
        // Other layout params, or none, are replaced by fresh WRAP_CONTENT params, so only the two
        // margins are set on them.
        val marginLayoutParams = layoutParams as? RecyclerView.LayoutParams
            ?: RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        marginLayoutParams.leftMargin = leftMargin
        marginLayoutParams.rightMargin = rightMargin
        itemView.layoutParams = marginLayoutParams
    }

}
