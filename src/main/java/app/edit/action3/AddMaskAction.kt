/*
 * Describes adding the given mask to the item with id, as a preview action whose key frame model
 * is optional and defaults to null.
 */
package app.edit.action3

import app.edit.action2.KeyFrameProvider
import app.edit.action2.PreviewAction
import app.edit.core2.Action
import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.MaskModel

data class AddMaskAction(
    val id: String,
    val mask: MaskModel,
    val type: KeyFrameTargetType,
    val uuid: String = id,
    override val keyFrameModel: KeyFrameModel? = null
) : Action, PreviewAction, KeyFrameProvider
