/*
 * Factory functions that return action creators, which are lambdas taking the current EditState
 * and Store and returning an Action. None of them uses the Store. State is read when a lambda
 * runs, not when it is created, so a creator can be built once and reused. The back and
 * panel-close actions record the menu index, the playing flag and the current edit scene at that
 * moment.
 */
package com.tencent.videocut.module.edit.main.menubar.menu

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.edit.state.EditState
import app.edit.action3.BundleActionHolder
import app.edit.action3.MenuBackClickAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.PanelCloseWhenNoAddAction
import app.edit.state.findEditScene
import app.edit.core2.Action
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.data.exts.getMediaPaths
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.reduxcore.Store

/**
 * Each run builds a new bundle with the picker scene ADD_FROM_EDIT, a fixed ref_page_id and the
 * current media paths.
 */
fun createMaterialLibraryActionCreator(): (EditState, Store<EditState>) -> Action = { state: EditState, _: Store<EditState> ->
    BundleActionHolder(Bundle().apply {
        putSerializable("pickers_from_scene", PickersFromScence.ADD_FROM_EDIT)
        putString("ref_page_id", "35500374")
        // Paths are taken from state when the creator runs, so they match the media model at that
        // point.
        putStringArrayList("media_list", state.mediaModel.getMediaPaths())
    })
}

/**
 * The state is ignored, and each run creates a new OpenBottomDetailAction for the fragment class
 * captured here.
 */
fun createOpenDetailFragmentActionCreator(fragmentClass: Class<out Fragment>): (EditState, Store<EditState>) -> Action = { _: EditState, _: Store<EditState> ->
    OpenBottomDetailAction(fragmentClass)
}

/**
 * If findEditScene returns null, EditUIScene.DEFAULT is used, so the action always has a scene.
 */
fun createMenuBackActionCreator(): (EditState, Store<EditState>) -> Action = { state: EditState, _: Store<EditState> ->
    MenuBackClickAction(
        menuIndex = state.menuState.menuIndex,
        isPlaying = state.previewState.isPlaying,
        currentScene = state.menuState.findEditScene() ?: EditUIScene.DEFAULT
    )
}

/**
 * This reads the same state fields as the back action and also carries the fragment class to
 * close, with the same DEFAULT scene fallback.
 */
fun createPanelCloseWhenNoAddActionCreator(fragment: Class<out Fragment>): (EditState, Store<EditState>) -> Action =
    { state: EditState, _: Store<EditState> ->
        PanelCloseWhenNoAddAction(
            fragmentClass = fragment,
            menuIndex = state.menuState.menuIndex,
            isPlaying = state.previewState.isPlaying,
            currentScene = state.menuState.findEditScene() ?: EditUIScene.DEFAULT
        )
    }
