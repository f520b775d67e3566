/*
 * Carries a mask or shader change for one target, acting also as a preview action and key frame
 * provider.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.core2.Action
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.EffectShaderRes
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.MaskType

/**
 * uuid falls back to id when omitted, and keyFrameModel stays null unless passed.
 */
data class ChangeMaskTypeAction(
    val id: String,
    val maskType: MaskType?,
    val shaderRes: EffectShaderRes?,
    val type: KeyFrameTargetType,
    val uuid: String = id,
    override val keyFrameModel: KeyFrameModel? = null
) : Action, PreviewAction, KeyFrameProvider
