/*
 * Reads the audio list from the media model, giving the same result as AudioListSelector.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.AudioModel

import app.edit.state.EditState

object OnChangeAudioSelector : (EditState) -> List<AudioModel> {
    override fun invoke(state: EditState): List<AudioModel> {
        return state.mediaModel.audios
    }
}
