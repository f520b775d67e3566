package shared.core.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.core.ui.model.FontItemInfo

/** Grid items are the same item when their materials have the same id. */
object FontItemDiffCallback : DiffUtil.ItemCallback<FontItemInfo>() {
    override fun areItemsTheSame(oldItem: FontItemInfo, newItem: FontItemInfo) = oldItem.material.id == newItem.material.id

    override fun areContentsTheSame(oldItem: FontItemInfo, newItem: FontItemInfo) = oldItem == newItem
}
