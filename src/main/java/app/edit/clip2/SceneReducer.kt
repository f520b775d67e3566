/*
 * Manages the template edit menu, starting from a fresh TemplateMenuState. Three actions select
 * the clip, record or text scene through selectScene, and two others set visibility.
 * InitTemplateAction rebuilds the menu list from the template's content via updateMenuScenes.
 */
package app.edit.clip2

import app.edit.action.BlankAction2
import app.edit.action.BlankEditAction
import app.edit.action.ChangeEditFlagAction
import app.edit.action.DefaultAction
import app.edit.action.InitTemplateAction
import app.edit.action.SelectCaptionAction
import app.edit.core2.Action
import app.editor.state.TemplateMenuState
import app.template.mapper.hasRecordableRange
import com.tencent.videocut.template.edit.main.TemplateEditScene
import com.tencent.videocut.template.edit.main.menu.MenuFragment

object SceneReducer {
    fun reduce(action: Action, state: TemplateMenuState?): TemplateMenuState {
        var s = state ?: TemplateMenuState()

        when (action) {
            is BlankAction2 -> s = selectScene(TemplateEditScene.CLIP, s)
            is BlankEditAction -> s = selectScene(TemplateEditScene.RECORD, s)
            is SelectCaptionAction -> s = selectScene(TemplateEditScene.TEXT, s)
            is ChangeEditFlagAction -> s = s.copy(visible = action.enabled)
            is DefaultAction -> s = s.copy(visible = false)
            is InitTemplateAction -> s = updateMenuScenes(action, s)
            else -> {}
        }

        return s
    }

    /**
     * 主动选中指定菜单：裁剪、配音、文字
     */
    fun selectScene(scene: TemplateEditScene, state: TemplateMenuState): TemplateMenuState {
        // Marks every menu with the given scene as selected and deselects the rest, reusing
        // unchanged items; if no menu has that scene, nothing ends up selected.
        val c = state.menus.map {
            if (it.editScene == scene) {
                it.copy(isSelected = true)
            } else {
                if (it.isSelected) {
                    it.copy(isSelected = false)
                } else {
                    it
                }
            }
        }

        return state.copy(menus = c)
    }

    /**
     * 根据模板数据筛选可用的菜单，并默认选中第一个
     */
    fun updateMenuScenes(action: InitTemplateAction, state: TemplateMenuState): TemplateMenuState {
        val recordable = action.templateModel.template?.hasRecordableRange()
        val hasSlot = action.templateModel.slots.isNotEmpty()
        val l = MenuFragment.menuItems.filter {
            when (it.editScene) {
                TemplateEditScene.CLIP -> hasSlot
                // A missing template makes recordable null, which the == true check treats as not
                // recordable; text is available in every case.
                TemplateEditScene.RECORD -> recordable == true
                TemplateEditScene.TEXT -> true
            }
        }
        // The first remaining item is selected; e.g. with no slots and no recordable range, only
        // TEXT remains and becomes selected.
        val c = l.mapIndexed { i, item -> if (i == 0) item.copy(isSelected = true) else item }

        return state.copy(menus = c)
    }
}
