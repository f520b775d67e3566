package app.preview.loader

import app.preview.model.PreviewListData

/**
 * 素材下载监听器
 */
interface MaterialLoadListener {
    /**
     * 准备开启下载
     */
    fun onDownloading(listData: PreviewListData)
    /**
     * 下载中
     */
    fun onProgress(listData: PreviewListData, progress: Int)
    /**
     * 下载失败
     */
    fun onError(listData: PreviewListData, errorMsg: String?, errorCode: Int)
    /**
     * 下载完成
     */
    fun onComplete(listData: PreviewListData)
}
