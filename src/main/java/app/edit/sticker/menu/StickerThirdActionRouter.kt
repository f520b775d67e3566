/*
 * Attaches actions to the selected-sticker third-level menu. Its selector always returns a new
 * StickerThirdMenuProvider, and convert maps each item it produces, putting in an actionCreator
 * chosen by the item's type. The items keep the count and order the provider gave them.
 */
package app.edit.sticker.menu

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.base.edit.strategytree.AbstractStrategyRouterHandler
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.copyStickerAction
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.deleteStickerAction
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.mirrorStickerAction
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.replaceAction
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.splitStickerAction
import com.tencent.videocut.module.edit.main.menubar.menu.StickerThirdMenuItemType
import menu.handler.MenuArgs

/**
 * 贴纸选中态三级菜单 action 路由。
 *
 */
class StickerThirdActionRouter : AbstractStrategyRouterHandler<MenuArgs, List<MenuItemInfo>>(), Converter<MenuArgs, List<MenuItemInfo>> {
    class Selector : AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        override fun select(arg: MenuArgs): Converter<MenuArgs, List<MenuItemInfo>> {
            return StickerThirdMenuProvider()
        }
    }

    override fun createStrategyMapper(): AbstractStrategyRouterHandler.StrategySelector<MenuArgs, List<MenuItemInfo>> {
        return Selector()
    }

    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        // Each matching item is replaced by a copy in which only actionCreator is changed, and its
        // other fields carry over. For example, an item of type DELETE comes back with
        // deleteStickerAction.
        return route(arg).map {
            when (it.type) {
                StickerThirdMenuItemType.COPY -> it.copy(actionCreator = copyStickerAction)
                StickerThirdMenuItemType.DELETE -> it.copy(actionCreator = deleteStickerAction)
                StickerThirdMenuItemType.MIRRORING -> it.copy(actionCreator = mirrorStickerAction)
                StickerThirdMenuItemType.SEGMENTATION -> it.copy(actionCreator = splitStickerAction)
                StickerThirdMenuItemType.REPLACE -> it.copy(actionCreator = replaceAction)
                else -> it
            }
        }
    }
}
