package audio

import app.download.ui.SoundApplyModel
import com.tencent.videocut.model.AudioModel
import java.util.UUID

fun SoundApplyModel.toAudioModel(name: String): AudioModel {
    return AudioModel(
        id = UUID.randomUUID().toString(),
        sourcePath = savePath,
        sourceStartTimeUs = sourceStartTimeUs,
        sourceDurationUs = sourceDurationUs,
        selectStartTimeUs = sourceStartTimeUs,
        selectDurationUs = sourceDurationUs,
        type = AudioModel.Type.SOUND,
        resourceId = soundId,
        categoryId = categoryId,
        name = name,
    )
}
