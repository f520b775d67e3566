/*
 * Checks that TimbreCacheServiceImpl gives back a saved synthesis. saveSynthesis stores the
 * entity, and synthesize is then asked with the same clip path, timbre, the two long values and
 * flag, so it must return an entity equal to the one saved. A four-byte output file is written
 * into a temp dir before the save, so the stored output path points at a real file.
 */
package com.tencent.videocut.resource.timbre

import android.app.Application
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.timbre.TimbreSynthesisEntity
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The voice change cache: syntheses kept in Room and found again while their files are on disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimbreCacheServiceImplTest {

    /**
     * Each test instance gets its own temp directory, which tearDown deletes recursively.
     */
    private val dir = Files.createTempDirectory("timbreCache").toFile()

    @Before
    fun setUp() {
        Router.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        dir.deleteRecursively()
    }

    @Test
    fun aSavedSynthesisIsFoundAgainForTheSameClipAndTimbre() {
        val output = File(dir, "song-uncle.m4a").apply { writeBytes(ByteArray(4)) }
        // The constructor takes output path, 1000, 500, timbre, clip path and flag. synthesize
        // below takes clip path, timbre, 1000, 500 and flag, so only the values line up, not their
        // positions.
        val synthesis = TimbreSynthesisEntity(output.path, 1000L, 500L, "uncle", "/clips/song.m4a", false)
        val cache = TimbreCacheServiceImpl()

        // Both calls run in one runBlocking on Dispatchers.IO, so the save finishes before the
        // lookup starts.
        val found = runBlocking(Dispatchers.IO) {
            cache.saveSynthesis(synthesis)
            cache.synthesize("/clips/song.m4a", "uncle", 1000L, 500L, false)
        }

        assertEquals(synthesis, found)
    }
}
