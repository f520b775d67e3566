/*
 * Builds a store middleware in curried form (dispatch and state getter, then next, then action)
 * whose innermost function passes every action to next unchanged.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.device.service.PermissionService
import app.edit.core2.Action
import app.edit.state.EditState
import com.tencent.tav.router.core.Router

fun endLoggerMiddleware(): ((Action) -> Unit, () -> EditState) -> ((Action) -> Unit) -> (Action) -> Unit {
    var lastActionDispatchTime: Long = 0
    var lastAction: Action? = null
    val whiteList = listOf<Action>()

    val openMonitor = {
        Router.getService(PermissionService::class.java).hasFlag("enable_action_monitor")
    }

    // Both store arguments are ignored, and only next is captured by the returned functions.
    return { _: (Action) -> Unit, _: () -> EditState ->

        //store的wrapper
        { next: (Action) -> Unit ->

            //真正干活的内容
            { reAction: Action ->
                next.invoke(reAction)
            }
        }
    }
}
