/*
 * Holds an added filter's id, optional LUT and color filters, microsecond start and duration, and
 * target video id.
 */
package app.edit.action3

import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.LutFilterModel

data class AddFilterActionModel(
    val id: String,
    val lut: LutFilterModel?,
    val color: ColorFilterModel?,
    val startTimeUs: Long = 0,
    val durationUs: Long = 0,
    val videoId: String = ""
)
