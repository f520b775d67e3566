/*
 * Top of the sticker menu routing chain: the selector it supplies always returns a new
 * StickerSubMenuRouter, so the list that router yields comes back here unchanged.
 */
package app.edit.sticker.menu

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import menu.handler.MenuArgs

class StickerMenuRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    class Selector : AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return StickerSubMenuRouter()
        }
    }

    override fun createStrategyMapper(): AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return Selector()
    }

    /**
     * Exposes the base class route as Converter.convert, so this router can itself be returned by
     * another router's selector.
     */
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return route(arg)
    }
}
