/*
 * Converts an applied sound effect into an AudioModel of type SOUND, with a new random uuid and
 * full volume.
 */
package audio

import app.download.ui.SoundApplyModel
import com.tencent.videocut.model.AudioModel
import java.util.UUID

fun SoundApplyModel.toAudioModel(name: String): AudioModel {
    // The selected range is set equal to the whole source range, and the caller supplies the name.
    return AudioModel(
        uuid = UUID.randomUUID().toString(),
        path = savePath,
        sourceStartTime = sourceStartTimeUs,
        sourceDuration = sourceDurationUs,
        volume = 1f,
        selectStartTime = sourceStartTimeUs,
        selectDuration = sourceDurationUs,
        type = AudioModel.Type.SOUND,
        resourceId = soundId,
        categoryId = categoryId,
        name = name,
    )
}
