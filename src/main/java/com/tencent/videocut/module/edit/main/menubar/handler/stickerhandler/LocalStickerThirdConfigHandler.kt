/*
 * Builds the third-level menu for a local sticker as an ordered list of six entries, each with a
 * key, type, default name and icon. Only the animation entry carries an action here: it opens
 * AnimPanelFragment, and it is hidden unless the sticker animation flag is set. The animation and
 * mirroring entries also get report callbacks that send click data for the view. The StickerModel
 * passed in is used only by the animation report, so a null model still gives the full list.
 */
package com.tencent.videocut.module.edit.main.menubar.handler.stickerhandler

import app.device.service.PermissionService
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.core.video.edit.module.menubar.menu.report.sticker.StickerMenuReporter
import app.edit.action3.OpenBottomDetailAction
import app.report7.ElementReporter
import app.report7.ReportListener
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.animation.AnimPanelFragment
import com.tencent.videocut.module.edit.main.menubar.menu.StickerThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState

/**
 * A new list is built on each call. The feature flag is read again and the model is captured
 * afresh each time, and the entries keep the order written here.
 */
fun createDefaultStickerThirdMenuList(model: StickerModel?) = listOf(
    MenuItemInfo(
        key = "edit_replace",
        type = StickerThirdMenuItemType.REPLACE,
        nameDefault = StringResources.replace,
        iconDefault = DrawableIds.icon_stickers_toolbar_replace,
    ),
    MenuItemInfo(
        key = "edit_segmentation",
        type = StickerThirdMenuItemType.SEGMENTATION,
        nameDefault = StringResources.text_effect_segmentation,
        iconDefault = DrawableIds.icon_edit_toolbar_segmentation,
    ),
    MenuItemInfo(
        key = "edit_copy",
        type = StickerThirdMenuItemType.COPY,
        nameDefault = StringResources.text_effect_copy,
        iconDefault = DrawableIds.icon_edit_toolbar_copy,
    ),
    MenuItemInfo(
        key = "edit_anim",
        type = StickerThirdMenuItemType.ANIMATION,
        nameDefault = StringResources.menu_default_text_animation,
        iconDefault = DrawableIds.icon_text_toolbar_animation,
        action = OpenBottomDetailAction(AnimPanelFragment::class.java),
        visibilityState = if (isStickerAnimationEnabled()) VisibilityState.ENABLE else VisibilityState.GONE
    ).also {
        // The callback is set inside also, so the lambda can read it.identifier from the entry it
        // belongs to.
        it.report = { view ->
            ElementReporter.report(
                view,
                "sticker_animation",
                it.identifier,
                listener = object : ReportListener {
                    // The parameters are built when the reporter asks for them, from the model
                    // captured when the list was made.
                    override fun getParam(): Map<String, Any> {
                        // A null model, or a null materialId, sends an empty sticker_id rather
                        // than omitting the key.
                        return mapOf(
                            "action_id" to "1000001",
                            "sticker_id" to (model?.materialId ?: "")
                        )
                    }
                }
            )
        }
    },
    MenuItemInfo(
        key = "mirroring",
        type = StickerThirdMenuItemType.MIRRORING,
        nameDefault = StringResources.text_effect_mirroring,
        iconDefault = DrawableIds.icon_edit_toolbar_sticker_mirroring
    ).also {
        // Mirroring reports through StickerMenuReporter under the fixed event name
        // clip_edit_mirror, not through a custom parameter listener.
        it.report = { view ->
            StickerMenuReporter.reportClick(view, "clip_edit_mirror", it.identifier)
        }
    },
    MenuItemInfo(
        key = "edit_delete",
        type = StickerThirdMenuItemType.DELETE,
        nameDefault = StringResources.text_effect_delete,
        iconDefault = DrawableIds.icon_edit_toolbar_delete,
    )
)

// The animation entry is only shown when this feature switch is on.
fun isStickerAnimationEnabled(): Boolean {
    // PermissionService is looked up on every call, so each caller gets the flag value at the
    // moment it builds its menu.
    return Router.getService(PermissionService::class.java)
        .hasFlag("enable_sticker_animation")
}
