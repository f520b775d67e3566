/*
 * Top level of the picture-in-picture menu chain: convert passes args to the inherited route,
 * whose selector from createStrategyMapper always yields a PipAddMenuRouter, which in turn yields
 * PipAddMenuProvider.
 */
package app.edit.sticker.router

import app.edit.convert.Converter
import menu.handler.MenuArgs
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler

class PipMenuRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return PipMenuRouterFactory()
    }

    override fun convert(args: MenuArgs): List<MenuItemInfo> {
        return route(args)
    }

    class PipMenuRouterFactory : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        /**
         * Ignores args and builds a new PipAddMenuRouter each time, so this level makes no choice
         * of its own.
         */
        override fun select(args: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return PipAddMenuRouter()
        }

    }
}
