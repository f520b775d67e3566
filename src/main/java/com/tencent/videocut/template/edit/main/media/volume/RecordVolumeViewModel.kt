/*
 * Derives the background volume shown by the fragment's second slider from editor state, as a
 * LiveData pair. The first element says whether any source was found, and the second gives its
 * volume.
 */
package com.tencent.videocut.template.edit.main.media.volume

import androidx.lifecycle.LiveData
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.quaverio.actioncreator.getAudiosExceptRecords as audioModelsOf
import com.tencent.videocut.template.edit.quaverio.actioncreator.getNonReplaceableMediaClips as mediaClipsOf
import com.tencent.videocut.template.edit.quaverio.actioncreator.getNonReplaceablePips as pipsOf
import app.editor.state.TemplateEditState
import app.base.module.arch.viewmodel.BaseViewModel

class RecordVolumeViewModel(store: Store<TemplateEditState>) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {
    fun getCurBackgroundVolume(): LiveData<Pair<Boolean, Float>> = toLiveData {
        // Fallback chain: first non-record audio, then first non-replaceable media clip, then
        // first non-replaceable pip. A null volume at any step falls through to the next source.
        val audio = audioModelsOf(it).firstOrNull()?.volume
            ?: mediaClipsOf(it).firstOrNull()?.resource?.volume
            ?: pipsOf(it).firstOrNull()?.mediaClip?.resource?.volume

        // No source yields (false, 0f). A found volume of 0.6 yields (true, 0.6).
        audio?.let { true to it } ?: (false to 0f)
    }
}
