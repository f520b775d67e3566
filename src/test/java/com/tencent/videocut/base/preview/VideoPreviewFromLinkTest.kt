package com.tencent.videocut.base.preview

import android.content.Intent
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.tencent.videocut.ProgramStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer

/**
 * The README's start with -Dstart.route=tvc://preview/video?path=<a local .mp4>: the link, after the consent, opens the
 * video preview page, whose player plays the file (here the host knows no length for it).
 */
@RunWith(RobolectricTestRunner::class)
class VideoPreviewFromLinkTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = ProgramStart.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @Test
    fun previewLinkOpensThePageThatPlaysTheLocalVideo() {
        val app = RuntimeEnvironment.getApplication()
        // A video of the run's own: one frame written by the platform's muxer.
        val clip = File(app.cacheDir, "clip.mp4")
        MediaMuxer(clip.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).apply {
            val track = addTrack(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240))
            start()
            writeSampleData(track, ByteBuffer.wrap(ByteArray(64) { it.toByte() }),
                MediaCodec.BufferInfo().apply { set(0, 64, 0, MediaCodec.BUFFER_FLAG_KEY_FRAME) })
            stop()
            release()
        }
        val launcher = ProgramStart.follow(Intent(Intent.ACTION_VIEW, Uri.parse("tvc://preview/video?path=${clip.path}")).setPackage(app.packageName))
        val page = ProgramStart.tap(launcher, "positive_btn")

        assertTrue(page is VideoPreviewActivity && !page.isFinishing)
        val preview = (page as VideoPreviewActivity).supportFragmentManager.fragments.filterIsInstance<VideoPreviewFragment>().single()
        val model = ViewModelProvider(preview)[VideoPreviewViewModel::class.java]
        // The player found the file (a missing one is an error) and plays it.
        assertEquals(true to true, model.ready.value to model.playing.value)
    }
}
