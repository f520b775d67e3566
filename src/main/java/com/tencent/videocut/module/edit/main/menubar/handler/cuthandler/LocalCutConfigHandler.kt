/*
 * Builds the first-level cut menu from the entries of defaultCutSubMenuList, plus a freeze-frame
 * entry only when isFreezeFrameEnabled() returns true. The combined list is wrapped read-only
 * inside MenuData and handed to a MenuDataFilter, whose output is returned.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.cuthandler

import app.edit.convert.Converter
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import menu.handler.MenuArgs
import menu.handler.MenuData
import menu.handler.MenuDataFilter
import app.edit.menu.scene.MenuItemInfo
import app.report3.ActionReporter
import com.tencent.videocut.module.edit.main.cut.freezeVideoClick
import com.tencent.videocut.module.edit.main.menubar.menu.CutSubMenuItemType
import java.util.Collections

/**
 * 提供剪辑一级菜单配置
 */
class LocalCutConfigHandler : Converter<MenuArgs, List<MenuItemInfo>> {

    /**
     * One filter instance is created per handler and reused by every convert call.
     */
    private val strategyRouter = MenuDataFilter()

    override fun convert(arg: MenuArgs): List<MenuItemInfo> {
        val firstMenuList = mutableListOf<MenuItemInfo>().apply {
            addAll(defaultCutSubMenuList)
            // The freeze-frame entry is appended after the defaults, so it comes last before
            // filtering.
            if (isFreezeFrameEnabled()) {
                add(
                    MenuItemInfo(
                        key = "freeze_frame",
                        type = CutSubMenuItemType.FREEZE_FRAME,
                        nameDefault = StringResources.menu_default_text_freeze_frame,
                        iconDefault = DrawableIds.icon_edit_toolbar_freeze_frame,
                        actionCreator = freezeVideoClick(),
                        report = { v -> ActionReporter.reportElement(v, "clip_edit_freeze") }
                    )
                )
            }
        }
        // Wrapping in an unmodifiable view means the filter cannot add to or remove from the list
        // built above.
        return strategyRouter.convert(MenuData(Collections.unmodifiableList(firstMenuList)))
    }

    companion object
}
