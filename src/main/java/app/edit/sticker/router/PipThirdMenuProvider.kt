package app.edit.sticker.router

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.handler.pip.defaultPipThirdMenuList

/**
 * 画中画三级menu的提供者
 */
class PipThirdMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    private val builder: MenuDataFilter = MenuDataFilter()

    /**
     * One filter is reused per instance. The args are ignored and defaultPipThirdMenuList is
     * always filtered.
     */
    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        return builder.convert(MenuData(defaultPipThirdMenuList))
    }
}
