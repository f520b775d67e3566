package com.tencent.tavcut.timeline.widget.event.type

import app.timeline.model.ClipModel

/**
 * A clip of the video track was tapped: [type] 0 selects it, 1 deselects it.
 */
data class VideoTrackSelectEvent(val uuid: String, val clip: ClipModel?, val type: Int = 0) : TimelineEvent
