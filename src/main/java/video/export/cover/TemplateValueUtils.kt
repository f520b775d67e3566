/*
 * Converts editor values into template values and back. It maps points between the -0.5..0.5 and
 * -1..1 ranges with y flipped, reformats colour strings, maps alpha between a percentage and
 * 0..255, and works out a clip rect in the source image's own frame.
 */
package video.export.cover

import android.graphics.Matrix
import app.cut.rect.mapPoint
import app.util.ColorParser
import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.RectF
import com.tencent.videocut.template.Point
import kotlin.math.roundToInt

object TemplateValueUtils {
    /**
     * 归一化坐标系
     */
    fun normalizePoint(point: Point): Point {
        // (0, 0) stays (0, 0), and (0.5, 0.5) becomes (1, -1); toNormalizedPoint undoes this
        // mapping.
        return Point(x = (point.x + 0.5f) / 0.5f - 1f, y = 1f - (point.y + 0.5f) / 0.5f)
    }

    fun toColorHex(color: String): String {
        val parsed = ColorParser.parseColor(color)
        // 去掉开头的#
        return parsed.drop(1)
    }

    /**
     * 转换成#RRGGBB格式，去掉alpha
     */
    fun toHexColor(color: String): String {
        // The input must not be empty, because its first character is read.
        val parsed = if (color[0] == '#') color else "#${color}"
        val hexColor = ColorParser.parseHexColor(parsed)
        return hexColor.stripColorAlpha()
    }

    private fun String.stripColorAlpha(): String {
        if (length != 9) {
            return this
        }
        // Only 9-character strings are changed, by dropping the characters at index 1 and 2, so
        // "#80FF0000" becomes "#FF0000".
        return substring(0, 1) + substring(3)
    }

    /**
     * 归一化坐标系
     */
    fun toNormalizedPoint(x: Float, y: Float): Point {
        // -1～1 到 -0.5～0.5
        val xScaleNormalized = (x + 1) * 0.5f - 0.5f
        val yScaleNormalized = (1f - y) * 0.5f - 0.5f
        // (1, -1) maps back to (0.5, 0.5).
        return Point(x = xScaleNormalized, y = yScaleNormalized)
    }

    fun percentToAlpha(alpha: Int): Int {
        // The value is rounded, so 50 becomes 128 and alphaToPercent(128) returns 50.
        return (alpha.toFloat() * 255 / 100).roundToInt()
    }

    fun alphaToPercent(alpha: Int): Int {
        return (alpha.toFloat() * 100 / 255).roundToInt()
    }

    /**
     * 根据UI上传原图信息计算clipRect
     * @param imageFrameRect 图片在xNLE的frameRect
     * @param clipFrameRect 裁剪后图片在xNLE的frameRect
     * @param rotate xNLE的角度，单位度
     * @return 裁剪框左上角相对于原图像左上角的便宜，以及裁剪宽高
     */
    fun calculateClipRect(imageFrameRect: RectF, clipFrameRect: RectF, rotate: Float): Rect {
        val clipRect = android.graphics.RectF(
            clipFrameRect.left,
            clipFrameRect.top,
            clipFrameRect.right,
            clipFrameRect.bottom
        )
        val imageRect = android.graphics.RectF(
            imageFrameRect.left,
            imageFrameRect.top,
            imageFrameRect.right,
            imageFrameRect.bottom
        )

        val rotateMatrix = Matrix().apply {
            // The rotation runs backwards around the image centre, which undoes the image's
            // rotation for the clip corner.
            setRotate(-rotate, imageRect.centerX(), imageRect.centerY())
        }

        // Only the top-left corner is mapped; the width and height come from the clip rect
        // unrotated.
        val preMapPoint = rotateMatrix.mapPoint(clipFrameRect.left, clipFrameRect.top)

        // 计算出裁剪框相对于原图左上角的边距
        val clipLeft = preMapPoint.first - imageRect.left
        val clipTop = preMapPoint.second - imageRect.top
        // 计算出裁剪框相对于原图坐上角的边距+裁剪宽高
        val clipRight = clipLeft + clipRect.width()
        val clipBottom = clipTop + clipRect.height()

        // 返回裁剪框左上角相对于原图像左上角的偏差，以及裁剪宽高
        return Rect(
            left = clipLeft.toInt(),
            top = clipTop.toInt(),
            right = clipRight.toInt(),
            bottom = clipBottom.toInt()
        )
    }
}
