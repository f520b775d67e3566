/*
 * Reads the audio list from the edit state's media model, the same list the other audio selectors
 * return.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.AudioModel

import app.edit.state.EditState

object WaveAudioSelector : (EditState) -> List<AudioModel> {
    override fun invoke(state: EditState): List<AudioModel> {
        return state.mediaModel.audios
    }
}
