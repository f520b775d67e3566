package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.MediaClip

/**
 * 统一裁剪操作
 *
 * @param [mediaClips] 目标素材列表
 */
data class CutMediaAction(
    val mediaClips: List<MediaClip>,
) : Action, ToastProvider
