/*
 * Creates a new TimeBarScrollAdapter on every invocation, so no adapter is shared.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.timeline.timebar.TimeBarScrollAdapter

internal object TimeBarAdapterFactory : Function0<TimeBarScrollAdapter> {
    override fun invoke(): TimeBarScrollAdapter {
        return TimeBarScrollAdapter()
    }
}
