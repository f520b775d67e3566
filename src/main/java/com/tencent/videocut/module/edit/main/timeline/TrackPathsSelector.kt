/*
 * Maps each media clip, in order, to a triple of reverse, original and voice-change resource
 * paths; any missing resource gives null in that slot.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object TrackPathsSelector : (EditState) -> List<Triple<String?, String?, String?>> {
    override fun invoke(state: EditState): List<Triple<String?, String?, String?>> {
        return state.mediaModel.mediaClips.map { Triple(it.resource?.reverseRes?.path, it.resource?.orgRes?.path, it.resource?.voiceChangeRes?.path) }
    }
}
