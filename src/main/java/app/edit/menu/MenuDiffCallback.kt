/*
 * Tells DiffUtil how two menu item lists differ, so an adapter can update only the rows that
 * changed.
 */
package app.edit.menu

import androidx.recyclerview.widget.DiffUtil

class MenuDiffCallback(val oldList: List<MenuItemInfo>, val newList: List<MenuItemInfo>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Items are matched by their default icon alone, so two entries that share an icon count as
     * the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].iconDefault == newList[newItemPosition].iconDefault
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // editScene and actionCreator are not compared, so a change in only those fields causes no
        // rebind.
        return old.nameDefault == new.nameDefault &&
                old.iconDefault == new.iconDefault &&
                old.iconSelected == new.iconSelected &&
                old.isSelected == new.isSelected
    }
}
