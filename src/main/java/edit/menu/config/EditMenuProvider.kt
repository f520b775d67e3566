/*
 * Supplies the edit menu by filtering EditMenuItems.items through a MenuDataFilter.
 */
package edit.menu.config

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo

internal class EditMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    /**
     * arg is never read, so every call filters the same fixed list, and a new filter is built on
     * each call.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return MenuDataFilter().convert(MenuData(EditMenuItems.items))
    }
}
