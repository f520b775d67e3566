/*
 * Gives the template text list access to the shared store of EditStateSnapshot values; it adds
 * nothing to ActionDispatcher beyond passing it that store.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import app.core.editor.arch.viewmodel.ActionDispatcher
import app.edit.state.EditState as EditStateSnapshot
import com.tencent.videocut.reduxcore.Store

class TextStickerTemplateTextListViewModel(store: Store<EditStateSnapshot>) :
    ActionDispatcher<EditStateSnapshot, Store<EditStateSnapshot>>(store)
