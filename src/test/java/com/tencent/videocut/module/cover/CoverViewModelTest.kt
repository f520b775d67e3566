/*
 * Checks CoverViewModel against one PreviewProgressRepository shared by every view model that open
 * builds in a test. open binds each view model to a fresh render session and store, gives it the
 * application context and then applies the draft with a minimum resolution. Tests move the preview
 * by writing the repository's seekProgress, then ask whether the cover counts as modified. Album
 * covers are judged by their crop's pixel count against that minimum.
 */
package com.tencent.videocut.module.cover

import android.app.Application
import app.core.render.RenderHelper
import com.tencent.videocut.model.CoverInfo
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.di.StoreManager
import com.tencent.videocut.module.cover.preview.PreviewProgressRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoverViewModelTest {

    /**
     * Writing this repository's seekProgress is how a test moves the preview position that the
     * view model sees.
     */
    private val progress = PreviewProgressRepository()

    @Before
    fun setUp() {
        // The light SDK counts as installed, so the view model starts no install in the background.
        RenderHelper.registerLibs(emptyList())
    }

    /**
     * minResolution is the pixel-count floor given to applyMediaModel; the tests pass -1 where no
     * floor matters.
     */
    private fun open(model: MediaModel, minResolution: Long): CoverViewModel =
        CoverViewModel(RenderHelper.createSession(), StoreManager.createStore(), progress).apply {
            initViewContext(RuntimeEnvironment.getApplication())
            // The model is applied only after the view context is set, the order open always
            // keeps.
            applyMediaModel(model, minResolution)
        }

    @Test
    fun choosingAnotherFrameChangesTheCover() {
        // The draft's cover was taken at timeAt 0, so a seek to 0 must leave it unmodified.
        val viewModel = open(MediaModel(uuid = "draft", coverInfo = CoverInfo(timeAt = 0L)), -1L)

        progress.seekProgress.value = 0L
        assertFalse(viewModel.isCoverModified())

        // Any position other than the cover's timeAt of 0 counts as another frame.
        progress.seekProgress.value = 2_000_000L
        assertTrue(viewModel.isCoverModified())
    }

    @Test
    fun anAlbumCoverSmallerThanTheMinimumIsRefused() {
        // A 720x1280 crop is 921600 pixels.
        val albumCover = CoverInfo(
            type = CoverSourceType.FROM_ALBUM_PHOTO,
            cropInfo = CropInfo(realClipRect = Rect(0, 0, 720, 1280))
        )
        val model = MediaModel(uuid = "draft", coverInfo = albumCover)

        // The floor of 1,000,000 exceeds the crop's 921600 pixels, so the cover is refused; the
        // floor of 900,000 below is under it, so the same crop passes.
        val strict = open(model, 1_000_000L)
        // The album type is kept after applyMediaModel even though its resolution is refused.
        assertEquals(CoverSourceType.FROM_ALBUM_PHOTO, strict.getState().coverState.coverType)
        assertTrue(strict.isCoverResolutionTooLow())
        assertFalse(open(model, 900_000L).isCoverResolutionTooLow())
    }

    @Test
    fun switchingFromAnAlbumCoverToAFrameKeepsTheVideoStickers() {
        // The draft's own text belongs to the video, not to the cover.
        val model = MediaModel(
            uuid = "draft",
            stickers = listOf(StickerModel(uuid = "video-text")),
            coverInfo = CoverInfo(type = CoverSourceType.FROM_ALBUM_PHOTO)
        )
        val viewModel = open(model, -1L)

        // The sticker lives in the MediaModel, not in the cover info, so changing the cover's
        // source must leave it in place.
        viewModel.switchCoverType(CoverSourceType.FROM_VIDEO_FRAME)

        assertEquals(listOf("video-text"), viewModel.getState().mediaModel.stickers.map { it.uuid })
    }
}
