/*
 * Keeps the color selector tab list in a LiveData holder, which a caller fills through the setter
 * while observers read it through the getter.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.loading.model.SingleColorSelectorData
import com.tencent.videocut.reduxcore.Store

class TextStickerColorViewModel(
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {
    private val tabs = MutableLiveData<List<SingleColorSelectorData>>()

    fun setTabData(tabData: List<SingleColorSelectorData>) {
        // Direct value assignment, so LiveData requires this call on the main thread.
        tabs.value = tabData
    }

    /**
     * Returns the mutable holder itself, so callers can also write to it.
     */
    fun getTabData(): MutableLiveData<List<SingleColorSelectorData>> {
        return tabs
    }
}
