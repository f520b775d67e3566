package menu.handler

import app.config2.AppConfigStore
import app.edit.menu.scene.MenuItemInfo

/**
 * bannedList defaults to the configured menuBannedList, read each time a MenuData is built without one.
 */
data class MenuData (
    val list: List<MenuItemInfo>,
    val bannedList: List<String> = AppConfigStore.featureConfig.menuBannedList
)
