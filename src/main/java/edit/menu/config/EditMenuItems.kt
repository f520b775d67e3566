package edit.menu.config

import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.edit.action3.OpenBottomDetailAction
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.menubar.menu.EffectThirdMenuItemType

/**
 * The list is built once, on first use of this object, and every provider call receives that same
 * instance.
 */
object EditMenuItems {
    /**
     * Only the replace entry sets a clickAction, which opens EffectSelectionFragment via
     * OpenBottomDetailAction. The other three entries set none here.
     */
    val items = listOf(
        MenuItemInfo(
            itemUuid = "edit_replace",
            data = EffectThirdMenuItemType.REPLACE,
            title = StringResources.text_effect_replace,
            icon = DrawableIds.icon_stickers_toolbar_replace,
            clickAction = OpenBottomDetailAction(EffectSelectionFragment::class.java)
        ),
        MenuItemInfo(
            itemUuid = "edit_segmentation",
            data = EffectThirdMenuItemType.SEGMENTATION,
            title = StringResources.text_effect_segmentation,
            icon = DrawableIds.icon_edit_toolbar_segmentation,
        ),
        MenuItemInfo(
            itemUuid = "edit_copy",
            data = EffectThirdMenuItemType.COPY,
            title = StringResources.text_effect_copy,
            icon = DrawableIds.icon_edit_toolbar_copy,
        ),
        MenuItemInfo(
            itemUuid = "edit_delete",
            data = EffectThirdMenuItemType.DELETE,
            title = StringResources.text_effect_delete,
            icon = DrawableIds.icon_edit_toolbar_delete,
        ),
    )
}
