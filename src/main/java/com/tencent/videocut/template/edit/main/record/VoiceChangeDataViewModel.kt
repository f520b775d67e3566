/*
 * Supplies the voice change panel with its timbre list: the repository's list is fetched, and each
 * emitted list is mapped with the caller's context through createVoiceItemList into VoiceItemData.
 */
package com.tencent.videocut.template.edit.main.record

import android.content.Context
import androidx.lifecycle.LiveData
import app.base.module.arch.viewmodel.BaseViewModel
import voiceitem.VoiceItemData
import voiceitem.createVoiceItemList
import app.editor.state.TemplateEditState
import com.tencent.videocut.base.edit.timbre.data.TimbreListDepository
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.corMap

class VoiceChangeDataViewModel(
    store: Store<TemplateEditState>
) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {
    /**
     * Created on first use, so the repository is never built unless the list is requested.
     */
    private val timbreListDepository: TimbreListDepository by lazy { TimbreListDepository() }

    /**
     * Each call builds a new mapped LiveData, so callers should observe the returned value instead
     * of calling again.
     */
    fun getRemoteTimbreList(ctx: Context): LiveData<List<VoiceItemData>> = timbreListDepository.getTimbreList()
        .corMap { createVoiceItemList(ctx, it) }
}
