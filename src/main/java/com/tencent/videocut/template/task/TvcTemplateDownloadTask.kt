/*
 * Prepares one material by first fetching its template card and then downloading the template
 * through one of two channels, passing progress, success and failure to a PrepareListener.
 * startPrepare observes the card LiveData; a card with status 0 goes to prepareTemplate, which
 * stores the card, starts the download and either observes the download LiveData directly or hands
 * it to a NoSlotTemplateFetcher whose progress and status LiveData are observed. The released
 * flag, the listener and the stored card, fetcher and download LiveData are shared state that
 * release clears. release cancels the download and removes observers by LifecycleOwner, so it
 * needs the same owner that startPrepare was given.
 */
package com.tencent.videocut.template.task

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.TemplateFilterType
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.template.TemplateResolver
import com.tencent.videocut.utils.corMap as transformLiveData
import app.livedata.Resource
import lib.tvc.base.feature.template.report.TemplateService
import lib.tvc.base.feature.template.utils.TemplateVidUtils
import lib.tvc.base.prepare.model.TemplatePrepareResult
import app.media2.MediaQueryService as ResourceService
import lib.tvc.base.service.TemplateDownloadService
import kotlin.math.roundToInt

/**
 * 素材准备流程(下载模版)
 */
internal class TvcTemplateDownloadTask(private val material: MaterialEntity) {
    private val resourceService: ResourceService by lazy { Router.getService(ResourceService::class.java) }
    private val templateService: TemplateDownloadService by lazy { Router.getService(TemplateDownloadService::class.java) }
    private val reportService: TemplateService by lazy { Router.getService(TemplateService::class.java) }
    /**
     * Set only on the no-slot channel; release cancels it and removes its observers.
     */
    private var fetcher: NoSlotTemplateFetcher? = null
    /**
     * Set only on the normal channel, so that release can remove its observer.
     */
    private var downloadStatusData: LiveData<TemplateDownloadInfo>? = null

    /**
     * Card whose download has started; release cancels the download for it.
     */
    private var cardEntity: TemplateCardEntity? = null

    /**
     * The observer on the card LiveData is never removed by release, so this flag is what silences
     * it.
     */
    private var released: Boolean = false
    private var listener: TemplateResolver.PrepareListener<TemplatePrepareResult>? = null

    /**
     * 素材准备（1. 获取模版基础信息 - 2. 走不同的下载通道）
     * */
    fun startPrepare(lifecycleOwner: LifecycleOwner, listener: TemplateResolver.PrepareListener<TemplatePrepareResult>) {
        // Reset so that a task started again after release handles results again.
        released = false
        this.listener = listener
        val resultLiveData = fetchTemplateById(material.id)
        resultLiveData.observe(lifecycleOwner, object : Observer<Resource<TemplateCardEntity>> {
            override fun onChanged(result: Resource<TemplateCardEntity>) {
                // Drops card results that arrive after release.
                if (released) {
                    return
                }
                // Status 0 is handled as success and 2 as failure; any other status is ignored and
                // the observer keeps waiting.
                when (result.status) {
                    0 -> {
                        val entity = result.data
                        if (entity == null) {
                            listener.onFailed(0, "get TemplateCardEntity fail")
                        } else {
                            prepareTemplate(lifecycleOwner, entity)
                        }
                    }
                    2 -> {
                        //获取模版信息失败
                        listener.onFailed(result.code ?: 0, "get TemplateCardEntity fail")
                    }
                    else -> {}
                }
            }
        })
    }

    /** 释放资源，若下载未完成 取消下载任务 */
    fun release(lifecycleOwner: LifecycleOwner) {
        released = true
        // Only present once prepareTemplate has run, so no cancel happens if the card fetch never
        // succeeded.
        cardEntity?.let {
            templateService.cancelDownload(it)
            cardEntity = null
        }
        fetcher?.run {
            cancel()
            progressStatus.removeObservers(lifecycleOwner)
            progress.removeObservers(lifecycleOwner)
            fetcher = null
        }
        downloadStatusData?.removeObservers(lifecycleOwner)
        downloadStatusData = null
        listener = null
    }

    /**
     * Asks for a one-element id list, filtered to usable templates only, and narrows the returned
     * map to the entry for id. If the map lacks that id, the status is kept but the data is null,
     * so startPrepare reports a failure on status 0. For example, Resource(0, code, msg, {other:
     * card}) becomes Resource(0, code, msg, null).
     */
    fun fetchTemplateById(id: String, scene: Int = 0): LiveData<Resource<TemplateCardEntity>> {
        val entityLiveData = resourceService.fetchTemplateCards(listOf(id), scene, TemplateFilterType.UseableTemplateOnly)
        //map数据结构，取指定的对象
        return entityLiveData.transformLiveData { result ->
            val entity = result.data?.get(id)
            Resource(result.status, result.code, result.message, entity)
        }
    }

    private fun prepareTemplate(lifecycleOwner: LifecycleOwner, entity: TemplateCardEntity) {
        // Stored before the download starts so that release can cancel it.
        cardEntity = entity
        //开始模版下载
        val downloadInfo = templateService.downloadTemplate(entity)
        if (TemplateVidUtils.isNormalTemplate(entity)) {
            //走常规下载通道
            observeDownloadStatus(downloadInfo, lifecycleOwner, entity)
        } else {
            //走模型无槽位下载通道
            fetchNoSlotTemplate(downloadInfo, lifecycleOwner, entity)
        }
    }

    private fun observeDownloadStatus(
        downloadInfoData: LiveData<TemplateDownloadInfo>,
        lifecycleOwner: LifecycleOwner,
        entity: TemplateCardEntity
    ) {
        //上报模版下载开始
        reportService.reportTemplateDownloadStart()
        // Kept so that release can remove this observer.
        this.downloadStatusData = downloadInfoData
        downloadInfoData.observe(lifecycleOwner, object : Observer<TemplateDownloadInfo> {
            override fun onChanged(result: TemplateDownloadInfo) {
                when (result.status) {
                    DownloadStatus.COMPLETE -> {
                        //上报模版下载成功
                        reportService.reportTemplateDownloadSuccess(result.materialInfo.id)
                        // Uses the listener field, which release nulls, so callbacks stop after
                        // release. The normal channel passes null for the two fetcher-only
                        // results.
                        listener?.onSuccess(TemplatePrepareResult(entity, result, null, null))
                    }
                    DownloadStatus.FAILED -> {
                        //上报模版下载失败
                        reportService.reportTemplateDownloadFail(result.materialInfo.id)
                        listener?.onFailed(0, "template download fail")
                    }
                    else -> {
                        // Any non-terminal status reports rounded progress, e.g. 42.6 becomes 43.
                        listener?.onProgress((result.progress).roundToInt())
                    }
                }
            }
        })
    }

    private fun fetchNoSlotTemplate(downloadInfoData: LiveData<TemplateDownloadInfo>, lifecycleOwner: LifecycleOwner, entity: TemplateCardEntity) {
        val noSlotTemplateFetcher = NoSlotTemplateFetcher()
        this.fetcher = noSlotTemplateFetcher
        // The fetcher takes the download LiveData before its own progress and status observers are
        // attached.
        noSlotTemplateFetcher.attachProgress(downloadInfoData)
        with(noSlotTemplateFetcher) {
            progress.observe(lifecycleOwner, object : Observer<Float> {
                override fun onChanged(downloadProgress: Float) {
                    listener?.onProgress((downloadProgress).roundToInt())
                }
            })
            // The status observer gets the fetcher and the task so it can read the results and the
            // current listener when the status changes.
            progressStatus.observe(lifecycleOwner, FetcherStatusObserver(this, this@TvcTemplateDownloadTask, downloadInfoData, lifecycleOwner, entity))
        }
    }

    private class FetcherStatusObserver(
        val fetcher: NoSlotTemplateFetcher,
        val task: TvcTemplateDownloadTask,
        downloadInfoData: LiveData<TemplateDownloadInfo>,
        lifecycleOwner: LifecycleOwner,
        val entity: TemplateCardEntity
    ) : Observer<Int?> {
        override fun onChanged(status: Int?) {
            // -1 is reported as failure and 1 as success; other values are ignored.
            when (status) {
                -1 -> {
                    task.listener?.onFailed(0, "template download fail")
                    return
                }
                1 -> {
                    // Success also needs the fetcher's download info; a null value is reported as
                    // a failure. Otherwise the fetcher's media model and template go into the
                    // result.
                    val downloadResult = fetcher.downloadInfo
                    if (downloadResult == null) {
                        task.listener?.onFailed(0, "template download fail")
                    } else {
                        task.listener?.onSuccess(TemplatePrepareResult(entity, downloadResult, fetcher.mediaModel, fetcher.template))
                    }
                    return
                }
                else -> {}
            }
        }
    }
}
