package app.edit.action3

import app.edit.action2.PreviewAction
import com.tencent.videocut.model.TransitionModel

/**
 * 转场结果
 */
data class TransitionResultAction(
    val transitions: List<TransitionModel> = listOf()
) : EditAction3, PreviewAction
