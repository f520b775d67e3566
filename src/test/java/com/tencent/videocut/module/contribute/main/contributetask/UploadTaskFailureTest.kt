/*
 * Tests UploadCoverTask with a fake UploadService installed through backend.useTestService, so no
 * network is involved. The fake Uploads records each started file path and each cancelled
 * transaction id. On every start, resume, observe or retry it replays the same fixed list of
 * states as a flow. The task's scope is unconfined, so start() collects on the test thread. The
 * blank-path tests can therefore assert straight after start(), with no looper pumping.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import android.app.Application
import android.os.Looper
import app.upload.UploadFileInput
import app.upload.UploadService
import app.upload.UploadState
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.upload.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import video.report.api.manager.PolicyManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadTaskFailureTest {

    /**
     * With no answers given, every call returns an empty flow. Each call replays all the answers
     * from the first, because flowOf builds a new flow each time.
     */
    private class Uploads(private vararg val answer: UploadState) : UploadService {
        val started = mutableListOf<String>()
        val cancelled = mutableListOf<Int>()
        override fun startUpload(input: UploadFileInput): Flow<UploadState> {
            started += input.filePath
            return flowOf(*answer)
        }
        override fun cancelUpload(transactionId: Int) { cancelled += transactionId }
        override fun resumeUpload(input: UploadFileInput) = startUpload(input)
        override fun observeUploadState(input: UploadFileInput) = startUpload(input)
        override fun uploadWithRetry(input: UploadFileInput) = startUpload(input)
        override fun onCreate() {}
    }

    /**
     * Unconfined runs the task's coroutine in the caller's thread until its first suspension, so
     * start() does its work before it returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @Test
    fun failedCoverUploadLeavesTheTaskFailedAndCancelStopsTheUpload() {
        // This state carries transaction id 7, like the APPLY state before it. Calling cancel()
        // after the failure still passes 7 to cancelUpload, which the cancelled list shows.
        val failed = UploadState(State.FAILED, "/tmp/cover.jpg", errorCode = -3, transactionId = 7)
        val uploads = Uploads(UploadState(State.APPLY, "/tmp/cover.jpg", transactionId = 7), failed)
        backend.useTestService(UploadService::class.java, uploads)
        val task = UploadCoverTask("/tmp/cover.jpg", "cover", ContributeResultReporter(), scope)

        task.start()
        // Runs anything the task posted to the main looper before its state and LiveData are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ContributeTaskAbstract.TaskState.FAILED, task.getState())
        assertEquals(failed, task.getResultLiveData()?.value)
        task.cancel()
        assertEquals(listOf(7), uploads.cancelled)
    }

    @Test
    fun blankCoverPathFailsWithoutUploading() {
        val uploads = Uploads()
        backend.useTestService(UploadService::class.java, uploads)
        // A path that is a single space counts as blank. The task fails with error code -1001 and
        // never calls startUpload.
        val task = UploadCoverTask(" ", "cover", ContributeResultReporter(), scope)

        task.start()

        assertEquals(ContributeTaskAbstract.TaskState.FAILED, task.getState())
        assertEquals(-1001, task.getResultLiveData()?.value?.errorCode)
        assertTrue(uploads.started.isEmpty())
    }

    @Test
    fun blankCoverPathReportsTheFailureWithNoPostTime() {
        backend.useTestService(UploadService::class.java, Uploads())
        val task = UploadCoverTask(" ", "cover", ContributeResultReporter(), scope)

        task.start()

        // The blank-path failure is reported through PolicyManager. The report names the
        // export-resource stage as where it failed, and its post time is "0" because no post took
        // place.
        val event = PolicyManager.getInstance().reportedEvents.last()
        assertEquals("tvc_publish_template_result", event.eventId)
        assertEquals("gTVCExportResourceKey", event.params["error_stage"])
        assertEquals("0", event.params["post_cost_time"])
    }
}
