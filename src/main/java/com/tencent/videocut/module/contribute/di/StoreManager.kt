package com.tencent.videocut.module.contribute.di

import app.core.render.RenderHelper
import app.session.TavSession
import app.res.anim2.applyActionToResult as contributeReducer
import template.contribute.state.ContributeState
import app.edit.core2.EmptyAction
import app.edit.core2.MainThreadStore
import com.tencent.videocut.reduxcore.Store

object StoreManager {

    fun getConfig(): TavSession =  RenderHelper.createSession()

    /**
     * Each call builds a new store reduced by contributeReducer, so callers must keep the instance
     * they get.
     */
    fun createPicEditStore(): Store<ContributeState> =
        MainThreadStore(::contributeReducer, null, emptyList()).apply {
            // The first action builds the initial state, which the pages read before the draft loads.
            dispatch(EmptyAction())
        }
}
