/*
 * Reads a nullable point's coordinates, using a default when null.
 */
package app.clip.convert

import com.tencent.videocut.model.PointF

fun PointF?.getXOrDefault(default: Float = 0f) = this?.x ?: default

fun PointF?.getYOrDefault(default: Float = 0f) = this?.y ?: default
