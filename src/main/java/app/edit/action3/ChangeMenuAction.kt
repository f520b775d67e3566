/*
 * Action bundling a menu index, an item marker and a list of menu item infos.
 */
package app.edit.action3

import app.edit.core2.Action
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.quaverio.EMenuIndex
import common.list.ItemMarker

data class ChangeMenuAction(
    val index: EMenuIndex,
    val menuType: ItemMarker,
    val menus: List<MenuItemInfo>
) : Action
