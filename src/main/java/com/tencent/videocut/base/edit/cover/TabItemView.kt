package com.tencent.videocut.base.edit.cover

import android.content.Context
import android.util.AttributeSet
import com.tencent.libui.widget.tabs.BoldFontTabItem

/**
 * Custom view of a cover tab: its tab's text (it carries android.R.id.text1, which the tab layout
 * fills), bold and in the selected colour while the tab is selected.
 */
class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BoldFontTabItem(context, attrs)
