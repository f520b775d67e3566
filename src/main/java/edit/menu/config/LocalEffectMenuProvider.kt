/*
 * Supplies the local effect submenu by wrapping the imported defaultEffectSubMenuList in MenuData
 * and filtering it through a fresh MenuDataFilter.
 */
package edit.menu.config

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.handler.effect.defaultEffectSubMenuList

internal class LocalEffectMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    /**
     * arg goes unused, so the result depends only on that list and the filter.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return MenuDataFilter().convert(
            MenuData(
                defaultEffectSubMenuList
            )
        )
    }
}
