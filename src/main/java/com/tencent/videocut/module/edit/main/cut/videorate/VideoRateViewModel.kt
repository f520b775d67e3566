/*
 * Gives the speed panel a BaseViewModel over the shared EditState store, through which it
 * dispatches actions and selects state.
 */
package com.tencent.videocut.module.edit.main.cut.videorate

import com.tencent.videocut.reduxcore.Store
import app.session.TavSession
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState

class VideoRateViewModel(tavSession: TavSession, store: Store<EditState>) :
    BaseViewModel<EditState, Store<EditState>>(store)
