/*
 * Preview action carrying a feather value and a KeyFrameTargetType for target id, plus an optional
 * key-frame model.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel
import app.edit.core2.Action

data class ChangeMaskFeatherAction(
    val id: String,
    val feather: Float,
    val type: KeyFrameTargetType,
    val uuid: String = id,
    override val keyFrameModel: KeyFrameModel?,
) : Action, PreviewAction, KeyFrameProvider
