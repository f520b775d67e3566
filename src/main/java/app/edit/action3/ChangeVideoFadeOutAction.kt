package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.core2.Action

/**
 * 修改视频淡出
 */
data class ChangeVideoFadeOutAction(
    val videoId: String,
    val fadeOutDuration: Long
): Action, PreviewAction
