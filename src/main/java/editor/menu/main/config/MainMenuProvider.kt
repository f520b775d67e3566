/*
 * Supplies the default main menu by filtering getDefaultMainMenuList(); PrimaryMenuRouter and
 * SecondaryMenuRouter lead here.
 */
package editor.menu.main.config

import app.edit.convert.Converter
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.handler.mainhandler.getDefaultMainMenuList

/**
 * 默认列表
 */
class MainMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    private val builder: MenuDataFilter = MenuDataFilter()

    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        // args is ignored, and the default list is fetched again on each call instead of being
        // held in a companion.
        return builder.convert(MenuData(getDefaultMainMenuList()))
    }
}
