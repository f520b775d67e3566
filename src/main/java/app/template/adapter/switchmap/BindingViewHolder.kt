/*
 * Holds a SmallItemBinding so a RecyclerView adapter can reach its views.
 */
package app.template.adapter.switchmap

import androidx.recyclerview.widget.RecyclerView
import app.template.ui.binding.SmallItemBinding

class BindingViewHolder(val binding: SmallItemBinding) : RecyclerView.ViewHolder(binding.root)
