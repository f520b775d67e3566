/*
 * Produces the picture-in-picture edit page menu by routing through a selector that always returns
 * a new PipThirdMenuProvider, and hands the routed list back unchanged.
 */
package app.edit.sticker.router

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import menu.handler.MenuArgs

/**
 * 获取画中画编辑页菜单。
 *
 */
class PipBaseMenuRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    class Selector : AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return PipThirdMenuProvider()
        }
    }

    override fun createStrategyMapper(): AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return Selector()
    }

    /**
     * Implementing Converter lets this router be returned by another router's selector, in the
     * same way the sticker routers are nested.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return route(arg)
    }
}
