/*
 * Supplies the cover editor's redux store, built from coverRootReducer, and a render session from
 * RenderHelper.
 */
package com.tencent.videocut.module.cover.di

import app.core.render.RenderHelper
import app.session.TavSession as EditSession
import app.core.editor.module.cover.state.CoverOperatorState as CoverRootState
import com.tencent.videocut.module.cover.state.reducer.coverRootReducer
import com.tencent.videocut.reduxcore.Store as ReduxStore
import com.tencent.videocut.reduxcore.Store

object StoreManager {

    fun createStore(): Store<CoverRootState> {
        // Every call builds a separate store, so callers must keep and share the instance to share
        // state.
        return ReduxStore(::coverRootReducer, null, emptyList())
    }

    /**
     * A new render session on every call; nothing is cached here.
     */
    fun getHostServices(): EditSession = RenderHelper.createSession()
}
