/*
 * Menu AppState holding the current EMenuIndex, MAIN_MENU by default, and a mutable stack of
 * marker/item-list pairs that copy() shares between copies.
 */
package app.edit.state

import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.quaverio.EMenuIndex
import common.list.ItemMarker
import java.util.Stack
import app.edit.core2.AppState

data class MenuState(
    val menuIndex: EMenuIndex = EMenuIndex.MAIN_MENU,
    val menuStack: Stack<Pair<ItemMarker, List<MenuItemInfo>>> = Stack()
) : AppState
