/*
 * Defines the second-level text and sticker menu in the text-to-video flow. It has three entries
 * that each open a fragment through fragmentAction, for new text, text templates and stickers.
 * Each entry's reportAction, set in apply after construction, logs its own click event through
 * MenuReporter.reportClick and passes no extra parameters.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler

import app.common.core.feature.edit.R
import app.common.core.feature.edit.menu.config.handler.report.MenuReporter
import app.common.core.feature.edit.menu.config.model.MenuItem
import com.tencent.videocut.module.edit.main.menubar.menu.StickerSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.fragmentAction
import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.EditTextStickerPanelFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment

/**
 * Because this is a top-level val, the MenuItem objects and their reportAction lambdas are created
 * once and shared by every user of the list.
 */
val textToVideoTextStickerSubMenuList = listOf(
    MenuItem(
        menuKey = "text_add_text",
        menuType = StickerSubMenuItemType.ADD_TEXT,
        nameResId = R.string.menu_default_text_add_text,
        iconResId = R.drawable.icon_text_toolbar_new_text,
        action = fragmentAction(EditTextStickerPanelFragment::class.java),
    ).apply {
        // Reports the event video_cut_text_add with only the base report info.
        reportAction = { baseReportInfo ->
            MenuReporter.reportClick(baseReportInfo, "video_cut_text_add")
        }
    },
    MenuItem(
        menuKey = "text_template",
        menuType = StickerSubMenuItemType.TEXT_TEMPLATE,
        nameResId = R.string.menu_default_text_text_template,
        iconResId = R.drawable.icon_text_toolbar_text_template,
        action = fragmentAction(TextStickerTemplateFragment::class.java)
    ).apply {
        // Reports the event video_cut_text_mode with only the base report info.
        reportAction = { baseReportInfo ->
            MenuReporter.reportClick(baseReportInfo, "video_cut_text_mode")
        }
    },
    MenuItem(
        menuKey = "stickers",
        menuType = StickerSubMenuItemType.ADD_STICKER,
        nameResId = R.string.menu_default_text_sticker_add,
        iconResId = R.drawable.icon_edit_toolbar_stickers,
        action = fragmentAction(StickerFragment::class.java)
    ).apply {
        // Reports the event video_cut_text_sticker, following the same pattern as the two entries
        // above.
        reportAction = { baseReportInfo ->
            MenuReporter.reportClick(baseReportInfo, "video_cut_text_sticker")
        }
    },
)
