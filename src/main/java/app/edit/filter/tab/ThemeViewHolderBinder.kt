/*
 * Hooks a theme-group adapter forwards to its owner for binding, attaching and counting items.
 */
package app.edit.filter.tab

import androidx.recyclerview.widget.RecyclerView

interface ThemeViewHolderBinder<T : RecyclerView.ViewHolder> {
    fun onBindViewHolder(holder: T, position: Int)
    fun onViewAttached(viewHolder: T)
    fun getItemCount(): Int
}
