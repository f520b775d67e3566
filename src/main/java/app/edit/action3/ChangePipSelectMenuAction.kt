package app.edit.action3

import app.edit.core2.Action
import app.edit.menu.scene.MenuItemInfo

/** 画中画选中时，显示元素变化 */
data class ChangePipSelectMenuAction(
    var subMenus: List<MenuItemInfo>? = null, // 二级菜单
    var thirdMenus: List<MenuItemInfo>? = null // 三级菜单
) : Action
