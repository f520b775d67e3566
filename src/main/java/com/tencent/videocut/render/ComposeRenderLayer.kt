package com.tencent.videocut.render

import app.core.render.RenderHelper
import app.render.MediaRenderAdapter
import app.session.TavSession
import com.tencent.tavcut.model.TextPlaceInfo
import com.tencent.videocut.model.MediaModel

/**
 * The preview's render layer: keeps the session's render model built from the editor's media model.
 */
class ComposeRenderLayer(private val session: TavSession) {
    private val mediaRender = MediaRenderAdapter(session)

    fun setMediaModel(mediaModel: MediaModel) {
        mediaRender.update(mediaModel)
    }

    /** Renders [mediaModel]; with [graphClear], what was rendered is dropped first and the whole model is laid anew. */
    fun updateRender(mediaModel: MediaModel, graphClear: Boolean) {
        if (graphClear) mediaRender.update(null)
        mediaRender.update(mediaModel)
    }

    /**
     * The text layers of the sticker [groupId] as the renderer laid them out; null while no layout
     * is known. This renderer lays out no text, so it is always null.
     */
    fun getTextPlaceInfos(groupId: String): List<TextPlaceInfo>? = null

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
