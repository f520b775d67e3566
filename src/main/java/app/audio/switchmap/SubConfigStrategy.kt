/*
 * Produces the default audio sub-menu items. Each call wraps defaultAudioSubMenuList in MenuData
 * and runs it through a new MenuDataFilter. It is the strategy that AudioSubConfigRouterHandler
 * always selects.
 */
package app.audio.switchmap

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.handler.audio.defaultAudioSubMenuList
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter

class SubConfigStrategy() : Converter<MenuArgs, List<MenuItemInfo>> {
    /**
     * Ignores arg: the list always comes from defaultAudioSubMenuList passed through MenuDataFilter.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return MenuDataFilter().convert(MenuData(defaultAudioSubMenuList))
    }
}
