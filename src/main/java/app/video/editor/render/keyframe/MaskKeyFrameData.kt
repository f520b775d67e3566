package app.video.editor.render.keyframe

import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.SizeF

/**
 * The keyframes of one clip, mask or sticker as the renderer takes them: the id its animation file
 * is named by, where it starts on the timeline, its playback speed ([scale]), its size after and
 * before cropping, the keyframe [model], and how far exit animations are shifted ([exitOffset]).
 */
data class MaskKeyFrameData(
    val uuid: String,
    val startTime: Long,
    val scale: Float,
    val sizeInfo: Pair<SizeF, SizeF>,
    val model: KeyFrameModel,
    val exitOffset: Long = 0L
)
