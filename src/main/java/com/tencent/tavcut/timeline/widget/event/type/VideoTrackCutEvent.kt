package com.tencent.tavcut.timeline.widget.event.type

import app.timeline.model.ClipModel

/**
 * A handle of a video clip was let go after a trim: [clip] holds the trimmed range, [cutTime] (us)
 * is where the playhead goes within the clip, [isStartCut] when the left handle moved.
 */
data class VideoTrackCutEvent(val clip: ClipModel?, val cutTime: Long, val isStartCut: Boolean) : TimelineEvent
