/*
 * Stores the current state, which may be null, together with each incoming action in
 * CollectReduxInformationHelper's undo map, then forwards the action unchanged.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import com.tencent.videocut.module.edit.testreduce.CollectReduxInformationHelper

val testStartMiddleware: Middleware = { _, getState ->
    { next ->
        { reAction ->
            // 在 action 分发前记录当前状态
            CollectReduxInformationHelper.putUndoStateMap(getState(), reAction)
            next(reAction)
        }
    }
}
