/*
 * Carries a mask Transform change, typed as Action, PreviewAction and KeyFrameProvider at once.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.core2.Action
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.Transform

/**
 * uuid defaults to id, while keyFrameModel has no default, so callers must pass it, even as null.
 */
data class ChangeMaskTransformAction(
    val id: String,
    val transform: Transform,
    val type: KeyFrameTargetType,
    val uuid: String = id,
    override val keyFrameModel: KeyFrameModel?
) : Action, PreviewAction, KeyFrameProvider
