package com.tencent.videocut.module.edit.main.timeline

import com.tencent.videocut.model.MediaClip
import app.edit.state.EditState

/**
 * Reads the media clips list straight from the edit state's media model.
 */
object MediaClipsSelector : Function1<EditState, List<MediaClip>> {
    override fun invoke(it: EditState): List<MediaClip> = it.mediaModel.mediaClips
}
