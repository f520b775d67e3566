package app.clip.convert

import app.core.render.RenderHelper
import com.tencent.tavcut.model.PagLayerData

/**
 * Reads what the render models of transitions and effects need from their PAG files.
 */
object TransitionConverter {

    /** The image layers of the PAG file at [path]; none when it can't be read. */
    fun toImageLayerDataList(path: String): List<PagLayerData> =
        RenderHelper.loadPagEffectData(path)?.imageLayerList ?: emptyList()
}
