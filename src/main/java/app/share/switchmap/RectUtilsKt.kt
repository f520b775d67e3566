/*
 * Converts an Android RectF into the video cut model's rect types; the Int variant truncates each
 * coordinate toward zero.
 */
package app.share.switchmap

import android.graphics.RectF
import com.tencent.videocut.model.Rect as VideoCutRect
import com.tencent.videocut.model.RectF as VideoCutRectF

internal fun RectF.toVideoCutRect(): VideoCutRect {
    return VideoCutRect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}

internal fun RectF.toVideoCutRectF() = VideoCutRectF(left, top, right, bottom)
