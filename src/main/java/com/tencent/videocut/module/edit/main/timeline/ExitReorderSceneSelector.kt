/*
 * Resolves the edit UI scene for a state by passing only its menu state to findEditScene.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.edit.state.findEditScene
import com.tencent.videocut.base.edit.uimanager.EditUIScene

internal object ExitReorderSceneSelector : (EditState) -> EditUIScene {
    override fun invoke(it: EditState): EditUIScene = findEditScene(it.menuState)
}
