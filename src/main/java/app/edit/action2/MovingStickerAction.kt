/*
 * Bundles a sticker's anchor point, rotation and scale as an EditorAction that is also a
 * KeyFrameProvider; unless given, the key frame is null, the target type is STICKER and uuid
 * equals stickerId.
 */
package app.edit.action2

import com.tencent.videocut.base.edit.reaction.KeyFrameTargetType
import com.tencent.videocut.model.KeyFrameModel

data class MovingStickerAction(
    val stickerId: String,
    val anchorX: Float,
    val anchorY: Float,
    val rotation: Float,
    val scale: Float,
    override val keyFrameModel: KeyFrameModel? = null,
    val type: KeyFrameTargetType = KeyFrameTargetType.STICKER,
    val uuid: String = stickerId
) : EditorAction, KeyFrameProvider
