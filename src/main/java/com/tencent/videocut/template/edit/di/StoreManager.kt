/*
 * Builds the redux store for template editing on the main thread, and hands out render sessions
 * from RenderHelper.
 */
package com.tencent.videocut.template.edit.di

import app.core.render.RenderHelper
import app.session.TavSession
import app.edit.core2.MainThreadStore
import app.editor.state.TemplateEditState
import app.edit.clip2.TemplateStateReducer.reduceTemplateState as templateEditReducer
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.quaverio.middleware.dataCenterMiddleware as createDataCenterMiddleware
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object StoreManager {

    /**
     * Calls RenderHelper.createSession on every read, so nothing is cached here.
     */
    val tavSession: TavSession
        get() = RenderHelper.createSession()

    fun createTemplateEditStore(): Store<TemplateEditState> {
        // Starts from a null state and runs the data center middleware on a Default-dispatcher
        // scope.
        return MainThreadStore(
            reducer = ::templateEditReducer,
            initState = null,
            listOf(createDataCenterMiddleware(CoroutineScope(Dispatchers.Default)))
        )
    }

}
