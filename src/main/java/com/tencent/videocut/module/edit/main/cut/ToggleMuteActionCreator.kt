package com.tencent.videocut.module.edit.main.cut

import app.edit.action3.VoiceTurnAction
import app.edit.core2.Action
import app.edit.state.EditState
import app.report.util.isAllResourceMute
import com.tencent.videocut.reduxcore.Store

/**
 * The sound switch of the main track: turns the sound of every clip and picture-in-picture off,
 * or back on when all of them are off.
 */
fun createToggleMuteAction(): (EditState, Store<EditState>) -> Action? = { state, _ ->
    val allMute = state.mediaModel.isAllResourceMute()
    VoiceTurnAction(off = !allMute, isAllVideoMute = allMute)
}
