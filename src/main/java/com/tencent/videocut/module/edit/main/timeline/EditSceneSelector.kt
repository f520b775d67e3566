/*
 * Derives the current edit UI scene only from the menu state, by delegating to findEditScene.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.base.edit.uimanager.EditUIScene

import app.edit.state.EditState
import app.edit.state.findEditScene

object EditSceneSelector : (EditState) -> EditUIScene {
    override fun invoke(state: EditState): EditUIScene {
        return findEditScene(state.menuState)
    }
}
