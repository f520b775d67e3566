/*
 * Passes every action down the chain first, then turns a TimeRangeAction into an UpdateFlagAction
 * whose flag is true only when that action's time range is null.
 */
package com.tencent.videocut.module.edit.quaverio.middleware

import app.edit.action2.TimeRangeAction
import app.edit.core2.Action
import app.edit.action3.UpdateFlagAction
import com.tencent.tavcut.composition.model.component.TimeRange

val previewMiddleware: Middleware = { dispatch, getState ->
    { next ->
        { reAction ->
            next(reAction)
            // Because this runs after next, the flag update is dispatched after the time-range
            // action it reacts to.
            handlePreviewAction(reAction, dispatch)
        }
    }
}

internal fun handlePreviewAction(action: Action, dispatch: Dispatch) {
    processPreviewAction(action, dispatch)
}

internal fun processPreviewAction(action: Action, dispatch: Dispatch) {
    when (action) {
        is TimeRangeAction -> dispatch(UpdateFlagAction(!hasTimeRange(action.timeRange)))
        else -> {}
    }
}

internal fun hasTimeRange(range: TimeRange?): Boolean = range != null
