package galtavia

import com.tencent.videocut.model.AudioModel

/**
 * Copies an audio model's settings field for field into a GaltaViaModel, with path becoming
 * audioPath.
 */
fun AudioModel.toGaltaViaModel(): GaltaViaModel {
    return GaltaViaModel(
        name = name,
        fadeInDuration = fadeInDuration,
        fadeOutDuration = fadeOutDuration,
        selectStartTime = selectStartTime,
        speed = speed,
        type = type,
        audioPath = path
    )
}
