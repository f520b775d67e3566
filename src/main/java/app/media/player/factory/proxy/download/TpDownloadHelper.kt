package app.media.player.factory.proxy.download

import resource.ids.VideoInfo2
import java.security.MessageDigest

/** Names a video for the download proxy and picks its task type. */
object TpDownloadHelper {
    /** The one proxy service the player registers (TPPlayerMgr.setProxyServiceType). */
    private const val SERVICE_TYPE_VIDEO = 1
    /** Play while downloading. */
    private const val PLAY_TYPE_ONLINE = 0

    /** The video's id, or the MD5 of its URL when it has none, so one URL is one cache file. */
    fun fileId(videoInfo: VideoInfo2): String {
        videoInfo.id?.takeIf { it.isNotEmpty() }?.let { return it }
        return MessageDigest.getInstance("MD5").digest(videoInfo.url.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    fun serviceType(videoInfo: VideoInfo2): Int = SERVICE_TYPE_VIDEO

    /** Every service here plays while downloading. */
    fun toPlayType(serviceType: Int): Int = PLAY_TYPE_ONLINE
}
