/*
 * Silences every audio track except the one selected on the timeline, along with the original
 * sound of main-track clips and picture-in-picture clips, by sending a single batch volume action
 * to the edit store. It records the earlier volumes so restoreVolumes can send them back, which
 * means muteOtherAudio must run before restoreVolumes.
 */
package com.tencent.videocut.module.edit.main.audio

import app.clip.convert.getUuid
import app.edit.state.EditState
import app.edit.action3.ChangeBatchVolumeAction
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.reduxcore.Store

class AudioPointViewModel(
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Earlier volumes keyed by uuid, filled only by muteOtherAudio. The map is never cleared, so a
     * later call adds entries or overwrites existing ones.
     */
    private val originalVolumes = mutableMapOf<String, Float>()

    /**
     * 设置其他素材静音
     */
    fun muteOtherAudio() {
        val newVolumes = mutableMapOf<String, Float>()
        val selectId = getState {
            it.timeLineState.selectedItem
        } ?: return
        // If there is no selection, or the selection has no id, the call stops before anything is
        // recorded or dispatched.
        val itemId = selectId.id ?: return
        // muteAudioList为除当前选中音频外的其他音频
        val muteAudioList = getState { it.mediaModel.audios }.filter {
            it.uuid != itemId
        }
        muteAudioList.forEach {
            originalVolumes[it.uuid] = it.volume
            newVolumes[it.uuid] = 0f
        }
        // 片段视频和画中画的原声也设置为静音
        getState { it.mediaModel.mediaClips }.forEach {
            it.resource?.let { resourceModel ->
                originalVolumes[resourceModel.uuid] = resourceModel.volume
                newVolumes[resourceModel.uuid] = 0f
            }
        }
        getState { it.mediaModel.pips }.forEach {
            it.mediaClip?.resource?.let { resourceModel ->
                originalVolumes[it.getUuid()] = resourceModel.volume
                newVolumes[resourceModel.uuid] = 0f
            }
        }
        dispatch(ChangeBatchVolumeAction(newVolumes))
    }

    /**
     * 还原其他素材的声音
     */
    fun restoreVolumes() {
        // Sends the recorded map as it stands. Before any muteOtherAudio call, the map is empty.
        dispatch(ChangeBatchVolumeAction(originalVolumes))
    }

}
