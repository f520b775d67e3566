/*
 * Holds the third-level menu for text stickers as one shared list of six entries, returned by a
 * getter. The edit and animation entries both open TextStickerPanelFragment, and the animation one
 * adds a sub_panel_id argument of anim. The segmentation, copy, TTS and delete entries use action
 * creators instead of fixed actions. The animation and TTS entries attach report callbacks that
 * send click events with the item's identifier.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler

import android.os.Bundle
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.core.video.edit.module.menubar.menu.report.sticker.StickerMenuReporter
import app.edit.action3.OpenBottomDetailAction
import com.tencent.videocut.module.edit.main.menubar.menu.StickerThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import com.tencent.videocut.module.edit.main.menubar.menu.obtainTextTtsClick
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment

/**
 * This is a top-level val, so it is built once, when this file's members are first used. The
 * animation flag and obtainTextTtsClick() are evaluated then, and later changes to the flag do not
 * change the animation entry's visibility.
 */
private val defaultTextStickerThirdMenuList = listOf(
    MenuItemInfo(
        key = "text_edit",
        type = StickerThirdMenuItemType.EDIT,
        nameDefault = StringResources.edit,
        iconDefault = DrawableIds.icon_text_toolbar_edit,
        action = OpenBottomDetailAction(TextStickerPanelFragment::class.java)
    ),
    MenuItemInfo(
        "edit_segmentation",
        type = StickerThirdMenuItemType.SEGMENTATION,
        nameDefault = StringResources.text_effect_segmentation,
        iconDefault = DrawableIds.icon_edit_toolbar_segmentation,
        actionCreator = splitStickerAction,
    ),
    MenuItemInfo(
        "edit_copy",
        type = StickerThirdMenuItemType.COPY,
        nameDefault = StringResources.text_effect_copy,
        iconDefault = DrawableIds.icon_edit_toolbar_copy,
        actionCreator = copyStickerAction,
    ),
    MenuItemInfo(
        "edit_anim",
        type = StickerThirdMenuItemType.ANIMATION,
        nameDefault = StringResources.menu_default_text_animation,
        iconDefault = DrawableIds.icon_text_toolbar_animation,
        action = OpenBottomDetailAction(TextStickerPanelFragment::class.java, Bundle().apply {
            // This bundle is created once together with the list, so every dispatch of this action
            // carries the same Bundle instance.
            putString("sub_panel_id", "anim")
        }),
        visibilityState = if (isStickerAnimationEnabled()) VisibilityState.ENABLE else VisibilityState.GONE
    ).also {
        it.report = { view ->
            StickerMenuReporter.reportClick(view, "text_add_animation", it.identifier)
        }
    },
    MenuItemInfo(
        key = "audio_tts",
        type = StickerThirdMenuItemType.TTS,
        nameDefault = StringResources.menu_default_text_text_reading,
        iconDefault = DrawableIds.icon_edit_toolbar_text_reading,
        actionCreator = obtainTextTtsClick()
    ).also {
        // The TTS entry reports under the event name text_edit_textread, using the identifier of
        // this same item.
        it.report = { view ->
            StickerMenuReporter.reportClick(view, "text_edit_textread", it.identifier)
        }
    },
    MenuItemInfo(
        "edit_delete",
        type = StickerThirdMenuItemType.DELETE,
        nameDefault = StringResources.text_effect_delete,
        iconDefault = DrawableIds.icon_edit_toolbar_delete,
        actionCreator = deleteStickerAction,
    ),
)

/**
 * Every caller gets the same list instance, not a copy. Mutable fields such as report are
 * therefore shared between all callers.
 */
fun getDefaultTextStickerThirdMenuList(): List<MenuItemInfo> {
    return defaultTextStickerThirdMenuList
}
