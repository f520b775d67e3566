/*
 * Provides helpers that build template media items and time ranges, and that look up downloaded
 * materials by id. Each builder starts from a default instance, applies the caller's block to its
 * builder and then builds. The path lookups return null when the id, its download info or its
 * saved path is missing. The name lookup returns an empty string instead.
 */
package app.model.builder

import com.tencent.videocut.entity.template.download.BasicMaterialInfo
import com.tencent.videocut.entity.template.download.MusicMaterialInfo
import com.tencent.videocut.entity.template.download.SlotMaterialInfo
import com.tencent.videocut.template.MediaItem
import com.tencent.videocut.template.TimeRange

import app.res4.MediaData
import app.res4.SlotMediaDataWrapper

fun buildMediaItem(input: MediaItem.Builder.() -> Unit): MediaItem {
    return MediaItem()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun buildTimeRange(input: TimeRange.Builder.() -> Unit): TimeRange {
    return TimeRange()
        .newBuilder()
        .also { input.invoke(it) }
        .build()
}

fun Map<String, BasicMaterialInfo>.findMaterialPathBy(id: String): String? {
    return this[id]?.downloadInfo?.savePath
}

fun Map<String, MusicMaterialInfo>.findMusicPathBy(id: String): String? {
    return this[id]?.downloadInfo?.savePath
}

fun Map<String, SlotMaterialInfo>.findDownloadPathBy(id: String): String? {
    return this[id]?.downloadInfo?.savePath
}

fun Map<String, BasicMaterialInfo>.findMaterialNameBy(id: String): String {
    return this[id]?.name.orEmpty()
}

/**
 * Returns the media data of the first wrapper whose slot ID equals id, or null when none match.
 */
fun List<SlotMediaDataWrapper>.findUserSelectBy(id: String): MediaData? {
    return this.find { it.slotDetail.slotID == id }?.mediaData
}
