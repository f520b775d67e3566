package com.tencent.videocut.module.edit.main.audio.tts.viewmodel

import androidx.lifecycle.LiveData
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.switchmap.tts.TtsToneData
import com.tencent.videocut.reduxcore.Store

class TtsInputViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {

    private val depository = TtsToneListDepository()

    /**
     * Each call runs getCategoryMaterials again, so observe one returned LiveData instead of
     * calling repeatedly.
     */
    fun toneListLiveData(): LiveData<List<TtsToneData>> {
        return depository.getTtsToneListLiveData()

    }

}
