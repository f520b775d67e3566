package editor.menu.filter.config

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.handler.filter.getDefaultSubMenuList

class FilterSubConfigProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    /**
     * The args are never read; every call filters the list from getDefaultSubMenuList through a
     * new MenuDataFilter.
     */
    override fun provide(arg: MenuArgs): List<MenuItemInfo> {
        return MenuDataFilter()
            .process(MenuData(getDefaultSubMenuList()))
    }

}
