/*
 * Logging middleware that reports each action, and the current state when one is available, to
 * CollectReduxInformationHelper, then forwards the action unchanged; it never dispatches anything
 * itself.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.edit.state.EditState
import app.edit.core2.Action
import com.tencent.videocut.module.edit.testreduce.CollectReduxInformationHelper

internal fun startLoggerMiddleware(): (
    (Action) -> Unit,
    () -> EditState?
) -> ((Action) -> Unit) -> (Action) -> Unit = { _, getState ->
    { next ->
        { reAction ->
            CollectReduxInformationHelper.notifyAction(reAction)
            getState()?.let { state ->
                CollectReduxInformationHelper.notifyStateChanged(state, reAction)
            }
            next(reAction)
        }
    }
}
