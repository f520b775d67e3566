/*
 * Outer step of the selected-sticker third-level chain: its selector always picks
 * StickerThirdActionRouter, and convert drops every item whose key is "mirroring" from the result.
 */
package app.edit.sticker.menu

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import menu.handler.MenuArgs

/**
 * 贴纸选中态三级菜单再次过滤，去掉镜像项
 *
 */
class StickerThirdFilterRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    class Selector : AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return StickerThirdActionRouter()
        }
    }

    override fun createStrategyMapper(): AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return Selector()
    }

    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        // Matches on the key string, not the type, so an item of type MIRRORING that has another
        // key is kept.
        return route(arg).filter {
            it.key != "mirroring"
        }
    }
}
