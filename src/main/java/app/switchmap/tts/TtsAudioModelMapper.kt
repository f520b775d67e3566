/*
 * Turns a synthesized tone into a TTS AudioModel placed at startTimeUs on the timeline, carrying
 * the audio path, the text, the tone id and the caller's from tag.
 */
package app.switchmap.tts

import com.tencent.videocut.model.AudioModel
import java.util.UUID

fun TtsToneData.toAudioModel(startTimeUs: Long, endTimeUs: Long, from: String): AudioModel {
    val rawTextModel = ttsAudioInfo.ttsTextInfo.text
    val ttsId = ttsAudioInfo.ttsTextInfo.toneId
    // Each call makes a fresh random id, so converting the same tone twice gives two separate
    // models.
    val id = UUID.randomUUID().toString()
    val bgmLocalPath = ttsAudioInfo.path
    val displayName = ttsAudioInfo.ttsTextInfo.text

    // sourceDuration and selectDuration both take endTimeUs. Volume and speed stay at 1.
    return AudioModel(
        uuid = id,
        path = bgmLocalPath,
        sourceDuration = endTimeUs,
        selectDuration = endTimeUs,
        startTimeInTimeline = startTimeUs,
        volume = 1f,
        speed = 1f,
        type = AudioModel.Type.TTS,
        name = displayName,
        ttsInfo = AudioModel.TtsInfo(rawTextModel, ttsId, from)
    )
}
