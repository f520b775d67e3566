/*
 * Downloads a text template for a loading-list item and then each distinct font its text items
 * use, as relative downloads of the template, and reports progress, failure or completion to the
 * LoadingListener. bind starts the download and observes its status on the given lifecycle. Each
 * status change is handed to the compute pool, where dispatchStatus acts on it. On completion,
 * applyFontDownload reloads the sticker model, points every text item at its downloaded font
 * directory and stores the result in the item's businessData. createDownloadTasks and
 * applyFontDownload find a font's directory through the same key from buildFontKey.
 */
package com.tencent.videocut.base.edit.textsticker

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import ui.iconlist.factory.ItemBinder
import app.loading.listener.LoadingListener
import app.loading.model.LoadingItemInfo
import app.ui.ToastUtils
import app.config2.AppContextHolder
import app.core.video.base.edit.R
import app.edit.effect.PagStickerLoader
import app.edit.effect.StickerUtils
import download.core.DownloadInfo
import download.core.DownloadManager
import download.core.DownloadTask
import download.core.DownloadableRes
import download.core.getNoParamsUrl
import download.core.resolveSavePath
import app.media.toDownloadableRes
import app.render.v0.StickerEditParams
import app.media2.MaterialDownloadService
import app.util.JsonUtils
import app.util.PathUtils
import app.thread.MainThreadDispatcher
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.libui.utils.FontUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.common.font.FontManager
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.utils.FileUtils
import kotlinx.coroutines.runBlocking

class DownloadTextTemplateHandler(private val lifecycle: LifecycleOwner) :
    ItemBinder {

    companion object {
        private const val TAG = "DownloadTextTemplateHandler"
    }

    /**
     * With no listener, nothing is reported and no download starts. Otherwise onItemRemoved is
     * called first, before the material is checked.
     */
    override fun bind(info: LoadingItemInfo, position: Int, listener: LoadingListener?) {
        val loadListener = listener ?: return
        loadListener.onItemRemoved(info)
        // If customMaterialData is not a MaterialEntity, the item fails with code -1 and nothing
        // is downloaded.
        val resInfo = info.data.customMaterialData as? MaterialEntity
        if (resInfo == null) {
            loadListener.onItemFailed(
                info,
                "下载错误，找不到MaterialEntity对象",
                -1
            )
            return
        }
        val downloadableRes = resInfo.toDownloadableRes()
        // The fonts used by the template are downloaded as relative downloads of the template
        Router.getService(MaterialDownloadService::class.java)
            .downloadWithRelative(downloadableRes, object : RelativeDownload() {
                // Runs after the template itself has been saved. It loads the sticker model from
                // that path, so the font tasks come from the template's own text items.
                override fun createTasks(
                    lastDownloadInfo: DownloadInfo<DownloadableRes>,
                    downloader: DownloadManager
                ): List<DownloadTask> {
                    val model =
                        PagStickerLoader.loadStickerModel(lastDownloadInfo.savePath)
                    return createDownloadTasks(
                        model,
                        downloader,
                        info
                    )
                }
            })
            .observe(
                lifecycle, DownloadStatusObserver(
                    info,
                    loadListener
                )
            )
    }

    private inner class DownloadStatusObserver(
        private val info: LoadingItemInfo,
        private val loadListener: LoadingListener
    ) : Observer<DownloadInfo<DownloadableRes>> {
        /**
         * Status handling is moved off the observer's thread to the compute pool. On completion it
         * reads files, parses JSON and loads the sticker model.
         */
        override fun onChanged(downloadInfo: DownloadInfo<DownloadableRes>) {
            MainThreadDispatcher.executeOnComputePool(
                DownloadStatusTask(
                    downloadInfo
                )
            )
        }

        private inner class DownloadStatusTask(private val downloadInfo: DownloadInfo<DownloadableRes>) :
            Runnable {
            override fun run() {
                dispatchStatus(downloadInfo, info, loadListener)
            }
        }
    }

    private fun dispatchStatus(
        downloadInfo: DownloadInfo<DownloadableRes>,
        info: LoadingItemInfo,
        loadListener: LoadingListener
    ) {
        Logger.d(TAG, "download status:" + downloadInfo.status)
        when (downloadInfo.status) {
            DownloadStatus.COMPLETE -> {
                applyFontDownload(info, downloadInfo, loadListener)
            }
            DownloadStatus.RELATIVE_DOWNLOADING,
            DownloadStatus.DOWNLOADING,
            DownloadStatus.STARTED -> {
                // Progress is only ever reported as 0, and only while the item is not already
                // LOADING. STARTED, DOWNLOADING and RELATIVE_DOWNLOADING updates therefore do not
                // repeat it once the status has changed.
                if (info.loadingStatus != LoadingItemStatus.LOADING) {
                    loadListener.onItemProgress(info, 0)
                }
            }
            DownloadStatus.FAILED -> {
                // A network error toast is shown for every failure, whatever the error, before the
                // listener is told.
                ToastUtils.instance.showCenterToast(
                    AppContextHolder.appContext,
                    R.string.network_error_try_again
                )
                // Without error details the message is empty and the code falls back to 0.
                loadListener.onItemFailed(info, downloadInfo.error?.errorMsg.orEmpty(), downloadInfo.error?.errorCode ?: 0)
            }
            else -> {}
        }
    }

    /**
     * Points filePath at the saved template, reads optional StickerEditParams from the sticker
     * JSON found there, and reloads the model with them. onItemClick is called even when the model
     * or its text items are null, and then businessData is left as it was.
     */
    private fun applyFontDownload(
        info: LoadingItemInfo,
        downloadInfo: DownloadInfo<DownloadableRes>,
        loadListener: LoadingListener
    ) {
        info.data.filePath = downloadInfo.savePath
        val stickerJson = StickerUtils.findStickerJson(info.data.filePath)
        val editParams = if (stickerJson != null) {
            val stickerJsonStr = FileUtils.readString(stickerJson)
            JsonUtils.fromJson(stickerJsonStr, StickerEditParams::class.java)
        } else {
            null
        }
        val model = PagStickerLoader.loadStickerModel(downloadInfo.savePath, editParams)
        if (model != null) {
            val textItems = model.textItems
            if (textItems != null) {
                val newTextItems = ArrayList<TextItem>(textItems.size)
                for (textItem in textItems) {
                    val key = buildFontKey(
                        textItem.fontFamily,
                        textItem.fontStyle,
                        info.data.id
                    )
                    // A font with no entry in the relative download results gets an empty
                    // directory string, which is passed on to FontUtils.getFontPath unchanged.
                    val fontDir = downloadInfo.relativeDownloadSavePath?.get(key) ?: ""
                    Logger.d(
                        TAG,
                        "DownloadComplete: Get fontDir from relativeDownload, " +
                                "dir path is $fontDir " +
                                "fontFamily: ${textItem.fontFamily} " +
                                "fontStyle: ${textItem.fontStyle} key is $key"
                    )
                    val fontPath = FontUtils.getFontPath(
                        textItem.fontFamily,
                        textItem.fontStyle,
                        fontDir
                    )
                    newTextItems.add(textItem.copy(fontPath = fontPath))
                }
                // Background parts are collected only when the edit params type is
                // "text_background_fit". Any other type, or no edit params, gives an empty list.
                val background =
                    if (editParams?.type == "text_background_fit") StickerUtils.getStickerBgUrls(info.data.filePath)
                    else emptyList()
                info.data.businessData = model.copy(textItems = newTextItems, textBackgroundParts = background)
            }
        }
        loadListener.onItemClick(info)
    }

    private fun createDownloadTasks(
        model: StickerModel?,
        downloader: DownloadManager,
        info: LoadingItemInfo
    ): List<DownloadTask> {
        val stickerDownloadTasks = ArrayList<DownloadTask>()
        if (model != null) {
            val curVersionTextItems = model.textItems
            // Only the first text item for each fontFamily plus fontStyle pair is kept, so each
            // font is fetched and downloaded once. For example, three items in family "Sans",
            // style "Bold" yield a single task.
            val deDup = HashSet<String>()
            val textItems = ArrayList<TextItem>()
            for (item in curVersionTextItems) {
                val packageUrl = item.fontFamily + item.fontStyle
                if (deDup.add(packageUrl)) {
                    textItems.add(item)
                }
            }
            for (item in textItems) {
                val key = buildFontKey(item.fontFamily, item.fontStyle, info.data.id)
                // runBlocking holds the calling thread until fetchMaterial returns. A font whose
                // material is missing or has an empty packageUrl gets no task, and its text items
                // later fall back to an empty font directory.
                val fontMaterialEntity = runBlocking {
                    FontManager.fetchMaterial(item.fontFamily, item.fontStyle)
                }
                Logger.d(
                    TAG,
                    "Create Task: Get font url from network, " +
                            "url is ${fontMaterialEntity?.packageUrl} " +
                            "fontFamily: ${item.fontFamily} " +
                            "fontStyle: ${item.fontStyle}"
                )
                if (
                    !fontMaterialEntity?.packageUrl.isNullOrEmpty()
                ) {
                    val downloadTask = buildDownloadTask(
                        fontMaterialEntity?.packageUrl ?: "",
                        downloader,
                        key
                    )
                    stickerDownloadTasks.add(downloadTask)
                }
            }
        }
        return stickerDownloadTasks
    }

    private fun buildDownloadTask(
        url: String,
        downloader: DownloadManager,
        fontKey: String
    ): DownloadTask {
        // The file is identified by the URL without query parameters. It is saved under a
        // subdirectory resolved from the font key, or under an empty subdirectory when
        // resolveSubdir returns null. The same key goes to createTask, and applyFontDownload looks
        // it up in relativeDownloadSavePath.
        val entity = ResourceDownloadEntity(url, identify = url.getNoParamsUrl())
        val saveFileInfo = entity.resolveSavePath(PathUtils.resolveSubdir(fontKey) ?: "")
        return downloader.createTask(
            url,
            saveFileInfo.fileDir,
            saveFileInfo.fileName,
            fontKey
        )
    }

    // Key under which a font's download directory is stored in the relative download results
    private fun buildFontKey(fontFamily: String, fontStyle: String, remark: String): String {
        // Family "Sans", style "Bold" and item id "42" give "Sans_Bold_42". Because the item id is
        // part of the key, the same font used by different items gets separate keys.
        return "${fontFamily}_${fontStyle}_${remark}"
    }

}
