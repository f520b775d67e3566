/*
 * Names an audio node by type and uuid; "music", "record", "tts" and "extract" are what
 * recognition captions attach to.
 */
package app.align.timeline.convert

import align.switchmap.len.NodeIdentify
import com.tencent.videocut.model.AudioModel

fun AudioModel.toNodeIdentify(): NodeIdentify {
    // There is no else branch, so every AudioModel.Type needs a case; RECORDING and RECORD both
    // map to "record".
    val type = when(this.type){
        AudioModel.Type.MUSIC -> "music"
        AudioModel.Type.SOUND -> "sound"
        AudioModel.Type.RECORDING -> "record"
        AudioModel.Type.RECORD -> "record"
        AudioModel.Type.EXTRACT -> "extract"
        AudioModel.Type.TTS -> "tts"
        AudioModel.Type.SEPARATE_AUDIO -> "separate_audio"
    }
    return NodeIdentify(type, this.uuid)
}
