/*
 * Holds the sizes for a draggable thumb handle, in pixels converted from dp, plus an optional
 * nine-patch background and the drawable id of its icon.
 */
package app.timeline.thumb.style

import android.graphics.NinePatch
import android.graphics.Paint
import app.res.anim2.DrawableIds
import app.util.DensityUtils.DpConverter

class ThumbHandleStyle{
    private val paint = Paint()
    var thumbWidth = DpConverter.dp2pxF(22f)

    /**
     * Both offsets start at -1f until they are assigned.
     */
    var startOffset = -1f
    var endOffset = -1f

    var height = DpConverter.dp2pxF(44f)
    /**
     * Starts null and nothing here creates it, so any code that reads it must handle null.
     */
    var backgroundPatch: NinePatch? = null
    val handlePadding: Float = DpConverter.dp2pxF(5f) // 手柄与边缘间距
    val handleInset: Float = DpConverter.dp2pxF(5f) // 图标内部padding
    val iconSize: Float = DpConverter.dp2pxF(3f)

    val iconRes = DrawableIds.icon_edit_contribution_drag_material

    companion object {
    }
}
