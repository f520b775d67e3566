/*
 * Holds the text sticker panel's tab list in a LiveData tied to the cover editor's store, so
 * observers always see the list that updateTabData last set.
 */
package com.tencent.videocut.module.cover.text.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tencent.videocut.reduxcore.Store
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.core.editor.module.cover.state.CoverOperatorState
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment.TextTabData

public class TextStickerPanelViewModel(store: Store<CoverOperatorState>) :
    ActionDispatcher<CoverOperatorState, Store<CoverOperatorState>>(store) {

    public val tabDataLiveData: MutableLiveData<List<TextTabData>> = MutableLiveData<List<TextTabData>>()

    public fun updateTabData(tabData: List<TextTabData>) {
        // Setting value directly requires the main thread; a caller on a worker thread would need
        // postValue instead.
        tabDataLiveData.value = tabData
    }
}
