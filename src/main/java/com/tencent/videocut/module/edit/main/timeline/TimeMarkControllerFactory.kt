/*
 * Builds a fresh TimeMarkScrollController on each call, so callers never share one controller.
 */
package com.tencent.videocut.module.edit.main.timeline

import timemark.model.TimeMarkScrollController

internal object TimeMarkControllerFactory : Function0<TimeMarkScrollController> {
    override fun invoke(): TimeMarkScrollController {
        return TimeMarkScrollController()
    }
}
