/*
 * Supplies the TTS tone list to the tone-selection screen through its own TtsToneListDepository
 * instance.
 */
package com.tencent.videocut.module.edit.main.audio.tts.viewmodel

import androidx.lifecycle.LiveData
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.switchmap.tts.TtsToneData
import com.tencent.videocut.reduxcore.Store

class TtsSelectToneViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {

    companion object {

    }

    private val depository = TtsToneListDepository()

    /**
     * Each call builds a fresh query pipeline, so observe one returned LiveData.
     */
    fun toneListLiveData(): LiveData<List<TtsToneData>> {
        return depository.getTtsToneListLiveData()

    }

}
