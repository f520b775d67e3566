/*
 * Builds the editing store and render sessions for the edit module. createEditStore passes the
 * root reducer, a null initial state and a middleware list bracketed by start and end logger
 * middlewares to a MainThreadStore. It then dispatches one EmptyAction so that the store holds a
 * state before any caller sees it. The data-center middleware alone receives constructor
 * arguments: the application context and a new IO-dispatcher coroutine scope.
 */
package com.tencent.videocut.module.edit.di

import app.config2.AppContextHolder
import app.edit.core2.EmptyAction
import app.edit.core2.MainThreadStore
import app.edit.state.EditState
import app.animation.switchmap.reduceRoot as editReducer
import app.core.render.RenderHelper
import app.session.TavSession
import com.tencent.videocut.module.edit.quaverio.middleware.audioMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.backgroundMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.cutMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.dataCenterMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.effectMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.filterMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.menuMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.pipMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.previewMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.stickerMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.timelineMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.startLoggerMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.endLoggerMiddleware
import com.tencent.videocut.reduxcore.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object StoreManager {

    /**
     * Calls RenderHelper.createSession on every access, so callers needing one shared session must
     * keep the returned value.
     */
    fun getTavSession(): TavSession = RenderHelper.createSession()

    /**
     * Each call yields a separate store whose middlewares come in the listed order, and each call
     * creates its own IO CoroutineScope for the data-center middleware.
     */
    fun createEditStore(): Store<EditState> = MainThreadStore<EditState>(
        ::editReducer,
        null,
        listOf(
            startLoggerMiddleware(),
            audioMiddleware,
            menuMiddleware,
            stickerMiddleware,
            dataCenterMiddleware(AppContextHolder.appContext, CoroutineScope(Dispatchers.IO)),
            effectMiddleware,
            filterMiddleware,
            backgroundMiddleware,
            cutMiddleware,
            timelineMiddleware,
            pipMiddleware,
            previewMiddleware,
            endLoggerMiddleware()
        )
    ).apply {
        // The first action builds the initial state; EmptyAction on no state seeds the root main menu.
        dispatch(EmptyAction())
    }
}
