/*
 * Builds the audio sub-menu item list. convert hands the MenuArgs to the inherited route, and the
 * selector supplied here, Provider, picks SubConfigStrategy for every argument. The result is
 * whatever that strategy returns.
 */
package app.audio.switchmap

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import menu.handler.MenuArgs

class AudioSubConfigRouterHandler : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return route(arg)
    }

    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> = Provider()

    class Provider() : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return SubConfigStrategy()
        }
    }
}
