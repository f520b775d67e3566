package com.tencent.tavcut.timeline.widget.config

/**
 * Layout of a timeline panel's scale: the least width (px) that the time bar takes.
 */
data class ScaleConfig(val minWidth: Int = 0)
