/*
 * Carries scale, rotation and anchor point for moving a pip item, as a preview action that may
 * also supply a key frame.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.core2.Action
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.PointF

data class MovingPipAction(
    val id: String,
    val scale: Float,
    val rotate: Float,
    val anchorPoint: PointF,
    val type: KeyFrameTargetType = KeyFrameTargetType.PIP,
    val uuid: String = id,
    override val keyFrameModel: KeyFrameModel?
) : PreviewAction, Action, KeyFrameProvider
