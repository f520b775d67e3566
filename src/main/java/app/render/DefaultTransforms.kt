/*
 * Returns a new Transform on each call, always built from the same fixed constants.
 */
package app.render

import com.tencent.videocut.model.PointF
import com.tencent.videocut.model.Transform

fun defaultTransform(): Transform {
    return Transform(0.0f, 1.0f, PointF(0f, 0f))
}
