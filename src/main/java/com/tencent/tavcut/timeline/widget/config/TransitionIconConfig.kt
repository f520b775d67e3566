package com.tencent.tavcut.timeline.widget.config

import android.graphics.drawable.Drawable

/**
 * Icons of the transition buttons between the clips of a video track: without a transition or
 * with one, each selected or not.
 */
data class TransitionIconConfig(
    val noneSelectedIcon: Drawable? = null,
    val noneNormalIcon: Drawable? = null,
    val dissolveSelectedIcon: Drawable? = null,
    val dissolveNormalIcon: Drawable? = null
)
