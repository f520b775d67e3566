/*
 * Builds an empty fallback range: path empty, other fields at their defaults.
 */
package app.clip.convert

import com.tencent.videocut.model.SelectRangeRes

fun SelectRangeRes.Companion.default() = SelectRangeRes(
    path = ""
)
