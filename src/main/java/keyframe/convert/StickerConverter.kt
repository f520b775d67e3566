/*
 * Builds key-frame params for a sticker from its keyFrame and its toTransform() result, leaving
 * the mask fields at KeyFrameParams' defaults.
 */
package keyframe.convert

import app.video.cut.clip.convert.toTransform
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule

// 从 StickerModel 生成 KeyFrameParams
internal fun StickerModel.toKeyFrameParams(): KeyFrameOpsRule.KeyFrameParams {
    return KeyFrameOpsRule.KeyFrameParams(
        model = this.keyFrame,
        transform = this.toTransform()
    )
}
