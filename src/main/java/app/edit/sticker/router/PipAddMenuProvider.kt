/*
 * Supplies the picture-in-picture add menu by filtering the fixed PipAddMenuConfig.items through a
 * MenuDataFilter.
 */
package app.edit.sticker.router

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo

/**
 * 画中画添加menu的提供者
 */
class PipAddMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    private val builder: MenuDataFilter = MenuDataFilter()

    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        // args is ignored, so each call filters the same fixed list, and one filter is reused for
        // the life of this provider.
        return builder.convert(MenuData(PipAddMenuConfig.items))
    }
}
