/*
 * Checks the template editor's menu tabs, each holding an actionCreator run against the state and
 * a store. A tab already selected yields no action, and a different tab yields the action that
 * switches to its scene, here the caption selection for the text tab.
 */
package com.tencent.videocut.template.edit.main.menu

import android.app.Application
import app.edit.action.SelectCaptionAction
import app.edit.menu.MenuItemInfo
import app.editor.state.TemplateEditState
import app.editor.state.TemplateMenuState
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.main.TemplateEditScene
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuActionCreatorTest {

    @Test
    fun tappingTheSelectedTabDispatchesNothingAndAnotherTabItsAction() {
        // CLIP is the selected tab and TEXT is not; the zeros fill the remaining constructor
        // arguments.
        val state = TemplateEditState(
            menuState = TemplateMenuState(
                listOf(
                    MenuItemInfo(TemplateEditScene.CLIP, 0, 0, 0, isSelected = true),
                    MenuItemInfo(TemplateEditScene.TEXT, 0, 0, 0)
                )
            )
        )
        // The reducer hands back the state unchanged, so the store only serves as the argument
        // that actionCreator needs.
        val store = Store<TemplateEditState>({ _, s -> s }, state, emptyList())

        // The selected CLIP tab produces null, meaning nothing is dispatched.
        assertNull(state.menuState.menus[0].actionCreator?.invoke(state, store))
        assertTrue(state.menuState.menus[1].actionCreator?.invoke(state, store) is SelectCaptionAction)
    }
}
