/*
 * Builds the text sticker third-level menu from getDefaultTextStickerThirdMenuList, filtered by a
 * new MenuDataFilter on each call; the MenuArgs play no part.
 */
package app.edit.sticker.menu

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.getDefaultTextStickerThirdMenuList
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter

class StickerTextHandler : Converter<MenuArgs, List<MenuItemInfo>> {
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        // Fetched again on every call rather than held in a field.
        val menuList = getDefaultTextStickerThirdMenuList()
        val processor = MenuDataFilter()
        return processor.convert(MenuData(menuList))
    }
}
