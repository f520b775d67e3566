package app.media.player.factory.proxy

import android.content.Context
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy
import com.tencent.thumbplayer.core.downloadproxy.api.ITPOfflineDownloadListener
import com.tencent.thumbplayer.core.downloadproxy.api.ITPPlayListener
import com.tencent.thumbplayer.core.downloadproxy.api.TPDLProxyInitParam
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadParam

/**
 * Used when no download proxy can be had: starts no task (ids below 1), so the player plays the
 * original URL itself.
 */
class FallbackDownloadProxy : ITPDownloadProxy {
    override fun init(context: Context, param: TPDLProxyInitParam): Int = -1

    override fun setMaxStorageSizeMB(sizeMB: Long) = Unit

    override fun startPlay(fileId: String, param: TPDownloadParam, listener: ITPPlayListener?): Int = -1

    override fun stopPlay(taskId: Int) = Unit

    override fun getPlayUrl(taskId: Int, urlType: Int): String = ""

    override fun startOfflineDownload(fileId: String, param: TPDownloadParam, listener: ITPOfflineDownloadListener?): Int = -1

    override fun stopOfflineDownload(taskId: Int) = Unit
}
