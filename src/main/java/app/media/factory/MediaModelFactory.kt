/*
 * Turns MediaData items into MediaClips and wraps them in a MediaModel with a random UUID and a
 * background sized by SizeUtils.
 */
package app.media.factory

import app.render.SizeUtils
import app.res4.MediaData
import app.res4.toMediaClip
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import java.util.UUID

object MediaModelFactory {

    fun createMediaModel(mediaDatas: List<MediaData>): MediaModel {
        val mediaClips: List<MediaClip> = toMediaClips(mediaDatas)
        return MediaModel(
            uuid = UUID.randomUUID().toString(),
            mediaClips = mediaClips,
            backgroundModel = SizeUtils.createBackground(mediaClips)
        )
    }

    /**
     * Null entries are skipped and the order is kept; isDownload is passed on to each conversion.
     */
    fun toMediaClips(mediaData: List<MediaData?>, isDownload: Boolean=false): List<MediaClip> {
        val mediaClips: MutableList<MediaClip> = mutableListOf()
        mediaData.forEach { data ->
            data?.let {
                val mediaClip = data.toMediaClip(isDownload)
                mediaClips.add(mediaClip)
            }
        }
        return mediaClips
    }
}
