/*
 * Receives a batch TTS result: audio infos on success, or code and message.
 */
package app.edit.tts

import app.tts.model.TtsAudioInfo

interface TtsDownloadListener {

    fun onSuccess(ttsAudioInfos: List<TtsAudioInfo>)

    fun onFailure(errCode: Int, errMsg: String)
}
