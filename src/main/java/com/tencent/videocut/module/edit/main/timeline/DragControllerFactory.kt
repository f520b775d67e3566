/*
 * Factory that builds a fresh timeline drag controller each time it is invoked.
 */
package com.tencent.videocut.module.edit.main.timeline

import timeline.drag.TimelineDragController

object DragControllerFactory : Function0<TimelineDragController> {
    override fun invoke(): TimelineDragController {
        return TimelineDragController()
    }
}
