/*
 * Performs the same lookup as ExitReorderSceneSelector: the scene findEditScene derives from the
 * menu state alone.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState
import app.edit.state.findEditScene
import com.tencent.videocut.base.edit.uimanager.EditUIScene

internal object WaveViewSceneSelector : (EditState) -> EditUIScene {
    override fun invoke(it: EditState): EditUIScene = findEditScene(it.menuState)
}
