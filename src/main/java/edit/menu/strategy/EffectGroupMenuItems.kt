package edit.menu.strategy

import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.menu.scene.MenuItemInfo
import com.tencent.videocut.module.edit.main.effectgroup.clearClickAction
import com.tencent.videocut.module.edit.main.effectgroup.template.EffectGroupTemplateFragment
import com.tencent.videocut.module.edit.main.menubar.menu.EffectGroupSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.createOpenDetailFragmentActionCreator

object EffectGroupMenuItems {
    /**
     * The onClick values are computed once, when this object is first used. Their results are
     * shared by every menu built from this list.
     */
    val items = listOf(
        MenuItemInfo(
            itemUuid = "effect_group_add",
            data = EffectGroupSubMenuItemType.ADD,
            title = StringResources.effect_group_add,
            icon = DrawableIds.icon_edit_toolbar_effect_group,
            onClick = createOpenDetailFragmentActionCreator(EffectGroupTemplateFragment::class.java)
        ),
        MenuItemInfo(
            itemUuid = "effect_group_clear",
            data = EffectGroupSubMenuItemType.CLEAR,
            title = StringResources.effect_group_clear,
            icon = DrawableIds.icon_edit_toolbar_clear,
            onClick = clearClickAction()
        ),
    )
}
