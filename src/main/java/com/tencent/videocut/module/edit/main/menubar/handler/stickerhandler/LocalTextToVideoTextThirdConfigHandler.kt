/*
 * Defines the fixed third-level menu for a text sticker in the text-to-video flow. Edit opens
 * EditTextStickerPanelFragment through panelInfo, reading runs ttsAction, and delete runs
 * deleteStickerAction.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler

import app.common.core.feature.edit.R
import app.common.core.feature.edit.menu.config.handler.report.MenuReporter
import app.common.core.feature.edit.menu.config.model.MenuItem
import app.common.core.feature.edit.state.panel.PanelInfo
import com.tencent.videocut.module.edit.main.menubar.menu.StickerThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.ttsAction
import com.tencent.videocut.module.edit.main.textsticker.fragment.EditTextStickerPanelFragment

/**
 * As a top-level val, the list and its MenuItem objects are built once, when the file's class
 * loads, and every caller shares them.
 */
val textToVideoTextStickerThirdMenuList = listOf(
    MenuItem(
        menuKey = "text_edit",
        menuType = StickerThirdMenuItemType.EDIT,
        nameResId = R.string.edit,
        iconResId = R.drawable.icon_text_toolbar_edit,
        panelInfo = PanelInfo(EditTextStickerPanelFragment::class.java),
    ),
    MenuItem(
        menuKey = "audio_tts",
        menuType = StickerThirdMenuItemType.TTS,
        nameResId = R.string.menu_default_text_text_reading,
        iconResId = R.drawable.icon_edit_toolbar_text_reading,
        action = ttsAction(),
    ).apply {
        // Set inside apply after construction. In this list only this entry gets a click report,
        // and it sends the text_edit_textread event together with reportParams.
        reportAction = { baseReportInfo ->
            MenuReporter.reportClick(baseReportInfo, "text_edit_textread", reportParams)
        }
    },
    MenuItem(
        menuKey = "edit_delete",
        menuType = StickerThirdMenuItemType.DELETE,
        nameResId = R.string.text_effect_delete,
        iconResId = R.drawable.icon_edit_toolbar_delete,
        action = deleteStickerAction()
    )
)
