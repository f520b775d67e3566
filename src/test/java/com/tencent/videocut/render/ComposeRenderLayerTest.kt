/*
 * Checks that ComposeRenderLayer follows a changed MediaModel for an edit that carries a light
 * template JSON: the same model is set twice, the second time with its only clip swapped, and the
 * session's render model must list just the new clip's path.
 */
package com.tencent.videocut.render

import android.app.Application
import app.session.TavSession
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The preview's render layer over an edit made from a light template. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeRenderLayerTest {

    /**
     * An image clip of 3_000_000 whose uuid, path and source path are all the given path.
     */
    private fun clip(path: String) = MediaClip(
        resource = ResourceModel(
            uuid = path, type = MediaType.IMAGE, path = path, scaleDuration = 3_000_000L,
            orgRes = SelectRangeRes(path = path, sourceDuration = 3_000_000L, selectDuration = 3_000_000L)
        )
    )

    @Test
    fun aClipReplacedInATemplateEditIsTheOneRendered() {
        val session = TavSession()
        val layer = ComposeRenderLayer(session)
        val model = MediaModel(uuid = "model", lightTemplateJson = "{}", mediaClips = listOf(clip("/sdcard/a.png")))

        layer.setMediaModel(model)
        // copy keeps the uuid and template JSON, so only the clip list differs between the two
        // calls.
        layer.setMediaModel(model.copy(mediaClips = listOf(clip("/sdcard/b.png"))))

        assertEquals(listOf("/sdcard/b.png"), session.renderModel.clipsAssets.map { it.path })
    }
}
