package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import f.n.t
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.reduxcore.Store

class TextStickerPanelViewModel(
    store: Store<EditState>
) : BaseViewModel<EditState, Store<EditState>>(store) {
    private val tabs = t<List<TextStickerPanelFragment.TextTabData>>()

    fun setTabData(tabData: List<TextStickerPanelFragment.TextTabData>) {
        tabs.c(tabData)
    }

    fun getTabData(): t<List<TextStickerPanelFragment.TextTabData>> {
        return tabs
    }
}
