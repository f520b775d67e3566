/*
 * Declares the third-level entries for an effect group, copy and delete, which
 * EffectGroupThirdMenuProvider filters.
 */
package edit.menu.strategy

import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.effectgroup.copyClickAction
import com.tencent.videocut.module.edit.main.effectgroup.deleteClickAction
import com.tencent.videocut.module.edit.main.menubar.menu.EffectGroupThirdMenuItemType

object EffectGroupThirdMenuItems {
    /**
     * The keys match the copy and delete keys in EditMenuItems, but here the types come from
     * EffectGroupThirdMenuItemType, the labels are the plain copy and delete strings, and each
     * entry carries an actionCreator from copyClickAction or deleteClickAction.
     */
    val items = listOf(
        MenuItemInfo(
            key = "edit_copy",
            type = EffectGroupThirdMenuItemType.COPY,
            nameDefault = StringResources.copy,
            iconDefault = DrawableIds.icon_edit_toolbar_copy,
            actionCreator = copyClickAction()
        ),
        MenuItemInfo(
            key = "edit_delete",
            type = EffectGroupThirdMenuItemType.DELETE,
            nameDefault = StringResources.delete,
            iconDefault = DrawableIds.icon_edit_toolbar_delete,
            actionCreator = deleteClickAction()
        ),
    )
}
