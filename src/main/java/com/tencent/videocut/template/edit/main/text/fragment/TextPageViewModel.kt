/*
 * Exposes the template edit store to the text page through the base view model, adding no members
 * of its own.
 */
package com.tencent.videocut.template.edit.main.text.fragment

import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.reduxcore.Store
import app.editor.state.TemplateEditState

class TextPageViewModel(store: Store<TemplateEditState>) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store)
