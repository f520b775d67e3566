/*
 * Starts a material download when a loading item is bound and passes the download's status changes
 * back to the item's loading listener. bind gets the download service through Router, reads the
 * item's custom data as a MaterialEntity, and observes the returned download stream under the
 * given lifecycle owner. The nested observer turns each status into one listener callback. On
 * completion it first stores the saved path on the item, so the listener can read the file path
 * when it is told.
 */
package app.caption.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.loading.listener.LoadingListener
import app.loading.model.LoadingItemInfo
import app.media2.MaterialDownloadService
import ui.iconlist.factory.ItemBinder

import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity

import download.core.DownloadInfo

class MaterialDownloader(val lifecycle: LifecycleOwner) : ItemBinder {
    override fun bind(
        info: LoadingItemInfo, position: Int, loadListener: LoadingListener?
    ) {
        // Without a listener there is nothing to report to, so no download is started at all.
        loadListener ?: return
        val downloadService =
            Router.getService(MaterialDownloadService::class.java)
        // The cast throws if customMaterialData holds anything other than a MaterialEntity.
        val entity = info.data.customMaterialData as MaterialEntity
        downloadService.downloadMaterial(entity).observe(lifecycle, MaterialDownloadObserver(
            loadListener, info
        ))
    }

    class MaterialDownloadObserver(
        private val loadListener: LoadingListener,
        private val info: LoadingItemInfo,
    ) : Observer<DownloadInfo<MaterialEntity>> {
        override fun onChanged(downloadInfo: DownloadInfo<MaterialEntity>) {
            val status = downloadInfo.status
            when (status) {
                DownloadStatus.COMPLETE -> {
                    info.data.filePath = downloadInfo.savePath
                    loadListener.onItemClick(info)
                }

                DownloadStatus.PENDING, DownloadStatus.STARTED -> {
                    loadListener.onItemRemoved(info)
                }

                DownloadStatus.DOWNLOADING -> {
                    loadListener.onItemProgress(info, downloadInfo.progress)
                }

                DownloadStatus.FAILED -> {
                    // With no error attached, the listener gets an empty message and code 0.
                    loadListener.onItemFailed(info, downloadInfo.error?.errorMsg.orEmpty(), downloadInfo.error?.errorCode ?: 0)
                }

                else -> {}
            }
        }

    }
}
