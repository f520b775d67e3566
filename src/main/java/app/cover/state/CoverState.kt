/*
 * Immutable app state for cover editing: the chosen cover and the path of the cropped cover.
 */
package app.cover.state

import app.edit.core2.AppState
import com.tencent.videocut.model.CoverInfo

data class CoverState(
    // 当前的封面
    val currentCover: CoverInfo? = null,
    // 已经裁剪完成的封面
    val coverPath: String = ""
) : AppState
