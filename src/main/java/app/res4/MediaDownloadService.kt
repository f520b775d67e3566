/*
 * Router service contract for downloading a tagged media list under a VideoConfig. Success,
 * progress, failure and cancellation come back through DownloadCallback, and cancelDownload takes
 * the same tag.
 */
package app.res4

import g.i.y.config.VideoConfig
import com.tencent.tav.router.core.IService

interface MediaDownloadService : IService {
    suspend fun download(
        tag: String,
        mediaList: List<MediaData>,
        videoConfig: VideoConfig,
        callback: DownloadCallback,
    )

    fun cancelDownload(tag: String)

    interface DownloadCallback {
        /**
         * 下载成功
         */
        fun onSuccess(result: List<MediaData>)

        fun onProgress(progress: Float)

        /**
         * 下载出错
         */
        fun onFailure(code: Int?, msg: String?)

        /**
         * 下载被取消
         */
        fun onCancel()
    }
}
