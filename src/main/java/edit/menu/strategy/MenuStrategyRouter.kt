/*
 * Routes menu arguments to a converter. convert passes arg to the inherited route, and
 * createStrategyMapper supplies a selector that returns EffectGroupMenuProvider for any input.
 */
package edit.menu.strategy

import app.edit.convert.Converter
import menu.handler.MenuArgs
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler

internal class MenuStrategyRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(),
    Converter<MenuArgs, List<MenuItemInfo>> {
    override fun createStrategyMapper(): StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return MenuStrategyRouterFactory()
    }

    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return route(arg)
    }

    class MenuStrategyRouterFactory : StrategySelector<MenuArgs, List<MenuItemInfo>> {
        /**
         * arg is ignored, and each call builds a fresh provider with its own filter.
         */
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return EffectGroupMenuProvider()
        }
    }
}
