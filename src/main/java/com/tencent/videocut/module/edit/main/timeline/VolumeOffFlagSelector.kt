/*
 * Lists each media clip's isVolumeOff flag in clip order, with null where a clip has no resource.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.state.EditState

object VolumeOffFlagSelector : (EditState) -> List<Boolean?> {
    override fun invoke(state: EditState): List<Boolean?> {
        return state.mediaModel.mediaClips.map { it.resource?.isVolumeOff }
    }
}
