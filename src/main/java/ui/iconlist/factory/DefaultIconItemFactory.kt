/*
 * Creates OnlineIconViewHolder items sized from one dimension resource: square by default, and for
 * view type 1 full width at that height with the image stretched.
 */
package ui.iconlist.factory

import android.view.ViewGroup
import android.widget.ImageView
import app.guide.iconlist.adapter.ItemViewHolder
import app.guide.iconlist.adapter.OnlineIconViewHolder
import app.edit.core.DimenRes
import com.tencent.libui.iconlist.online.OnlineIconItem

object DefaultIconItemFactory: IconItemFactory {
    override fun createViewHolder(viewType: Int, parent: ViewGroup): ItemViewHolder {
        val size = parent.resources.getDimensionPixelSize(DimenRes.d75)
        val squareSize = arrayOf(size, size)
        // The square holder is built for every type and replaced only for type 1; any other type
        // keeps it.
        var itemViewHolder = OnlineIconViewHolder(parent, squareSize)
        when (viewType) {
            // 宽度为MATCH_PARENT，图片拉伸填充
            1 -> {
                itemViewHolder = OnlineIconViewHolder(parent, arrayOf(-1, size))
                (itemViewHolder.itemView as? OnlineIconItem)?.run {
                    setSquare(true)
                    setImageScale(ImageView.ScaleType.FIT_XY)
                }
            }
        }
        return itemViewHolder
    }
}
