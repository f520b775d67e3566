package app.render.keyframe

import app.video.editor.render.keyframe.MaskKeyFrameData
import com.tencent.tavcut.composition.model.component.ScreenTransform

/**
 * The key frames of one clip, mask or sticker ready for the renderer: their data ([keyFrameData])
 * and the screen transform of each frame, in frame order ([transforms]).
 */
data class KeyFrameRenderData(
    val keyFrameData: MaskKeyFrameData,
    val transforms: List<ScreenTransform>
) {
    /** True when [other] (the data rendered before) differs from this one. */
    fun hasKeyFrameChanged(other: KeyFrameRenderData?): Boolean = this != other
}
