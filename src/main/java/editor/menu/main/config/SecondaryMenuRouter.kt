package editor.menu.main.config

import app.edit.convert.Converter
import menu.handler.MenuArgs
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler

class SecondaryMenuRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return SecondaryMenuRouterFactory()
    }

    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        return route(args)
    }

    class SecondaryMenuRouterFactory : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        /**
         * The args are never read. MainMenuProvider is the only route, so route(args) gives the
         * filtered default main menu list.
         */
        override fun select(args: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return MainMenuProvider()
        }

    }
}
