/*
 * Turns an audio model into a template material of type AUDIO that keeps its uuid and takes its
 * timing from the select fields.
 */
package app.template.material

import app.contribute.model.TemplateMaterialModel
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.contribute.model.MaterialType

fun AudioModel.toTemplateMaterialModel(): TemplateMaterialModel {
    // Uses the selected section of the audio.
    return TemplateMaterialModel(
        type = MaterialType.AUDIO,
        uuid = uuid,
        startTime = selectStartTime,
        duration = selectDuration
    )
}
