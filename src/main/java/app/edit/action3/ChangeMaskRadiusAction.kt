/*
 * Carries a mask radius change, typed as Action, PreviewAction and KeyFrameProvider at once.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.core2.Action
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel

/**
 * uuid defaults to id, so both hold "a1" unless the caller passes another uuid.
 */
data class ChangeMaskRadiusAction(
    val id: String,
    val radius: Float,
    val type: KeyFrameTargetType,
    val uuid: String = id,
    override val keyFrameModel: KeyFrameModel?
) : Action, PreviewAction, KeyFrameProvider
