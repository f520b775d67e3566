package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import f.n.t
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.loading.model.SingleColorSelectorData
import com.tencent.videocut.reduxcore.Store

class TextStickerColorViewModel(
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {
    private val tabs = t<List<SingleColorSelectorData>>()

    fun setTabData(tabData: List<SingleColorSelectorData>) {
        tabs.c(tabData)
    }

    /**
     * Returns the holder itself, not a copy, so callers also see data from later setTabData calls.
     */
    fun getTabData(): t<List<SingleColorSelectorData>> {
        return tabs
    }
}
