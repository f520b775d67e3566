package app.render.transform

import android.graphics.PointF
import com.tencent.tavcut.composition.model.component.Size

/**
 * Where a clip, sticker or mask stands on the edit view: its top-left [position] and [size] in view
 * pixels, its scale and rotation, and its centre in normalised coordinates (-1..1, y up). Masks also
 * carry their anchor, feather and corner radius.
 */
data class EditViewTransform(
    var position: PointF = PointF(),
    var size: Size = Size(0, 0),
    var scale: Float = 1f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var minScale: Float = 0f,
    var maxScale: Float = Float.MAX_VALUE,
    var rotate: Float = 0f,
    var rotation: Float = 0f,
    var normalizedX: Float = 0f,
    var normalizedY: Float = 0f,
    var centerX: Float = 0f,
    var centerY: Float = 0f,
    var anchorX: Float = 0f,
    var anchorY: Float = 0f,
    var radius: Float = 0f,
    var opRadius: Float = 0f,
    var feather: Float = 0f,
    var relativeAnchorX: Float = 0f,
    var cornerRatio: Float = 0f,
    var left: Float = 0f,
    var top: Float = 0f,
    var outputSize: Size = Size(0, 0)
)
