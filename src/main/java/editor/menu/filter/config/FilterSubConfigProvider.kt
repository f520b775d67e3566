package editor.menu.filter.config

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.handler.filter.defaultSubMenuList

class FilterSubConfigProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    /**
     * The args are never read; every call filters the list from defaultSubMenuList through a
     * new MenuDataFilter.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return MenuDataFilter()
            .convert(MenuData(defaultSubMenuList))
    }

}
