/*
 * Defines a middleware that forwards each action unchanged to next, plus a lazily read permission
 * flag that decides whether action monitoring is on.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.device.service.PermissionService
import app.edit.core2.Action
import com.tencent.tav.router.core.Router
import kotlin.jvm.internal.Ref

// 是否开启 action 监控
private val testEndLoggerEnabled by lazy {
    // Read once on first access, then reused.
    Router.getService(PermissionService::class.java).hasFlag("enable_action_monitor")
}

fun testEndLoggerMiddleware(
    lastActionDispatchTime: Ref.LongRef,
    whiteList: List<String>,
    lastAction: Ref.ObjectRef<Action?>,
): Middleware = { _, getState ->
    { next ->
        { reAction ->
            next(reAction)
        }
    }
}
