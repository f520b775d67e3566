/*
 * Declares the effect group submenu, with an add entry and a clear entry, each giving a key, an
 * item type, a default label and an icon. EffectGroupMenuProvider filters this list, and
 * MenuStrategyRouter's selector hands back that provider.
 */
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
     * Both entries use actionCreator rather than action. Add passes EffectGroupTemplateFragment to
     * createOpenDetailFragmentActionCreator, and clear takes whatever clearClickAction returns;
     * both creators are built once, when this object is first used.
     */
    val items = listOf(
        MenuItemInfo(
            key = "effect_group_add",
            type = EffectGroupSubMenuItemType.ADD,
            nameDefault = StringResources.effect_group_add,
            iconDefault = DrawableIds.icon_edit_toolbar_effect_group,
            actionCreator = createOpenDetailFragmentActionCreator(EffectGroupTemplateFragment::class.java)
        ),
        MenuItemInfo(
            key = "effect_group_clear",
            type = EffectGroupSubMenuItemType.CLEAR,
            nameDefault = StringResources.effect_group_clear,
            iconDefault = DrawableIds.icon_edit_toolbar_clear,
            actionCreator = clearClickAction()
        ),
    )
}
