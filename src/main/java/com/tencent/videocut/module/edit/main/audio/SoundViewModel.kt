/*
 * Turns a picked sound effect into an AddAudioAction on the shared edit store. The clip is named
 * from a string resource and placed at the player's current position.
 */
package com.tencent.videocut.module.edit.main.audio

import android.content.res.Resources
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.AddAudioAction
import audio.toAudioModel
import app.download.ui.SoundApplyModel
import app.session.TavSession
import com.tencent.logger.Logger
import com.tencent.videocut.reduxcore.Store

/**
 * 音效ViewModel
 */
class SoundViewModel(
    private val tavSession: TavSession,
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * 使用音效
     */
    fun applySound(soundApplyModel: SoundApplyModel, res: Resources) {
        // Falls back to 0 when the session has no player.
        val startTime = tavSession.player?.currentPosition ?: 0L
        // The name is the prefix resource formatted with soundName. The copy keeps every converted
        // field except the start time, and the model is logged before dispatch.
        dispatch(AddAudioAction(soundApplyModel.toAudioModel(res.getString(StringResources.text_audio_sound_prefix, soundApplyModel.soundName)).copy(startTimeInTimeline = startTime).also {
            Logger.d(TAG, "add sound = $it")
        }))
    }

    /**
     * Tag used by the debug log in applySound.
     */
    companion object {
        private const val TAG = "SoundViewModel"
    }

}
