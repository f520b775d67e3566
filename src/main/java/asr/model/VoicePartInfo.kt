/*
 * Carries one audio chunk, its offset and the total length, into an upload request.
 */
package asr.model

/**
 *  上传服务器前数据
 */
data class VoicePartInfo(
    val audioData: String,
    val offset: Long,
    val totalLen: Long
) {
    override fun toString(): String =
        "AsrVoicePartInfo(audioData=$audioData, offset=$offset, totalLen=$totalLen)"
}
