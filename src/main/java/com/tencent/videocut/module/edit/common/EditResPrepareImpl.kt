package com.tencent.videocut.module.edit.common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.annotation.Prepare
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tav.router.core.prepare.IPrepare
import com.tencent.tav.router.core.prepare.IPrepareListener
import com.tencent.videocut.download.DownloadStatus
import download.core.BatchDownloadInfo as DownloadData
import download.core.DownloadableRes as DownloadItem
import download.core.DownloadInfo as DownloadResult
import lib.app.core.service.PreloadService

@Prepare(hostAndPath = "edit")
class EditResPrepareImpl : IPrepare<Any?> {

    /**
     * Null until setListener is called; while it stays null, each listener?. call below does
     * nothing.
     */
    private var listener: IPrepareListener<Any?>? = null

    /**
     * Filled by Router.inject in start; the value tvc_music_only selects the music preload branch,
     * and any other value selects the material branch.
     */
    @JvmField
    @Autowired(key = "panel_id")
    var panelId: String = ""

    /**
     * Filled by Router.inject in start; if it is empty there is nothing to prepare, so start
     * reports success without preloading.
     */
    @JvmField
    @Autowired(key = "material_id")
    var materialId: String = ""

    /**
     * Resolved on first use, so a start call that exits early on an empty material id never looks
     * the service up.
     */
    private val preloadService: PreloadService by lazy {
        Router.getService(PreloadService::class.java)
    }

    /**
     * Copies every extra of the current intent into the new route, so the edit screen gets the
     * same inputs this prepare step got, with has_done_prepare added on top.
     */
    override fun doOnSuccess(data: Any?, activity: AppCompatActivity) {
        Router.build(
            UriBuilder.scheme("tvc")
                .host("edit")
                .build()
        ).withAll(activity.intent.extras)
            .withBoolean("has_done_prepare", true)
            .navigate(activity)
    }

    override fun setListener(listener: IPrepareListener<Any?>) {
        this.listener = listener
    }

    override fun start(activity: AppCompatActivity) {
        // Must run before the id checks, because both fields hold empty strings until they are
        // injected.
        Router.inject(this, activity)
        if (materialId.isEmpty()) {
            Logger.d.c(
                "EditResPrepareImpl",
                "进入素材准备页但素材ID为空，直接跳过准备页."
            )
            listener?.onSuccess(null)
            return
        }
        Logger.d.c(
            "EditResPrepareImpl",
            "进入素材准备页，开始准备素材，面板ID：$panelId 素材ID：$materialId"
        )
        if (panelId == "tvc_music_only") {
            val musicDownloadLiveData = preloadService.preloadMusic(materialId)
            // The current value is checked first: if the music is already complete, success is
            // reported without registering an observer, and a null value falls through to
            // observing.
            val downloadData = musicDownloadLiveData.value
            if (downloadData?.status == DownloadStatus.COMPLETE) {
                Logger.d.c(
                    "EditResPrepareImpl",
                    "音乐【$materialId】已提前下载完成"
                )
                listener?.onSuccess(null)
            } else {
                // observeForever is not tied to a lifecycle, so this observer stays registered
                // until a terminal status removes it; intermediate statuses reach the empty else
                // branch and keep waiting.
                musicDownloadLiveData.observeForever(object : Observer<DownloadData<DownloadItem>> {
                    override fun onChanged(downloadData: DownloadData<DownloadItem>) {
                        when (downloadData.status) {
                            DownloadStatus.COMPLETE -> {
                                Logger.d.c(
                                    "EditResPrepareImpl",
                                    "音乐【$materialId】下载完成"
                                )
                                musicDownloadLiveData.removeObserver(this)
                                listener?.onSuccess(null)
                            }

                            DownloadStatus.FAILED, DownloadStatus.CANCELED -> {
                                Logger.d.c(
                                    "EditResPrepareImpl",
                                    "音乐【$materialId】下载失败或取消，状态：${downloadData.status.name}"
                                )
                                musicDownloadLiveData.removeObserver(this)
                                // The error code is the enum ordinal of FAILED or CANCELED, so
                                // reordering DownloadStatus changes the number the listener
                                // receives.
                                listener?.onError(downloadData.status.ordinal)
                            }

                            else -> {
                            }
                        }
                    }
                })
            }
        } else {
            val materialDownloadData = preloadService.preloadMaterial(materialId)
            val downloadResult = materialDownloadData.value
            if (downloadResult?.status == DownloadStatus.COMPLETE) {
                Logger.d.c(
                    "EditResPrepareImpl",
                    "素材【$materialId】已提前下载完成"
                )
                listener?.onSuccess(null)
            } else {
                // Uses the same waiting scheme as the music branch, but observes the material
                // download instead.
                materialDownloadData.observeForever(object :
                    Observer<DownloadResult<DownloadItem>> {
                    override fun onChanged(result: DownloadResult<DownloadItem>) {
                        when (result.status) {
                            DownloadStatus.COMPLETE -> {
                                Logger.d.c(
                                    "EditResPrepareImpl",
                                    "素材【$materialId】下载完成"
                                )
                                materialDownloadData.removeObserver(this)
                                listener?.onSuccess(null)
                            }

                            DownloadStatus.FAILED, DownloadStatus.CANCELED -> {
                                Logger.d.c(
                                    "EditResPrepareImpl",
                                    "素材【$materialId】下载失败或取消，状态：${result.status.name}"
                                )
                                materialDownloadData.removeObserver(this)
                                listener?.onSuccess(null)
                            }

                            else -> {
                            }
                        }
                    }
                })
            }
        }
    }

    companion object
}
