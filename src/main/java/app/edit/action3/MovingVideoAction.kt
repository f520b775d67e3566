/*
 * Preview action giving scale, rotation and anchor point for target id, with an optional key-frame
 * model.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.core2.Action
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.PointF

data class MovingVideoAction(
    val id: String,
    val scale: Float,
    val rotate: Float,
    val anchorPoint: PointF,
    val type: KeyFrameTargetType = KeyFrameTargetType.CLIP,
    val uuid: String = id,
    override val keyFrameModel: KeyFrameModel?,
) : PreviewAction, Action, KeyFrameProvider
