/*
 * Supplies the effect group third-level menu by filtering EffectGroupThirdMenuItems.items.
 * EffectMenuStrategyRouter's selector returns this provider for every argument.
 */
package edit.menu.strategy

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo

internal class EffectGroupThirdMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    private val menuItemsProvider = MenuDataFilter()

    /**
     * arg is not read, so the output depends only on the fixed list.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return menuItemsProvider.convert(MenuData(EffectGroupThirdMenuItems.items))
    }
}
