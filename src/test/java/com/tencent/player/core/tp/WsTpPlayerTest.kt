/*
 * Plays a three-second clip through the factory-made player under Robolectric's main looper, which
 * the test idles so that time and posted work move on. Progress and completion listeners record
 * what the player reports. Each step (start, a second of play, pause, a seek to 2 s, then resume)
 * is followed by a looper advance, so the next assertion sees that step's effect.
 */
package com.tencent.player.core.tp

import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.tencent.player.core.WsPlayerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import resource.ids.Player
import resource.ids.VideoInfo2
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WsTpPlayerTest {

    @Test
    fun playStartsOnceReadyReportsProgressPausesSeeksAndEndsAtTheDuration() {
        // Nothing is decoded from this file: the 3000 ms length comes from the retriever shadow,
        // which is keyed by this path.
        val clip = File.createTempFile("clip", ".mp4")
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        val context = RuntimeEnvironment.getApplication()
        val player = WsPlayerFactory.createPlayer(context)
        val progress = mutableListOf<Pair<Long, Long>>()
        var completed = false
        player.eventRegistry.playProgressRegistry.addListener(object : Player.OnPlayProgressListener {
            override fun onPlayProgress(curPositionUs: Long, durationUs: Long) {
                progress += curPositionUs to durationUs
            }
        })
        player.eventRegistry.completionRegistry.addListener(object : Player.OnCompletionListener {
            override fun onCompletion(mp: Player) {
                completed = true
            }
        })
        val looper = shadowOf(Looper.getMainLooper())

        player.play(context, VideoInfo2.Builder(clip.path, "clip").build())
        // Playback begins only after the work posted to the main looper runs.
        assertFalse(player.isPlaying)
        looper.idle()
        assertTrue(player.isPlaying)
        // Durations are in microseconds, so 3000 ms gives 3_000_000.
        assertEquals(3_000_000L, player.duration)

        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(1_000_000L, player.currentPosition)
        assertEquals(1_000_000L to 3_000_000L, progress.last())

        player.pause()
        looper.idleFor(Duration.ofMillis(1000))
        assertFalse(player.isPlaying)
        assertEquals(1_000_000L, player.currentPosition)

        player.seekTo(2_000_000L)
        player.start()
        // Starting from 2 s, 1.5 s of looper time runs past the 3 s end, so completion fires and
        // the last report equals the duration rather than 3.5 s.
        looper.idleFor(Duration.ofMillis(1500))
        assertTrue(completed)
        assertEquals(3_000_000L to 3_000_000L, progress.last())
        player.release()
    }
}
