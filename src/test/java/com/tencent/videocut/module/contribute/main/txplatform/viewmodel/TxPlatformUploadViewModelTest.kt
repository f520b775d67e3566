/*
 * Drives TxPlatformUploadViewModel against LocalBackend, with the router, the network test
 * services, and the upload and contribute route mappings set up first. Each test first holds an
 * answer to the quota pre-check. startUpload then runs the check and the two uploads. If they
 * succeed, startPublish sends the article post and the progress LiveData ends on SUCCESS. If the
 * quota is used up, the progress fails and nothing is uploaded. await pumps the main looper
 * between checks, because the results arrive through LiveData.
 */
package com.tencent.videocut.module.contribute.main.txplatform.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_contribute
import com.tencent.tav.router.stub.RouterMapping_upload
import com.tencent.trpcprotocol.tvc.om_platform_logic.om_platform_logic.omPlatformLogic
import com.tencent.videocut.upload.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Publishing a video to the platform: quota check, video and cover uploads, then the article post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TxPlatformUploadViewModelTest {

    /**
     * A hand-made LifecycleOwner that setUp moves straight to RESUMED, so anything startUpload
     * ties to it sees an active lifecycle.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }
    private lateinit var video: File
    private lateinit var cover: File

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app)
        registerNetworkTestServices(5L, "u1")
        RouterMapping_upload.map()
        RouterMapping_contribute.map()
        startNetworkThroughLocalBackend(app)
        owner.registry.currentState = Lifecycle.State.RESUMED
        video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(20_000) { it.toByte() }) }
        cover = File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(2_000) { it.toByte() }) }
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
    }

    /**
     * The pre-check answer. outrangeOfDay set to true stands for a day's quota that is already
     * used up.
     */
    private fun holdQuota(usedUp: Boolean) {
        LocalBackend.hold(
            "tvc.ArticlePublishPreCheckReq",
            omPlatformLogic.ArticlePublishPreCheckRsp.newBuilder().setOutrangeOfDay(usedUp).build()
        )
    }

    /**
     * Runs at most 200 rounds of idle plus a 25 ms sleep, then returns silently. The caller's
     * assertions report a timeout as a failure.
     */
    private fun await(viewModel: TxPlatformUploadViewModel, done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun uploadsThenPostsTheArticleWithItsTitle() {
        holdQuota(false)
        // The third argument is the post request that is expected; its title matches the one later
        // passed to startPublish.
        LocalBackend.hold(
            "tvc.ArticlePublishReq",
            omPlatformLogic.ArticlePublishRsp.newBuilder().setId("a1").build(),
            omPlatformLogic.ArticlePublishReq.newBuilder().setTitle("My trip").build()
        )
        val viewModel = TxPlatformUploadViewModel()
        // An always-active observer, so the progress LiveData is observed for the whole test while
        // the test reads only its value.
        viewModel.getProgressStateLiveData().observeForever {}

        viewModel.startUpload(owner, video.path, cover.path)
        await(viewModel) { viewModel.isPublishReady() }
        assertTrue(viewModel.isPublishReady())
        // Two stored files: the video and the cover.
        assertEquals(2, LocalBackend.uploaded.size)

        assertTrue(viewModel.startPublish("My trip"))
        await(viewModel) { viewModel.getProgressStateLiveData().value?.state == State.SUCCESS }
        assertEquals(State.SUCCESS, viewModel.getProgressStateLiveData().value?.state)
        assertEquals("a1", viewModel.getUploadResultLiveData().value?.data)
    }

    @Test
    fun aUsedUpQuotaFailsWithoutUploading() {
        holdQuota(true)
        val viewModel = TxPlatformUploadViewModel()
        viewModel.getProgressStateLiveData().observeForever {}

        viewModel.startUpload(owner, video.path, cover.path)
        await(viewModel) { viewModel.isProgressFailed() }

        assertTrue(viewModel.isProgressFailed())
        assertFalse(viewModel.isPublishReady())
        // Nothing was stored, so the quota check stopped the flow before either upload began.
        assertTrue(LocalBackend.uploaded.isEmpty())
    }
}
