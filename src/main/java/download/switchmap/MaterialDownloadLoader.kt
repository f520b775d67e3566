/*
 * Binds a loading item to a material download. bind starts a download through the routed
 * MaterialDownloadService and observes it with the fragment's view lifecycle owner. Each
 * DownloadInfo update is forwarded to the LoadingListener, and most updates also set the
 * material's status in MaterialViewModel. On COMPLETE the item's file path is set before the
 * listener's click callback runs, so the click sees the saved file.
 */
package download.switchmap

import androidx.fragment.app.Fragment
import ui.iconlist.factory.ItemBinder
import app.loading.listener.LoadingListener
import app.loading.model.LoadingItemInfo
import app.ui.ToastUtils
import download.core.DownloadInfo
import app.res4.StringResources
import app.preview.model.OnlineMediaWrapper
import app.media2.MaterialDownloadService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadStatus.COMPLETE
import com.tencent.videocut.download.DownloadStatus.DOWNLOADING
import com.tencent.videocut.download.DownloadStatus.FAILED
import com.tencent.videocut.download.DownloadStatus.NOT_STARTED
import com.tencent.videocut.download.DownloadStatus.PENDING
import com.tencent.videocut.download.DownloadStatus.STARTED
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.picker.material.model.MaterialViewModel

class MaterialDownloadLoader(
    private val fragment: Fragment,
    private val viewModel: MaterialViewModel
) : ItemBinder {

    override fun bind(info: LoadingItemInfo, position: Int, loadListener: LoadingListener?) {
        // When there is no listener, no download is started.
        startDownload(info, loadListener ?: return)
    }

    private fun startDownload(itemInfo: LoadingItemInfo, loadingListener: LoadingListener) {
        val downloadService = Router.getService(MaterialDownloadService::class.java)
        // This expects customMaterialData to be the OnlineMediaWrapper that toLoadingItemInfo
        // stores.
        val mediaWrapper = itemInfo.data.customMaterialData as OnlineMediaWrapper

        // Each bind starts a fresh download request and a new observation.
        downloadService.downloadMaterial(mediaWrapper.data).observe(fragment.viewLifecycleOwner) {
            dispatchDownload(it, itemInfo, loadingListener)
        }
    }

    private fun dispatchDownload(
        it: DownloadInfo<MaterialEntity>,
        itemInfo: LoadingItemInfo,
        loadingListener: LoadingListener
    ) {

        when (it.status) {
            DOWNLOADING -> {
                loadingListener.onItemProgress(itemInfo, it.progress)
                viewModel.setDownloadStatus(it.entity.id, DOWNLOADING)
            }
            // These early states call onItemRemoved on the listener but still record DOWNLOADING
            // in the view model.
            NOT_STARTED,
            PENDING,
            STARTED -> {
                loadingListener.onItemRemoved(itemInfo)
                viewModel.setDownloadStatus(it.entity.id, DOWNLOADING)
            }
            FAILED -> {
                // The message falls back from the error's message, to the default tip string, to
                // an empty string, and the code falls back to -1. The view model status is left
                // unchanged on failure.
                loadingListener.onItemFailed(itemInfo, it.error?.errorMsg ?: fragment.context?.getString(StringResources.picker_default_download_error_tip) ?: ""
                , it.error?.errorCode ?: -1)
                ToastUtils.showCenterToast(fragment.context, StringResources.picker_no_network)
            }
            COMPLETE -> {
                // The path must be set before onItemClick so that the click handler sees the
                // downloaded file.
                itemInfo.data.filePath = it.savePath
                viewModel.setDownloadStatus(it.entity.id, DownloadStatus.COMPLETE)
                loadingListener.onItemClick(itemInfo)
            }
            else -> {
            }
        }
    }
}
