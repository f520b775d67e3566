package com.tencent.videocut.render

import app.core.render.RenderHelper
import app.render.MediaRenderAdapter
import app.session.TavSession
import com.tencent.videocut.model.MediaModel

/**
 * The preview's render layer: keeps the session's render model built from the editor's media model.
 */
class ComposeRenderLayer(private val session: TavSession) {
    private val mediaRender = MediaRenderAdapter(session)

    fun setMediaModel(mediaModel: MediaModel) {
        mediaRender.update(mediaModel)
    }

    /** The uuids of the main-track clips drawn at [timeUs]; the point itself does not narrow them. */
    fun hitTest(x: Float, y: Float, timeUs: Long): List<Any> {
        val model = session.renderModel
        return model.timeLines.filter { it.type == RenderHelper.TYPE_VIDEO_SOURCE }.mapIndexedNotNull { index, line ->
            val range = line.range ?: return@mapIndexedNotNull null
            val clip = model.clipsAssets.getOrNull(index) ?: return@mapIndexedNotNull null
            clip.uuid.takeIf { timeUs >= range.startTime && timeUs < range.startTime + range.duration }
        }
    }
}
