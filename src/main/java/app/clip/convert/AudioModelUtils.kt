package app.clip.convert

import com.tencent.videocut.model.AudioModel

/**
 * Voice changes on an [AudioModel]: [AudioModel.orgPath] keeps the path from before the first voice
 * change, [AudioModel.path] is the path that plays, [AudioModel.voiceMaterialId] the applied voice.
 */
object AudioModelUtils {

    /** The audio before any voice change: its source for a new synthesis. */
    fun toMediaSource(audio: AudioModel): String = audio.orgPath.ifEmpty { audio.path }

    /** The waveform is drawn from the audio before any voice change. */
    fun getWavePath(audio: AudioModel): String = toMediaSource(audio)

    /** A synthesized voice: plays [resPath], keeps the original in orgPath. */
    fun applyVoiceChange(audio: AudioModel, voiceId: String, resPath: String): AudioModel =
        audio.copy(path = resPath, orgPath = toMediaSource(audio), voiceMaterialId = voiceId)

    /** The same as [applyVoiceChange], for the editor's voice effect panel. */
    fun applyVoiceEffect(audio: AudioModel, voiceMaterialId: String, path: String): AudioModel =
        applyVoiceChange(audio, voiceMaterialId, path)

    /** A local voice material is applied while playing: the original path plays under its id. */
    fun applyVoiceMaterial(audio: AudioModel, voiceMaterialId: String): AudioModel =
        audio.copy(path = toMediaSource(audio), orgPath = "", voiceMaterialId = voiceMaterialId)

    /** Back to the audio before any voice change. */
    fun resetAudioEffect(audio: AudioModel): AudioModel =
        audio.copy(path = toMediaSource(audio), orgPath = "", voiceMaterialId = "")

    fun copyAudio(audio: AudioModel): AudioModel = audio.copy()
}
