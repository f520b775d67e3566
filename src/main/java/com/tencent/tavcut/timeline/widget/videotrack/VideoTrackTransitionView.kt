package com.tencent.tavcut.timeline.widget.videotrack

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The transition button between two clips on the video track; [index] is the position of the
 * transition (the clip it follows).
 */
class VideoTrackTransitionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var index: Int = 0
}
