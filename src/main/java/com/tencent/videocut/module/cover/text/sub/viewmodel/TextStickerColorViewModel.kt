/*
 * Keeps the color tab list for a text sticker panel in observable LiveData; setTabData replaces
 * the whole list and, since it sets value, must run on the main thread.
 */
package com.tencent.videocut.module.cover.text.sub.viewmodel

import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.MutableLiveData
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.core.editor.module.cover.state.CoverOperatorState
import app.loading.model.SingleColorSelectorData as TabItem

class TextStickerColorViewModel(store: Store<CoverOperatorState>) :
    ActionDispatcher<CoverOperatorState, Store<CoverOperatorState>>(store) {
    val tabLiveData = MutableLiveData<List<TabItem>>()

    fun setTabData(tabData: List<TabItem>) {
        tabLiveData.value = tabData
    }
}
