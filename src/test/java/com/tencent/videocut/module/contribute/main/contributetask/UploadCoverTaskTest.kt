/*
 * Runs UploadCoverTask against a LocalBackend started for each test. The router, the network test
 * services and the upload route mapping are set up before the backend, so the task can look up its
 * upload service. Each test calls upload(), which starts the task and pumps the main looper until
 * the result LiveData holds a terminal state. The success test then compares the bytes the backend
 * stored. The failure test stops the backend but puts its upload address back, so the upload still
 * aims at an endpoint that no longer answers.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import android.app.Application
import android.os.Looper
import app.upload.UploadState
import backend.LocalBackend
import backend.registerNetworkTestServices
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_upload
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.upload.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URI

/** The publish chain's cover upload: through UploadService and the upload SDK to the backend, and its failure branch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UploadCoverTaskTest {

    /**
     * Rewritten in each setUp with 4096 bytes of a repeating counting pattern, so the stored copy
     * can be compared byte for byte.
     */
    private lateinit var cover: File

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        registerNetworkTestServices(5L, "u1")
        RouterMapping_upload.map()
        LocalBackend.start()
        cover = File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /**
     * The task's scope uses Dispatchers.Main, which runs on the main looper here, so each round
     * must idle it. The loop runs at most 200 rounds with a 25 ms sleep (about 5 s). If neither
     * SUCCESS nor FAILED arrives, it returns the last value, and the assertions then fail on that
     * value.
     */
    private fun upload(): Pair<UploadCoverTask, UploadState?> {
        val task = UploadCoverTask(cover.path, "cover", ContributeResultReporter(), CoroutineScope(Dispatchers.Main))
        task.start()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = task.getResultLiveData()?.value
            if (state?.state == State.SUCCESS || state?.state == State.FAILED) return task to state
            Thread.sleep(25)
        }
        return task to task.getResultLiveData()?.value
    }

    @Test
    fun coverIsStoredByTheBackendAndItsAddressReachesTheTask() {
        val (task, state) = upload()

        assertEquals(State.SUCCESS, state?.state)
        assertEquals(ContributeTaskAbstract.TaskState.SUCCESS, task.getState())
        // The path of the returned result URL is the key under which LocalBackend recorded the
        // upload.
        assertArrayEquals(cover.readBytes(), LocalBackend.uploaded[URI(state?.resultUrl).path])
    }

    @Test
    fun unreachableBackendFailsTheTask() {
        // stop() would leave no upload address, so it is read first and restored; the upload then
        // goes to a closed endpoint instead of having no target.
        val uploadUrl = System.getProperty(LocalBackend.UPLOAD_URL_PROPERTY)
        LocalBackend.stop()
        System.setProperty(LocalBackend.UPLOAD_URL_PROPERTY, uploadUrl)

        val (task, state) = upload()

        assertEquals(State.FAILED, state?.state)
        assertEquals(ContributeTaskAbstract.TaskState.FAILED, task.getState())
    }
}
