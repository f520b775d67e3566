/*
 * Turns a picked track into an AddAudioAction on the shared edit store, placed at the player's
 * current position.
 */
package com.tencent.videocut.module.edit.main.audio

import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.edit.action3.AddAudioAction
import audio.toAudioModel
import app.download.ui.MusicApplyModel
import app.session.TavSession
import com.tencent.videocut.reduxcore.Store

/**
 * 音乐ViewModel
 */
class MusicViewModel(
    private val tavSession: TavSession,
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * 使用音乐
     */
    fun applyMusic(musicApplyModel: MusicApplyModel) {
        // With no player the audio starts at 0. A player at 5000 gives startTimeInTimeline 5000,
        // replacing the start from toAudioModel.
        val startTime = tavSession.player?.currentPosition ?: 0L
        dispatch(AddAudioAction(musicApplyModel.toAudioModel().copy(startTimeInTimeline = startTime)))
    }
}
