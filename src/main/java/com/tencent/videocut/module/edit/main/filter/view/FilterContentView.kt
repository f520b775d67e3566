package com.tencent.videocut.module.edit.main.filter.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.module.edit.main.timeline.view.TextRelativeLayoutContentView

/**
 * Content of a filter item on the timeline: the filter's title; keeps the model that it shows.
 */
class FilterContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextRelativeLayoutContentView(context, attrs, defStyleAttr) {

    var filterModel: FilterModel? = null
}
