/*
 * Builds a new VideoTrackController on each call, passing ThumbnailBridge to its constructor.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.preview.ThumbnailBridge
import app.timeline.model.VideoTrackController

internal object VideoTrackControllerFactory : Function0<VideoTrackController> {
    override fun invoke(): VideoTrackController {
        return VideoTrackController(ThumbnailBridge)
    }
}
