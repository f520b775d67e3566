package app.template.material

import app.contribute.model.TemplateMaterialModel
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.contribute.model.MaterialType

fun AudioModel.toTemplateMaterialModel(): TemplateMaterialModel {
    // Uses the selected section of the audio. originPath is left empty and curPath takes the
    // model's path.
    return TemplateMaterialModel(
        materialType = MaterialType.AUDIO,
        uuid = uuid,
        startTime = selectStartTime,
        duration = selectDuration,
        originPath = "",
        curPath = path
    )
}
