package com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler

import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.core.video.edit.module.menubar.menu.report.sticker.StickerMenuReporter
import com.tencent.videocut.module.edit.main.menubar.menu.StickerSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.createOpenDetailFragmentActionCreator
import com.tencent.videocut.module.edit.main.sticker.StickerFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerCaptionFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateFragment

// 默认文字二级菜单
val defaultTextStickerSubMenuList = listOf(
    // 添加文字
    MenuItemInfo(
        key = "text_add_text",
        type = StickerSubMenuItemType.ADD_TEXT,
        nameDefault = StringResources.menu_default_text_add_text,
        iconDefault = DrawableIds.icon_text_toolbar_new_text,
        actionCreator = createOpenDetailFragmentActionCreator(TextStickerPanelFragment::class.java),
        report = { view -> StickerMenuReporter.reportClick(view, "video_cut_text_add") }),
    // 文字模板
    MenuItemInfo(
        key = "text_template",
        type = StickerSubMenuItemType.TEXT_TEMPLATE,
        nameDefault = StringResources.menu_default_text_text_template,
        iconDefault = DrawableIds.icon_text_toolbar_text_template,
        actionCreator = createOpenDetailFragmentActionCreator(TextStickerTemplateFragment::class.java),
        report = { view -> StickerMenuReporter.reportClick(view, "video_cut_text_mode") }),
    // 文字识别
    MenuItemInfo(
        key = "text_recognition",
        type = StickerSubMenuItemType.TEXT_RECOGNITION,
        nameDefault = StringResources.menu_default_text_text_recognition,
        iconDefault = DrawableIds.icon_text_toolbar_text_recognition,
        actionCreator = createOpenDetailFragmentActionCreator(TextStickerCaptionFragment::class.java),
        report = { view -> StickerMenuReporter.reportClick(view, "video_cut_text_identify") }),
    // 贴纸
    MenuItemInfo(
        key = "stickers",
        type = StickerSubMenuItemType.ADD_STICKER,
        nameDefault = StringResources.menu_default_text_sticker_add,
        iconDefault = DrawableIds.icon_edit_toolbar_stickers,
        actionCreator = createOpenDetailFragmentActionCreator(StickerFragment::class.java),
        report = { view -> StickerMenuReporter.reportClick(view, "video_cut_text_sticker") })
)
