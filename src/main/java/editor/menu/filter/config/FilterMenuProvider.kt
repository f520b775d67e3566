/*
 * Supplies the filter menu by filtering FilterMenuConfig.items.
 */
package editor.menu.filter.config

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo

//滤镜的menu
class FilterMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        // args is ignored, and a fresh MenuDataFilter is made on each call instead of one kept in
        // a field.
        return MenuDataFilter().convert(MenuData(FilterMenuConfig.items))
    }
}
