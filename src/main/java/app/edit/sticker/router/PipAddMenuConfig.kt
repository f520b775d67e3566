/*
 * Holds the fixed item list for the picture-in-picture add menu, which PipAddMenuProvider passes
 * through a MenuDataFilter.
 */
package app.edit.sticker.router

import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.menubar.menu.PipSubMenuItemType
import com.tencent.videocut.module.edit.main.pip.addPip as getPipOpsActionCreator

/**
 * 画中画添加menu的固定配置
 */
class PipAddMenuConfig {
    internal companion object {
        /**
         * The list has one item, and getPipOpsActionCreator() runs once when the companion
         * initialises, so every reader shares the same creator.
         */
        val items = listOf(
            MenuItemInfo(
                "pip_add_pip",
                PipSubMenuItemType.ADD,
                nameDefault = StringResources.text_pip_add,
                iconDefault = DrawableIds.icon_edit_toolbar_picture_in,
                actionCreator = getPipOpsActionCreator()
            ),
        )
    }
}
