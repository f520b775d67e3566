/*
 * Checks ProgressTask's handling of a cancel update: a cancellable task reports completed progress
 * of 100 with status 1, while one that cannot be cancelled keeps the 40 it was given and
 * STATUS_CANCEL.
 */
package com.tencent.videocut.draft.apply

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProgressTaskTest {

    /**
     * Overrides only isCancellable, so the two tasks below differ in nothing else.
     */
    private class Task(private val cancellable: Boolean) : ProgressTask() {
        override fun isCancellable() = cancellable
    }

    @Test
    fun cancelOfACancellableTaskEndsAsDoneWhileOthersReportTheCancel() {
        // Both tasks get the same update, a cancel at 40, so any difference in progress.value
        // comes from isCancellable alone.
        val cancellable = Task(true).apply { updateProgress(ProgressTask.STATUS_CANCEL, 40f) }
        val plain = Task(false).apply { updateProgress(ProgressTask.STATUS_CANCEL, 40f) }

        assertEquals(DraftOpenProgress(100f, 1), cancellable.progress.value)
        assertEquals(DraftOpenProgress(40f, ProgressTask.STATUS_CANCEL), plain.progress.value)
    }
}
