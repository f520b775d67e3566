/*
 * Holds a SmallVerticalItemBinding so RecyclerView adapters can reach the item's views.
 */
package app.template.adapter.switchmap

import androidx.recyclerview.widget.RecyclerView
import app.template.ui.binding.SmallVerticalItemBinding

class TemplateViewHolder(val binding: SmallVerticalItemBinding) : RecyclerView.ViewHolder(binding.root)
