package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.core2.Action

/**
 * 修改视频淡入
 */
data class ChangeVideoFadeInAction(
    val videoId: String,
    val fadeInDuration: Long
): Action, PreviewAction
