/*
 * Routes picture-in-picture add menu requests through the inherited strategy router, where
 * createStrategyMapper supplies the selector and convert hands its args to route. The selector
 * sends every request to PipAddMenuProvider, and PipMenuRouter places this router one level below
 * itself.
 */
package app.edit.sticker.router

import app.edit.convert.Converter
import menu.handler.MenuArgs
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler

class PipAddMenuRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return PipAddMenuRouterFactory()
    }

    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        return route(args)
    }

    class PipAddMenuRouterFactory : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        /**
         * args is not read, and a new PipAddMenuProvider is built on each call, so no provider
         * state carries over between selections.
         */
        override fun select(args: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return PipAddMenuProvider()
        }

    }
}
