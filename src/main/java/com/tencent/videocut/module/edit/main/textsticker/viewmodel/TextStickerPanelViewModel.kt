package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.reduxcore.Store

class TextStickerPanelViewModel(
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {
    private val tabs = MutableLiveData<List<TextStickerPanelFragment.TextTabData>>()

    fun setTabData(tabData: List<TextStickerPanelFragment.TextTabData>) {
        tabs.value = tabData
    }

    fun getTabData(): MutableLiveData<List<TextStickerPanelFragment.TextTabData>> {
        return tabs
    }
}
