/*
 * A plain data holder, not an action: lut and color may each be null, and videoId has a default.
 */
package app.edit.action3

import com.tencent.videocut.model.ColorFilterModel
import com.tencent.videocut.model.LutFilterModel

data class ReplaceFilterActionModel(
    val lut: LutFilterModel?,
    val color: ColorFilterModel?,
    val replaceId: String,
    val videoId: String = ""
)
