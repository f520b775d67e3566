package com.tencent.tavcut.timeline.widget.videotrack

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.timeline.model.TagData
import app.util.DensityUtils

/**
 * The row of tags over a track (duration, speed, icons): one label per [TagData], its icon
 * before its text.
 */
class TopTagViewContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Shows [tags] in place of the tags shown before. */
    fun addAll(tags: List<TagData>) {
        removeAllViews()
        tags.forEach { tag ->
            addView(TextView(context).apply {
                text = tag.text
                setTextColor(Color.WHITE)
                textSize = 10f
                setPadding(DensityUtils.dp2px(4f), 0, DensityUtils.dp2px(4f), 0)
                setCompoundDrawablesWithIntrinsicBounds(tag.res, 0, 0, 0)
            })
        }
    }
}
