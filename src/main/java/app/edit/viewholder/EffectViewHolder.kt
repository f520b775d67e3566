/*
 * RecyclerView holder that keeps the text binding whose root is the item view.
 */
package app.edit.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ReduceEditTextBinding

class EffectViewHolder(val binding: ReduceEditTextBinding) : RecyclerView.ViewHolder(binding.root)
