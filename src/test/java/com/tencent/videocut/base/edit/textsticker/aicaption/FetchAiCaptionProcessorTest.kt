/*
 * Runs FetchAiCaptionProcessor against LocalBackend. It mounts external storage with registered
 * block counts, sets up the network services and router, and holds JSON answers for the upload and
 * poll paths. A 4096-byte file is given as the extracted audio. fetchFromPath reports through
 * Callback2, and a latch carries the result from the callback to the test thread. The assertions
 * check each sentence's text and times in order.
 */
package com.tencent.videocut.base.edit.textsticker.aicaption

import android.app.Application
import android.os.Environment
import asr.model.TextWithTs
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.stub.RouterMapping_resource
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/**
 * Auto captions: the extracted audio is uploaded to speech recognition and polled (LocalBackend
 * answers with the sentences that the test loads); each recognised sentence comes back with its times.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchAiCaptionProcessorTest {

    @After
    fun tearDown() {
        // Clearing the held answers and stopping the backend keeps this test's JSON away from
        // later tests.
        LocalBackend.clear()
        LocalBackend.stop()
    }

    @Test
    fun recognisedSentencesComeBackWithTheirTimes() {
        val app = RuntimeEnvironment.getApplication()
        // Code that queries the state of external storage or its free blocks sees a mounted volume
        // with 50,000 of 100,000 blocks free and available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 50_000, 50_000)
        registerNetworkTestServices(1L, "user")
        // The router is initialised and the resource mapping loaded before the network is started
        // through LocalBackend.
        Router.init(app)
        RouterMapping_resource.map()
        startNetworkThroughLocalBackend(app)
        LocalBackend.holdJson("/asrAsyncUpload", """{"Ret":0,"ErrMsg":""}""")
        // Progress 100 in the poll answer reports completion, and the two Texts entries become the
        // two sentences asserted at the end.
        LocalBackend.holdJson("/asrAsyncPoll", """{"Ret":0,"ErrMsg":"","Progress":100,"Texts":[
            {"StartTimeStamp":0,"StopTimeStamp":1500,"Text":"hello"},
            {"StartTimeStamp":1500,"StopTimeStamp":2700,"Text":"world"}]}""")
        val audio = File(app.cacheDir, "extracted.aac").apply { writeBytes(ByteArray(4096) { it.toByte() }) }

        var sentences: List<TextWithTs>? = null
        val done = CountDownLatch(1)
        // Success and failure both count the latch down, so a failure ends the wait at once;
        // sentences then stays null and the assertions fail.
        FetchAiCaptionProcessor().fetchFromPath(audio.path, app, object : FetchAiCaptionProcessor.Callback2 {
            override fun onStart() = Unit
            override fun onProgress(process: Int) = Unit
            override fun onSuccess(captionList: List<TextWithTs>?) {
                sentences = captionList
                done.countDown()
            }

            override fun onFailed(errCode: Int, errMsg: String) {
                done.countDown()
            }
        })
        // The result of await is ignored; on timeout sentences is still null and the assertions
        // below report it.
        done.await(15, TimeUnit.SECONDS)

        assertEquals(listOf("hello", "world"), sentences?.map { it.text })
        // The pairs mirror StartTimeStamp and StopTimeStamp from the poll JSON, 0 to 1500 and 1500
        // to 2700, with both sentences sharing the 1500 boundary.
        assertEquals(listOf(0 to 1500, 1500 to 2700), sentences?.map { it.startTimeStamp to it.stopTimeStamp })
    }
}
