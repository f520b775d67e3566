/*
 * Builds the selected-sticker third-level menu with createDefaultStickerThirdMenuList for the
 * currently selected sticker, then runs it through a new MenuDataFilter.
 */
package app.edit.sticker.menu

import app.edit.convert.Converter
import app.edit.menu.scene.MenuItemInfo
import app.edit.state.getCurSelStickerModel
import com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler.createDefaultStickerThirdMenuList
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter

/**
 * 贴纸选中态三级菜单。
 *
 */
class StickerThirdMenuProvider : Converter<MenuArgs, List<MenuItemInfo>> {
    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        // When arg.data is null, stickerModel is null and is passed on as null.
        val stickerModel = arg.data?.getCurSelStickerModel()
        val processor = MenuDataFilter()
        return processor.convert(MenuData(createDefaultStickerThirdMenuList(stickerModel)))
    }
}
