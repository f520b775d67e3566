/*
 * Binds a BaseViewModel to the EditState store and adds no members of its own.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store

class TextStickerBoldItalicViewModel(
    store: Store<EditState>
): BaseViewModel<EditState, Store<EditState>>(store)
