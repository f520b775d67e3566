/*
 * Tells DiffUtil how to compare transition icons. areContentsTheSame matches only resId, while
 * areItemsTheSame uses data-class equality of the whole TransitionSingleResData, including its
 * mutable configJson.
 */
package app.edit.player.mapping

import androidx.recyclerview.widget.DiffUtil

class TransitionIconDiffCallback : DiffUtil.ItemCallback<TransitionIconData>() {
    override fun areContentsTheSame(oldItem: TransitionIconData, newItem: TransitionIconData): Boolean {
        return oldItem.res.resId == newItem.res.resId
    }

    override fun areItemsTheSame(oldItem: TransitionIconData, newItem: TransitionIconData): Boolean {
        return oldItem.res == newItem.res
    }
}
