package com.tencent.videocut.module.contribute.di

import com.tencent.render.RenderHelper
import com.tencent.render.session.TavSession
import com.tencent.videocut.module.contribute.contributeReducer
import template.contribute.state.ContributeState
import app.edit.core2.MainThreadStore
import com.tencent.videocut.reduxcore.Store

object StoreManager {

    fun getConfig(): TavSession =  RenderHelper.getTavSession()

    /**
     * Each call builds a new store reduced by contributeReducer, so callers must keep the instance
     * they get.
     */
    fun createPicEditStore(): Store<ContributeState> =
        MainThreadStore(::contributeReducer, null, emptyList())
}
