package com.tencent.tavcut.timeline.widget.event.type

import app.timeline.model.ClipModel

/**
 * A handle of a video clip was let go after a trim: [cutTime] (us) is where the playhead goes
 * within the trimmed clip.
 */
data class VideoTrackCutEvent(val clip: ClipModel?, val cutTime: Long) : TimelineEvent
