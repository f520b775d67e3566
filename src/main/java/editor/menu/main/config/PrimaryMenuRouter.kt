/*
 * Top of the main menu chain: convert passes args to the inherited route, whose selector from
 * createStrategyMapper always yields a SecondaryMenuRouter, and that router always yields
 * MainMenuProvider.
 */
package editor.menu.main.config

import app.edit.convert.Converter
import menu.handler.MenuArgs
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler

class PrimaryMenuRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return PrimaryMenuRouterFactory()
    }

    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        return route(args)
    }

    class PrimaryMenuRouterFactory : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        /**
         * args is not read and a new SecondaryMenuRouter is built on each call, so every request
         * ends at the default main menu.
         */
        override fun select(args: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return SecondaryMenuRouter()
        }

    }
}
