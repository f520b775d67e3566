/*
 * Middle step of the sticker menu chain: StickerMenuRouter's selector creates this router, and
 * this router's own selector always creates a StickerSubMenuProvider whose list convert returns
 * through route.
 */
package app.edit.sticker.menu

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import menu.handler.MenuArgs

/**
 * 子级菜单路由。
 *
 */
class StickerSubMenuRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    class Selector : AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        /**
         * Ignores arg, and each call builds a new provider with its own MenuDataFilter.
         */
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return StickerSubMenuProvider()
        }
    }

    override fun createStrategyMapper(): AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return Selector()
    }

    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return route(arg)
    }
}
