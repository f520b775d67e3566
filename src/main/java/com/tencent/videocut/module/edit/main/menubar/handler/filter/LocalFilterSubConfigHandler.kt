/*
 * Declares the two fixed entries of the filter sub menu, add filter and add adjust. Each one opens
 * FilterPanelFragment on its matching tab and reports its own element id.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.filter

import android.os.Bundle
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment
import com.tencent.videocut.module.edit.main.filter.FilterTabTypeEnum
import com.tencent.videocut.module.edit.main.menubar.menu.FilterSubMenuItemType
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.edit.action3.OpenBottomDetailAction
import app.report7.ElementReporter

/**
 * Each entry builds its action and Bundle once, when this top-level list is first initialised, and
 * every use of the entry shares that one action.
 */
val defaultSubMenuList = listOf<MenuItemInfo>(
    MenuItemInfo(
        key = "filter_tab_filter_name",
        type = FilterSubMenuItemType.ADD_FILTER,
        nameDefault = StringResources.menu_default_text_filter_add_filter,
        iconDefault = DrawableIds.icon_edit_toolbar_filter,
        action = OpenBottomDetailAction(
            FilterPanelFragment::class.java,
            Bundle().apply { putParcelable("FilterTabType", FilterTabTypeEnum.FILTER) }
        ),
    ).apply {
        // The report lambda passes its argument through together with the item's identifier, under
        // a tag that is fixed for each entry ("filter_add_filter" here, "filter_add_adjust"
        // below).
        report = {
            ElementReporter.report(it, "filter_add_filter", identifier)
        }
    },
    MenuItemInfo(
        key = "filter_tab_adjust_name",
        type = FilterSubMenuItemType.ADD_ADJUST,
        nameDefault = StringResources.menu_default_text_filter_add_adjust,
        iconDefault = DrawableIds.icon_edit_toolbar_adjust,
        action = OpenBottomDetailAction(
            FilterPanelFragment::class.java,
            Bundle().apply { putParcelable("FilterTabType", FilterTabTypeEnum.ADJUST) }
        ),
    ).apply {
        report = {
            ElementReporter.report(it, "filter_add_adjust", identifier)
        }
    }
)
