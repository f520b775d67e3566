/*
 * Adds no members; it hands the EditState store to BaseViewModel, whose dispatch and select the
 * fragment calls.
 */
package com.tencent.videocut.module.edit.main.cut.volume

import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store

class VideoVolumeViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store)
