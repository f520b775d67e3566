package com.tencent.videocut.module.edit.di

import app.config2.AppContextHolder
import app.edit.core2.MainThreadStore
import app.edit.state.EditState
import app.edit.state.reducer.editReducer
import app.core.render.RenderHelper
import app.session.TavSession
import com.tencent.videocut.module.edit.quaverio.middleware.getAudioMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getBackgroundMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getCutMiddlewareFactory
import com.tencent.videocut.module.edit.quaverio.middleware.getDataCenterMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getEffectMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getFilterMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getMenuMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getPipMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getPreviewMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getStickerMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getTimelineMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.getUnitMiddleware
import com.tencent.videocut.module.edit.quaverio.middleware.loggerMiddleware
import com.tencent.videocut.reduxcore.Store
import i.a.l0
import i.a.y0

/**
 * Entry point for creating the render session and the edit store used by the edit screens.
 */
object StoreManager {

    fun getTavSession(): TavSession = RenderHelper.createSession()

    /**
     * Every call builds a new store with new middleware instances, so screens that must see the
     * same state need to share one returned store. The list order is passed unchanged to
     * MainThreadStore, so reordering it may change how actions pass through. Only the data-center
     * middleware receives the app context and a scope.
     */
    fun createEditStore(): Store<EditState> = MainThreadStore<EditState>(
        ::editReducer,
        null,
        listOf(
            getUnitMiddleware(),
            getAudioMiddleware(),
            getMenuMiddleware(),
            getStickerMiddleware(),
            getDataCenterMiddleware(AppContextHolder.appContext, l0.a(y0.b())),
            getEffectMiddleware(),
            getFilterMiddleware(),
            getBackgroundMiddleware(),
            getCutMiddlewareFactory(),
            getTimelineMiddleware(),
            getPipMiddleware(),
            getPreviewMiddleware(),
            loggerMiddleware()
        )
    )
}
