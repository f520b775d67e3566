/*
 * Builds the download manager as a Halley-backed downloader on the application context. It sets a
 * monitor interval of 2 for four task categories and allows up to 400 automatic resumes.
 */
package download.core

import android.content.Context
import com.tencent.videocut.download.DownloadTaskCategory
import com.tencent.videocut.download.halley.HalleyDownloader

object DownloaderFactory {
    fun createDownloader(context: Context, appId: String?, appKey: String?): DownloadManager {
        return HalleyDownloader(context.applicationContext, appId, appKey).also {
            it.setTaskMonitorInterval(DownloadTaskCategory.MASS, 2)
            it.setTaskMonitorInterval(DownloadTaskCategory.CUSTOM_MASS1, 2)
            it.setTaskMonitorInterval(DownloadTaskCategory.CUSTOM_MASS2, 2)
            it.setTaskMonitorInterval(DownloadTaskCategory.EASE, 2)
            it.setMaxAutoResumeTimes(400)
        }
    }
}
