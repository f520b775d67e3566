/*
 * Turns a stream of per-item DownloadInfo updates into a stream of batch states. The resource list
 * is first seeded as NOT_STARTED entries keyed by a selector. Each incoming update is then merged
 * through update and published by a MediatorLiveData.
 */
package app.download.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.utils.safeAddSource
import download.core.BatchDownloadInfo
import download.core.DownloadInfo

/**
 * 通过资源列表构建初始状态
 * [selector] 用于确定资源的唯一键
 */
private fun <T> buildState(
    list: List<T>,
    selector: (T) -> String
): BatchDownloadInfo<T> {
    // An empty list yields a default BatchDownloadInfo with no entries.
    if (list.isEmpty()) {
        return BatchDownloadInfo()
    }

    val initInfo = DownloadInfo(DownloadStatus.NOT_STARTED, list.first())
    val initialDetail = LinkedHashMap<String, DownloadInfo<T>>()
    list.forEach { item ->
        val key = selector(item)
        // With duplicate keys, the last item wins but keeps the first item's position, because the
        // map is a LinkedHashMap.
        val info = initInfo.copy(entity = item)
        initialDetail[key] = info
    }
    return BatchDownloadInfo(detail = initialDetail)
}

/**
 * 绑定下载状态更新逻辑
 * [removeOnFailure] 下载取消或失败时是否移除监听。如果不移除，当重试时仍然可以接收来自下载器的状态更新。
 * [downloadUrlSelector] 用于确定具体下载项的唯一键。
 */
fun <T> LiveData<DownloadInfo<T>>.bindDownloadStates(
    removeOnFailure: Boolean,
    resList: List<T>,
    downloadUrlSelector: (T) -> String
): LiveData<BatchDownloadInfo<T>> {
    // 单个下载状态地处理，需要处理的是：1 单个更新状态，2 整体状态计算
    val mediator = MediatorLiveData<BatchDownloadInfo<T>>()
    // The map lambda captures current and replaces it on each emission, so every update builds on
    // all earlier ones.
    var current = buildState(resList, downloadUrlSelector)
    val source = Transformations.map(this) { downloadInfo ->
        val downloadUrl = downloadUrlSelector(downloadInfo.entity)
        current = current.update(downloadUrl, downloadInfo)
        current
    }

    mediator.safeAddSource(source, Observer<BatchDownloadInfo<T>> { info ->
        mediator.value = info
        // 取消或失败时移除监听
        if (removeOnFailure && (info.status == DownloadStatus.CANCELED || info.status == DownloadStatus.FAILED)) {
            // Once the source is removed, status updates from later retries no longer reach the
            // mediator.
            mediator.removeSource(source)
        }
    })

    return mediator
}
