package edit.menu.strategy

import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.effectgroup.copyClickAction
import com.tencent.videocut.module.edit.main.effectgroup.deleteClickAction
import com.tencent.videocut.module.edit.main.menubar.menu.EffectGroupThirdMenuItemType

object EffectGroupThirdMenuItems {
    /**
     * copyClickAction and deleteClickAction each run once, when this object is first used. Every
     * menu built from this list shares the resulting handlers.
     */
    val items = listOf(
        MenuItemInfo(
            itemUuid = "edit_copy",
            data = EffectGroupThirdMenuItemType.COPY,
            title = StringResources.copy,
            icon = DrawableIds.icon_edit_toolbar_copy,
            onClick = copyClickAction()
        ),
        MenuItemInfo(
            itemUuid = "edit_copy",
            data = EffectGroupThirdMenuItemType.DELETE,
            title = StringResources.delete,
            icon = DrawableIds.icon_edit_toolbar_delete,
            onClick = deleteClickAction()
        ),
    )
}
