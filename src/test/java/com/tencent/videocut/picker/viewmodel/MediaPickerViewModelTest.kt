/*
 * Checks that MediaPickerViewModel keeps both duration limits when they are set one after the
 * other: a max of 10_000_000 and then a min of 3_000_000 must both be in pickersConfig.
 */
package com.tencent.videocut.picker.viewmodel

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The picker's limits, changed one after the other on the main thread, all hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerViewModelTest {

    @Test
    fun durationLimitsSetOneAfterTheOtherAreBothKept() {
        val model = MediaPickerViewModel()
        model.updateVideoMaxDuration(10_000_000L)
        model.updateMinDuration(3_000_000L)
        // Draining the main looper runs any work the two updates queued there before pickersConfig
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10_000_000L to 3_000_000L, model.pickersConfig.run { maxDuration to minDuration })
    }
}
