package com.tencent.videocut.module.edit.quaverio.middleware

import app.edit.core2.Action
import app.edit.state.EditState

/**
 * 编辑页 Store 的中间件：(dispatch, getState) -> next -> 处理 action。
 */
typealias Middleware = ((Action) -> Unit, () -> EditState?) -> ((Action) -> Unit) -> (Action) -> Unit

/**
 * 中间件里用来再次分发 action 的函数。
 */
typealias Dispatch = (Action) -> Unit
