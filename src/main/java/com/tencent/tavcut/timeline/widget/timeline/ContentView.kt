/*
 * A plain LinearLayout subclass with the standard view constructors; TimelineView creates it as
 * its default content container between the sliders.
 */
package com.tencent.tavcut.timeline.widget.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class ContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object
}
