/*
 * Checks that StickyLayout, measured with an AT_MOST width, takes the width of its children and
 * not the whole width offered, once onFinishInflate has picked up its three 200x100 children.
 */
package com.tencent.libui.widget

import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickyLayoutTest {

    @Test
    fun wrapContentWidthIsTheChildrenWidthNotTheParentsMeasureSpec() {
        val context = RuntimeEnvironment.getApplication()
        val layout = StickyLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The three children need their LayoutParams so that each measures at 200x100.
            repeat(3) { addView(View(context), LinearLayout.LayoutParams(200, 100)) }
        }
        // As inflation would, so the layout picks up its header, sticky bar and content.
        View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(layout)

        // Width AT_MOST 500 must give 200, the children's width, while the height is fixed at
        // exactly 1000.
        layout.measure(
            MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY)
        )

        assertEquals(200, layout.measuredWidth)
    }
}
