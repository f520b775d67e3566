/*
 * Builds the sticker/text second-level menu by wrapping the fixed defaultTextStickerSubMenuList in
 * MenuData and passing it through a MenuDataFilter, ignoring the MenuArgs.
 */
package app.edit.sticker.menu

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.defaultTextStickerSubMenuList
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter

/**
 * 贴纸/文字二级菜单。
 *
 */
class StickerSubMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    /**
     * Made once per provider instance and reused by every convert call.
     */
    private val processor = MenuDataFilter()

    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        return processor.convert(MenuData(defaultTextStickerSubMenuList))
    }
}
