package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.PipModel

/**
 * 画中画剪切.
 *
 * @param [pips] 画中画数据列表
 */
data class CutPipAction(
    val pips: List<PipModel>,
) : Action, ToastProvider
