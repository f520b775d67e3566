/*
 * Turns a tap on a template-edit menu scene into the store action that switches to it. The
 * returned creator reads the current menu state to decide whether any action is needed.
 */
package com.tencent.videocut.template.edit.main.menu

import app.edit.core2.Action
import app.template.mapper.findTemplateEditScene
import app.editor.state.TemplateEditState
import app.edit.action.BlankAction2
import app.edit.action.BlankEditAction
import app.edit.action.SelectCaptionAction
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.main.TemplateEditScene

fun createMenuClickAction(
    editScene: TemplateEditScene
): (TemplateEditState, Store<TemplateEditState>) -> Action? = { state, _ ->
    if (editScene == state.menuState.findTemplateEditScene()) {
        null
    } else {
        when (editScene) {
            TemplateEditScene.CLIP -> {
                BlankAction2()
            }
            TemplateEditScene.TEXT -> {
                SelectCaptionAction()
            }
            TemplateEditScene.RECORD -> {
                BlankEditAction()
            }
        }
    }
}
