/*
 * Holds one tone option for the list, with fixed display fields and mutable selection, status and
 * audio info, so an item can be updated and bound again.
 */
package app.switchmap.tts

import app.tts.model.TtsAudioInfo
import app.tts.model.TtsTextInfo
import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneItemStatue

data class TtsToneData(
    val id: String = "",
    val coverUrl: String = "",
    val name: String = "",
    var isSelected: Boolean = false,
    var status: TtsToneItemStatue = TtsToneItemStatue.NORMAL,
    var ttsAudioInfo: TtsAudioInfo = TtsAudioInfo(TtsTextInfo("", ""), "")
)
