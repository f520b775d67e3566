package app.switchmap.tts

import com.tencent.videocut.model.AudioModel
import java.util.UUID

fun TtsToneData.toAudioModel(startTimeUs: Long, endTimeUs: Long, from: String): AudioModel {
    val rawTextModel = ttsAudioInfo.ttsTextInfo.text
    val ttsId = ttsAudioInfo.ttsTextInfo.toneId
    // Each call gets a new random id, so converting one tone twice gives two separate audio
    // models.
    val id = UUID.randomUUID().toString()
    val bgmLocalPath = ttsAudioInfo.path
    val displayName = ttsAudioInfo.ttsTextInfo.text

    // metaEndTimeUs and endTime both take endTimeUs. Volume and speed stay at 1.
    return AudioModel(
        id = id,
        path = bgmLocalPath,
        metaEndTimeUs = endTimeUs,
        endTime = endTimeUs,
        startTime = startTimeUs,
        volume = 1f,
        speed = 1f,
        type = AudioModel.Type.TTS,
        oriName = displayName,
        ttsInfo = AudioModel.TtsInfo(rawTextModel, ttsId, from)
    )
}
