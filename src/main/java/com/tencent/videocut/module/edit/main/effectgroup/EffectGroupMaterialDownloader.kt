/*
 * Loads an effect category's material cards, downloads each card's template, converts the
 * downloaded files into templates and publishes the outcome through one LiveData of Resource.
 * loadEffectGroup chains the stages on a single MediatorLiveData. The card query source is swapped
 * for an aggregated download-progress source, which hands finished downloads to
 * TemplateConvertHelper, and its TemplateConvertCallback writes the final value. Started downloads
 * are tracked in pendingEntities under that list's own lock so cancelDownloads can stop them.
 */
package com.tencent.videocut.module.edit.main.effectgroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.livedata.Resource as Resource2
import app.effect.model.EffectCategory
import app.effect.model.EffectGroupWrapper
import app.media2.MediaQueryService
import app.media2.TemplateDownloadService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialInfoParams
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.utils.corMap

class EffectGroupMaterialDownloader {

    /**
     * Snapshot of one group's downloads: progress is the mean over the downloads reported so far,
     * and downloadInfos holds the latest info per template.
     */
    class DownloadProgress(
        val progress: Float,
        val status: DownloadStatus,
        val downloadInfos: List<TemplateDownloadInfo>?
    )

    /**
     * Entities whose downloads have started but not yet reached COMPLETE or FAILED; the list
     * object itself is the lock for every access.
     */
    private var pendingEntities = arrayListOf<TemplateCardEntity>()
    private val templateConvertHelper = TemplateConvertHelper()

    fun loadEffectGroup(effectGroupMaterial: EffectCategory): LiveData<Resource2<EffectGroupWrapper>> {
        /**
         * The caller sees loading at once; later stages replace it with success or error.
         */
        val result = MediatorLiveData<Resource2<EffectGroupWrapper>>()
        result.value = Resource2.loading(null)
        val materialLiveData = mediaQueryService()
            .getMaterialCards(effectGroupMaterial.categoryId, MaterialInfoParams(effectGroupMaterial.includeMidList))
        result.addSource(materialLiveData, object : Observer<Resource2<List<TemplateCardEntity>>> {
            override fun onChanged(templateCardEntityListRes: Resource2<List<TemplateCardEntity>>) {
                // Any other status leaves the source attached and the result unchanged, so the
                // observer keeps waiting for a later status.
                when (templateCardEntityListRes.status) {
                    // success
                    0 -> {
                        // Removing the source before acting stops further card updates from
                        // starting a second round of downloads.
                        result.removeSource(materialLiveData)
                        val templateCardEntityList = templateCardEntityListRes.data
                        Logger.i(TAG, "req material success. templateCardEntityList.size = ${templateCardEntityList?.size}")
                        if (templateCardEntityList == null || templateCardEntityList.isEmpty()) {
                            // An empty or missing card list is reported as error code -1 with an
                            // empty message, and no download starts.
                            result.postValue(Resource2.error(null, -1, ""))
                        } else {
                            downloadTemplates(templateCardEntityList, result, effectGroupMaterial)
                        }
                    }
                    // error
                    2 -> {
                        result.removeSource(materialLiveData)
                        Logger.i(TAG, "req material failed. ${templateCardEntityListRes.status}, ${templateCardEntityListRes.message}")
                        result.value = Resource2.error(
                            null,
                            templateCardEntityListRes.errorCode,
                            templateCardEntityListRes.message
                        )
                    }
                }
            }
        })
        return result
    }

    private fun downloadTemplates(
        templateEntities: List<TemplateCardEntity>,
        result: MediatorLiveData<Resource2<EffectGroupWrapper>>,
        category: EffectCategory
    ) {
        // Progress keeps arriving until a terminal status; the source is removed at COMPLETE or
        // FAILED so conversion or the error happens once.
        val downloadProgressSource = downloadEntities(templateEntities)
        result.addSource(downloadProgressSource, object : Observer<DownloadProgress> {
            override fun onChanged(progress: DownloadProgress) {
                when (progress.status) {
                    DownloadStatus.COMPLETE -> {
                        result.removeSource(downloadProgressSource)
                        convertTemplatesAndPost(progress.downloadInfos, result, category)
                    }
                    DownloadStatus.FAILED -> {
                        result.removeSource(downloadProgressSource)
                        result.postValue(Resource2.error(null, -1, ""))
                    }
                    else -> Logger.d(TAG, "status = ${progress.status}, progress = ${progress.progress}")
                }
            }
        })
    }

    fun cancelDownloads() {
        synchronized(pendingEntities) {
            pendingEntities.forEach {
                templateDownloadService().cancelDownload(it)
            }
            pendingEntities.clear()
        }
    }

    private fun convertTemplatesAndPost(
        downloadInfos: List<TemplateDownloadInfo>?,
        result: MediatorLiveData<Resource2<EffectGroupWrapper>>,
        category: EffectCategory
    ) {

        // A null list returns without posting, leaving the result at its previous value.
        if (downloadInfos == null) {
            return
        }
        templateConvertHelper.convertTemplate(
            downloadInfos,
            TemplateConvertCallback(downloadInfos, result, category)
        )
    }

    private fun downloadEntities(infoEntities: List<TemplateCardEntity>): LiveData<DownloadProgress> {
        // Every download source feeds one shared observer, so each posted list covers all
        // templates reported so far.
        return MediatorLiveData<List<TemplateDownloadInfo>>().let { result ->
            val downloadInfoCallback = object : Observer<TemplateDownloadInfo> {
                // Keyed by material id: a new update for a template replaces its earlier entry,
                // and entities sharing an id share one entry.
                val infoMap = HashMap<String, TemplateDownloadInfo>()
                override fun onChanged(downloadInfo: TemplateDownloadInfo?) {
                    if (downloadInfo != null) {
                        infoMap[downloadInfo.materialInfo.id] = downloadInfo
                        // Posts a copy of the map's values, so later map changes do not alter a
                        // list already delivered.
                        result.postValue(infoMap.values.toList())
                        removePending(downloadInfo)
                    }
                }
            }

            infoEntities.forEach {
                // Registered as pending before the download starts, so cancelDownloads can reach
                // it before its first update arrives.
                addPending(it)
                val createLiveData = templateDownloadService().startDownload(it)
                result.addSource(createLiveData, downloadInfoCallback)
            }

            // The expected completion count is the number of entities requested, not the number
            // reported so far.
            mapToDownloadProgress(infoEntities.size, result)
        }
    }

    private fun addPending(entity: TemplateCardEntity) {
        synchronized(pendingEntities) {
            pendingEntities.add(entity)
        }
    }

    private fun removePending(info: TemplateDownloadInfo) {
        if (info.status == DownloadStatus.COMPLETE || info.status == DownloadStatus.FAILED) {
            synchronized(pendingEntities) {
                // Matches the card's templateInfo id against the download's materialInfo id and
                // removes only the first match.
                pendingEntities.firstOrNull {
                    it.templateInfo.id == info.materialInfo.id
                }?.also {
                    pendingEntities.remove(it)
                }
            }
        }
    }

    private fun mapToDownloadProgress(
        expCompleteCnt: Int,
        downloadInfos: MediatorLiveData<List<TemplateDownloadInfo>>
    ): LiveData<DownloadProgress> {
        // Example with 3 expected: reported progresses 1.0 and 0.5 with statuses COMPLETE and
        // DOWNLOADING give progress 0.75, because the mean is over the 2 reported entries, with
        // completeCnt 1 and status DOWNLOADING.
        return downloadInfos.corMap(transform = { list ->
            var sum = 0f
            var completeCnt = 0
            var hasError = false
            list.forEach { info ->
                sum += info.progress
                when (info.status) {
                    DownloadStatus.COMPLETE -> completeCnt++
                    DownloadStatus.FAILED -> hasError = true
                    else -> Unit
                }
            }
            Logger.i(TAG, "completeCnt = $completeCnt, expCnt = $expCompleteCnt")
            val status = when {
                // All-complete is checked first, and a single failure yields FAILED even while
                // other downloads are still running.
                completeCnt == expCompleteCnt -> DownloadStatus.COMPLETE
                hasError -> DownloadStatus.FAILED
                else -> DownloadStatus.DOWNLOADING
            }
            DownloadProgress(
                progress = sum / list.size,
                status = status,
                downloadInfos = list
            )
        })
    }

    companion object {
        private const val TAG = "EffectGroupMaterialDownloader"
    }

    private fun mediaQueryService(): MediaQueryService {
        return Router.getService(MediaQueryService::class.java)
    }

    private fun templateDownloadService(): TemplateDownloadService {
        return Router.getService(TemplateDownloadService::class.java)
    }

}
