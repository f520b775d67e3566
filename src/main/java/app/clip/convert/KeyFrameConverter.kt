package app.clip.convert

import com.tencent.videocut.model.KeyFrameModel

/** Edits of a keyframe model. */
object KeyFrameConverter {

    /** The model without the frame whose uuid is [keyFrameId]; unchanged when none has it. */
    fun removeKeyFrame(model: KeyFrameModel, keyFrameId: String): KeyFrameModel =
        model.copy(frames = model.frames.filterNot { it.uuid == keyFrameId })
}
