/*
 * Reads the media model's audio list as an expression body, with the same result as
 * AudioListSelector.
 */
package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.AudioModel

import app.edit.state.EditState

object TrackMarginAudioSelector : (EditState) -> List<AudioModel> {
    override fun invoke(state: EditState): List<AudioModel> = state.mediaModel.audios
}
