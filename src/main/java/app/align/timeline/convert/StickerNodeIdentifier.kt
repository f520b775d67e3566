/*
 * Derives a sticker's node type: a caption source wins and gives a recognition-text type;
 * otherwise the sticker type picks text_template, text or sticker.
 */
package app.align.timeline.convert

import align.switchmap.len.NodeIdentify
import com.tencent.videocut.model.StickerModel

fun StickerModel.toNodeIdentify(): NodeIdentify {
    val source = this.captionInfo?.source
    // A null captionInfo or source falls through to the elvis branch; a TEXT sticker with source
    // TTS becomes "tts_recognition_text".
    val type = source?.let {
        when (it) {
            StickerModel.CaptionSource.VIDEO -> "video_recognition_text"
            StickerModel.CaptionSource.RECORD -> "record_recognition_text"
            StickerModel.CaptionSource.MUSIC -> "music_recognition_text"
            StickerModel.CaptionSource.TTS -> "tts_recognition_text"
            StickerModel.CaptionSource.SEPARATE -> "separate_recognition_text"
        }

    } ?: when (this.type) {
        StickerModel.Type.TEXT_TEMPLATE -> "text_template"
        StickerModel.Type.TEXT -> "text"
        else -> "sticker"
    }
    return NodeIdentify(type, this.uuid)
}
