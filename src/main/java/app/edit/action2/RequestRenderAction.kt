package app.edit.action2

import app.edit.core2.Action

/**
 * 请求render
 */
data class RequestRenderAction(
    val requestRenderCounts: Int = 1
) : Action
