package app.edit.sticker.router

import app.edit.convert.Converter
import menu.handler.MenuArgs
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler

class PipAddMenuRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return PipAddMenuRouterFactory()
    }

    override fun provide(args: MenuArgs): List<MenuItemInfo> {
        return out(args)
    }

    class PipAddMenuRouterFactory : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        /**
         * The args are never read. This always picks PipAddMenuProvider, ending the add chain that
         * PipMenuRouter starts.
         */
        override fun create(args: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>>? {
            return PipAddMenuProvider()
        }

    }
}
