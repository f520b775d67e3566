/*
 * Starts a material download for one preview item and turns each status update from the download
 * service into calls on a MaterialLoadListener. loadMaterial rejects items without a material
 * entity; otherwise it observes the service's result under the given lifecycle owner, and
 * DownloadObserver hands the listener a copy of the item carrying the new status.
 */
package app.preview.loader

import download.core.DownloadInfo
import app.media2.MaterialDownloadService
import app.preview.model.PreviewListData
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * 预览页加载素材下载组件
 */
class PreviewMaterialLoader(private val lifecycle: LifecycleOwner) {
    /**
     * 加载素材下载
     */
    fun loadMaterial(previewListData: PreviewListData, loadListener: MaterialLoadListener) {
        // A missing entity is reported through onError with code -1, and no download starts.
        if (previewListData.materialEntity == null) {
            loadListener.onError(previewListData, "下载数据为空", -1)
            return
        }

        Router.getService(MaterialDownloadService::class.java)
            .downloadMaterial(previewListData.materialEntity).observe(lifecycle, DownloadObserver(loadListener, previewListData))
    }


    /**
     * Every callback gets a fresh copy of the original item, so fields set for one status never
     * carry into later copies; for example, mediaPath is set only on the completion copy.
     */
    class DownloadObserver(private val loadListener: MaterialLoadListener, private val listData: PreviewListData) : Observer<DownloadInfo<MaterialEntity>> {
        override fun onChanged(t: DownloadInfo<MaterialEntity>) {
            when (t.status) {
                // Both PENDING and STARTED are reported as DOWNLOADING, and statuses not listed
                // below are ignored.
                DownloadStatus.PENDING,
                DownloadStatus.STARTED -> loadListener.onDownloading(listData.copy(downloadStatus = DownloadStatus.DOWNLOADING))

                DownloadStatus.DOWNLOADING -> loadListener.onProgress(
                    listData.copy(downloadStatus = DownloadStatus.DOWNLOADING),
                    t.progress
                )

                DownloadStatus.COMPLETE -> loadListener.onComplete(
                    listData.copy(
                        mediaPath = t.savePath,
                        downloadStatus = DownloadStatus.COMPLETE,
                        isPlaying = true
                    )
                )

                // With no error object the message is null and the code falls back to 0.
                DownloadStatus.FAILED -> loadListener.onError(
                    listData.copy(downloadStatus = DownloadStatus.FAILED, isPlaying = true),
                    t.error?.errorMsg,
                    t.error?.errorCode ?: 0
                )

                else -> {}
            }
        }
    }
}
