/*
 * Checks that TagView, measured with an AT_MOST height, takes the height of its tags, as given by
 * measureContentHeight, instead of the whole 2000 offered.
 */
package com.tencent.libui.widget

import android.app.Application
import android.view.View.MeasureSpec
import app.tagview.TextTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagViewTest {

    @Test
    fun wrapContentHeightFitsTheTagsInsteadOfTakingTheWholeParent() {
        val view = TagView(RuntimeEnvironment.getApplication())
        // Two tags give a nonzero content height.
        view.setTags(listOf(TextTag("rock"), TextTag("jazz")))

        view.measure(
            MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST)
        )

        // The expected value uses the same 1000 width passed to measure, so both wrap the tags
        // into the same rows.
        assertEquals(view.measureContentHeight(1000), view.measuredHeight)
    }
}
