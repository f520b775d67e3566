/*
 * Checks that DebounceClickListener runs its action at most once per 500 ms, timed from the last
 * click that ran. ShadowSystemClock moves the clock by exact amounts between clicks.
 */
package com.tencent.videocut.utils

import android.app.Application
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebounceClickListenerTest {

    @Test
    fun clicksWithinHalfASecondOfTheLastRunClickAreDropped() {
        var runs = 0
        val listener = DebounceClickListener { runs++ }
        val view = View(RuntimeEnvironment.getApplication())

        // The first click always runs and starts the window.
        listener.onClick(view)
        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        // Only 499 ms later, the click is dropped and runs stays at 1.
        listener.onClick(view)
        assertEquals(1, runs)

        // The window counts from the last click that ran, so 500 ms after it the next one runs.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        listener.onClick(view)
        assertEquals(2, runs)
    }
}
