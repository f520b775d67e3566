/*
 * Bridges the replace fragment to the template edit store: one method starts a replace from the
 * selected media, and the other dispatches the media that was picked.
 */
package com.tencent.videocut.template.edit.main.media.replace

import app.base.module.arch.viewmodel.BaseViewModel
import app.res4.MediaData
import app.editor.state.TemplateEditState
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.quaverio.actioncreator.doMediaReplace
import com.tencent.videocut.template.edit.quaverio.actioncreator.startMediaReplace

class MediaReplaceViewModel(store: Store<TemplateEditState>) :
    BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {

    fun replaceMedia(mediaData: MediaData) {
        dispatch(doMediaReplace(mediaData))
    }

    fun jumpToReplaceMedia(index: Int): Boolean {
        // Returns true only after dispatching for a non-null selectedMediaData; the fragment
        // passes its request code as index.
        return select { it.mediaCutState.selectedMediaData }?.let {
            dispatch(startMediaReplace(index, it.slotDetail.durationUs.toLong()))
            return true
        } ?: false
    }
}
