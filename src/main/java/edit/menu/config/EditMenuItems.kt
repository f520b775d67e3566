/*
 * Holds a fixed list of four edit menu entries (replace, segmentation, copy and delete), each
 * pairing a string key, an item type, a default label and a default icon. EditMenuProvider wraps
 * this list in MenuData and passes it through a MenuDataFilter before returning it.
 */
package edit.menu.config

import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import app.edit.action3.OpenBottomDetailAction
import com.tencent.videocut.module.edit.main.effect.select.EffectSelectionFragment
import com.tencent.videocut.module.edit.main.menubar.menu.EffectThirdMenuItemType

object EditMenuItems {
    /**
     * Only the replace entry sets an action, one that opens EffectSelectionFragment in a bottom
     * detail view; the other three leave action unset. The keys "edit_copy" and "edit_delete" also
     * appear in EffectGroupThirdMenuItems, so a key alone does not tell the two lists apart.
     */
    val items = listOf(
        MenuItemInfo(
            key = "edit_replace",
            type = EffectThirdMenuItemType.REPLACE,
            nameDefault = StringResources.text_effect_replace,
            iconDefault = DrawableIds.icon_stickers_toolbar_replace,
            action = OpenBottomDetailAction(EffectSelectionFragment::class.java)
        ),
        MenuItemInfo(
            key = "edit_segmentation",
            type = EffectThirdMenuItemType.SEGMENTATION,
            nameDefault = StringResources.text_effect_segmentation,
            iconDefault = DrawableIds.icon_edit_toolbar_segmentation,
        ),
        MenuItemInfo(
            key = "edit_copy",
            type = EffectThirdMenuItemType.COPY,
            nameDefault = StringResources.text_effect_copy,
            iconDefault = DrawableIds.icon_edit_toolbar_copy,
        ),
        MenuItemInfo(
            key = "edit_delete",
            type = EffectThirdMenuItemType.DELETE,
            nameDefault = StringResources.text_effect_delete,
            iconDefault = DrawableIds.icon_edit_toolbar_delete,
        ),
    )
}
