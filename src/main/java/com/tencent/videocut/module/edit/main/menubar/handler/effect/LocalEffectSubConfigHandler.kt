/*
 * Defines the default second-level effect menu as a one-item list holding the ADD entry, built
 * once when the top-level property is initialized.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.effect

import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.report3.EffectReporter
import com.tencent.videocut.module.edit.main.menubar.menu.EffectSubMenuItemType

/**
 * 提供特效二级菜单配置
 */
val defaultEffectSubMenuList: List<MenuItemInfo> = run {
    val effectMenuItemInfo = MenuItemInfo(
        key = "effect",
        type = EffectSubMenuItemType.ADD,
        nameDefault = StringResources.text_effect_add,
        iconDefault = DrawableIds.icon_edit_toolbar_special_effects
    ).apply {
        // report is assigned inside apply so that the lambda can read the item's own identifier.
        report = { EffectReporter.reportEffectAdd(it, identifier) }
    }

    listOf(effectMenuItemInfo)
}
