/*
 * Lists the editor menu items and whether the menu is shown; it is shown by default.
 */
package app.editor.state

import app.edit.menu.MenuItemInfo

data class TemplateMenuState(
    val menus: List<MenuItemInfo> = emptyList(),
    val visible: Boolean = true,
)
