/*
 * Drives TimbreChanger2.synthesize against LocalBackend, which answers with the JSON held for
 * /voiceSynthesis, and checks both outcomes. A Ret of 0 has its Base64 AudioOutput decoded into
 * clip-uncle-syn.mp3 beside the source. A nonzero Ret is passed on as the error code. Each test
 * gets its own temporary directory with a 32-byte source clip, and tearDown empties and stops the
 * backend and deletes that directory.
 */
package video.timbre.service

import android.app.Application
import backend.LocalBackend
import backend.registerNetworkTestServices
import backend.startNetworkThroughLocalBackend
import com.tencent.tav.router.core.Router
import java.io.File
import java.nio.file.Files
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Voice change: a clip's audio goes to the voice synthesis service (LocalBackend answers with what
 * the test loads) and the changed voice is written next to the other slices of that tone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimbreChanger2Test {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh directory and source
     * file.
     */
    private val dir = Files.createTempDirectory("timbre").toFile()
    private val source = File(dir, "clip.m4a").apply { writeBytes(ByteArray(32) { it.toByte() }) }

    /**
     * Filled in from the callback thread. The latch's countDown, followed by await, makes those
     * writes visible to the test thread.
     */
    private class Result(var output: String? = null, var error: Pair<Int, String>? = null)

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        registerNetworkTestServices(1L, "user")
        Router.init(app)
        startNetworkThroughLocalBackend(app)
    }

    @After
    fun tearDown() {
        LocalBackend.clear()
        LocalBackend.stop()
        dir.deleteRecursively()
    }

    private fun synthesize(): Result {
        val result = Result()
        val done = CountDownLatch(1)
        TimbreChanger2().synthesize(source.path, dir.path, "uncle", object : TimbreChanger2.SynthesisCallback {
            override fun onError(audioFilePath: String, code: Int, message: String) {
                result.error = code to message
                done.countDown()
            }

            override fun onSuccess(audioFilePath: String, outputPath: String, isCacheFile: Boolean) {
                result.output = outputPath
                done.countDown()
            }
        })
        // On a 10-second timeout the result is returned as it stands, with both fields still null.
        done.await(10, TimeUnit.SECONDS)
        return result
    }

    @Test
    fun changedVoiceIsWrittenForTheClip() {
        // The 48 bytes 0, 3, 6 and so on are sent Base64-encoded as AudioOutput. The written file
        // must match them byte for byte.
        val changed = ByteArray(48) { (it * 3).toByte() }
        LocalBackend.holdJson("/voiceSynthesis",
            """{"Ret":0,"ErrMsg":"","AudioOutput":"${Base64.getEncoder().encodeToString(changed)}"}""")

        val result = synthesize()

        // The expected name is the source base name clip, then the tone uncle, then -syn.mp3,
        // placed in the output directory passed as dir.path.
        assertEquals(File(dir, "clip-uncle-syn.mp3").path, result.output)
        assertArrayEquals(changed, File(result.output!!).readBytes())
    }

    @Test
    fun refusedSynthesisReportsTheServersCode() {
        LocalBackend.holdJson("/voiceSynthesis", """{"Ret":1003,"ErrMsg":"busy"}""")

        val result = synthesize()

        assertEquals(null, result.output)
        assertEquals(1003, result.error?.first)
    }
}
