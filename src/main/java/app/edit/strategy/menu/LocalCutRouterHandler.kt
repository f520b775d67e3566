/*
 * Produces the local cut menu list. convert forwards the MenuArgs to the inherited route, and
 * Provider, the selector from createStrategyMapper, returns a new LocalCutConfigHandler for every
 * argument. VolumeMenuVisibilityHandler picks this class as its strategy.
 */
package app.edit.strategy.menu

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.module.edit.main.menubar.handler.cuthandler.LocalCutConfigHandler
import menu.handler.MenuArgs

class LocalCutRouterHandler : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return route(arg)
    }

    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> = Provider()

    class Provider() : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return LocalCutConfigHandler()
        }
    }
}
