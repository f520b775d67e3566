/*
 * Creates an item view holder for a view type inside the parent.
 */
package ui.iconlist.factory

import android.view.ViewGroup
import app.guide.iconlist.adapter.ItemViewHolder

interface IconItemFactory {
    fun createViewHolder(viewType: Int, parent: ViewGroup): ItemViewHolder
}
