/*
 * Measures the model's Rect and RectF types and converts them to and from the Android graphics
 * rect types, copying the four edges across.
 */
package app.media

import com.tencent.videocut.model.Rect
import com.tencent.videocut.model.RectF

fun RectF.rectFWidth() = right - left

fun RectF.rectFHeight() = bottom - top

fun Rect.rectWidth() = right - left

fun Rect.rectHeight() = bottom - top

/**
 * A zero or inverted span on either axis counts as empty, for example left 5 and right 5.
 */
fun Rect.isRectEmpty() = left >= right || top >= bottom

// convert a int type rect to float type
fun Rect.toModelRectFromRect() = RectF(
    left = left.toFloat(),
    top = top.toFloat(),
    right = right.toFloat(),
    bottom = bottom.toFloat()
)

fun android.graphics.Rect.toModelRect(): Rect = Rect(left, top, right, bottom)

fun RectF.toAndroidRectF(): android.graphics.RectF =
    android.graphics.RectF(left, top, right, bottom)

fun android.graphics.RectF.toModelRectF(): RectF = RectF(left, top, right, bottom)
