/*
 * Builds online icon view holders that are square, sized from the d75 dimension, unless viewType
 * is 4096. In that case the holder fills the parent's width, uses the d40 dimension for its height
 * and scales its image center-inside.
 */
package edit.overlay

import android.view.ViewGroup
import android.widget.ImageView
import app.edit.core.DimenRes
import app.guide.iconlist.adapter.ItemViewHolder
import app.guide.iconlist.adapter.OnlineIconViewHolder
import ui.iconlist.factory.IconItemFactory
import com.tencent.libui.iconlist.online.OnlineIconItem

object OnlineIconHolderFactory : IconItemFactory {
    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemViewHolder {
        val size = parent.resources.getDimensionPixelSize(DimenRes.d75)

        // The size array is passed as width then height, which is why the 4096 branch swaps in
        // MATCH_PARENT and a fixed height.
        var holder = OnlineIconViewHolder(parent, arrayOf(size, size))

        // 类型 4096 的item宽度撑满父布局
        if (viewType == 4096) {
            val height = parent.resources.getDimensionPixelSize(DimenRes.d40)
            holder = OnlineIconViewHolder(
                parent,
                arrayOf(ViewGroup.LayoutParams.MATCH_PARENT, height)
            )
            // The scale type is set only when the item view is an OnlineIconItem; otherwise the
            // wide holder keeps its default scaling.
            if (holder.itemView is OnlineIconItem) {
                (holder.itemView as OnlineIconItem).setImageScale(ImageView.ScaleType.CENTER_INSIDE)
            }
        }

        return holder
    }
}
