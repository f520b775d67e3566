/*
 * Exposes the selected slot media and its applied volume from the template edit store as LiveData
 * for the volume panel.
 */
package com.tencent.videocut.template.edit.main.media.volume

import androidx.lifecycle.LiveData
import com.tencent.videocut.reduxcore.Store
import app.clip.convert.getAppliedVolume
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.slot.SlotMediaData
import app.editor.state.TemplateEditState

class VideoVolumeViewModel(
    store: Store<TemplateEditState>
) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {

    fun getCurSelectedMedia(): LiveData<SlotMediaData?> = selectLiveData {
        it.mediaCutState.selectedMediaData
    }

    /**
     * Matches the selected slot's ID against resource uuids, searching main media clips before
     * picture-in-picture clips, and the first match wins. It yields 0f when nothing is selected or
     * no clip matches.
     */
    fun getCurSelectedMediaVolume(): LiveData<Float> = selectLiveData { state ->
        val selectedMedia = state.mediaCutState.selectedMediaData ?: return@selectLiveData 0f
        val slotId = selectedMedia.slotDetail.slotID

        val videoClip = state.mediaModel.mediaClips.firstOrNull { it.resource?.uuid == slotId }
        videoClip?.resource?.let {
            return@selectLiveData it.getAppliedVolume()
        }

        // Reached only when no main clip with a resource matched; a pip without a media clip or
        // resource is skipped.
        val pipClip = state.mediaModel.pips.firstOrNull { it.mediaClip?.resource?.uuid == slotId }
        pipClip?.mediaClip?.resource?.let {
            return@selectLiveData it.getAppliedVolume()
        }

        return@selectLiveData 0f
    }
}
