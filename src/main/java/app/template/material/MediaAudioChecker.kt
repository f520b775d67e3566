/*
 * Classifies media item audio by resource audio type: effect is material audio, and record,
 * extract or TTS is slot audio. A null resource is neither.
 */
package app.template.material

import com.tencent.videocut.template.AudioType
import com.tencent.videocut.template.MediaItem

/**
 * 是否为音效素材
 * */
fun MediaItem.isMaterialAudio(): Boolean {
    return mediaResource?.audioType == AudioType.AT_EFFECT
}

/**
 * 是否为音频槽位
 * */
fun MediaItem.isSlotAudio(): Boolean {
    return mediaResource?.audioType == AudioType.AT_RECORD
            || mediaResource?.audioType == AudioType.AT_EXTRACT
            || mediaResource?.audioType == AudioType.AT_TTS
}
