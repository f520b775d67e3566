/*
 * Tracks the download of one template, made of a main package plus basic, music and slot
 * materials, each holding its own downloadInfo. Downloader results arrive as a batch keyed by URL.
 * updateBatch or updateMusic copies them into the matching materials, then refreshDownloadStatus
 * recomputes the overall progress, status and errorCode. findFailedMaterialAndRest resets failed
 * items to NOT_STARTED so they can be queued again. The two list builders produce the resources to
 * submit. Music also has its own retry counter, loadMusicRetryTimes, which retryMusic advances up
 * to maxRetryTimes.
 */
package com.tencent.videocut.entity.template.download

import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadStatus.COMPLETE
import com.tencent.videocut.download.DownloadStatus.DOWNLOADING
import com.tencent.videocut.download.DownloadStatus.FAILED
import com.tencent.videocut.download.DownloadStatus.NOT_STARTED
import com.tencent.videocut.download.DownloadStatus.PAUSED
import com.tencent.videocut.entity.ResType
import download.core.BatchDownloadInfo
import download.core.DownloadInfo
import download.core.DownloadableRes

/**
 * status, progress and errorCode are overwritten by refreshDownloadStatus after each update. With
 * the default maxRetryTimes of 0, music can never be retried.
 */
data class TemplateDownloadInfo constructor(
    val materialInfo: TemplateMaterialInfo,
    val basicMaterialList: Map<String, BasicMaterialInfo>,
    val musicMaterialList: MutableMap<String, MusicMaterialInfo>,
    val slotMaterialList: Map<String, SlotMaterialInfo>,
    val maxRetryTimes: Int = 0,
    var loadMusicRetryTimes: Int = 0,
    var status: DownloadStatus = NOT_STARTED,
    var progress: Float = 0f,
    var errorCode: Int? = null,
) {

    /**
     * With maxRetryTimes = 2, this is true while loadMusicRetryTimes is 0 or 1.
     */
    private fun canRetryMusic() = loadMusicRetryTimes < maxRetryTimes

    private fun refreshDownloadStatus() {
        // The main template is always in the list, followed by the basic, music and slot materials
        // in that order.
        val materialRes = mutableListOf<RetryMaterial>(materialInfo).apply {
            addAll(basicMaterialList.map { it.value })
            addAll(musicMaterialList.map { it.value })
            addAll(slotMaterialList.map { it.value })
        }
        // The overall progress is the plain average of the materials' progress values, for example
        // (100 + 50) / 2 = 75.0.
        val totalDownloadProgress = materialRes.sumBy { it.downloadInfo.progress }
        //整体进度
        progress = (totalDownloadProgress.toFloat() / materialRes.size.coerceAtLeast(1))

        //取优先级数值最小的那个重试状态
        val (_, lowestRetryStatus) = materialRes.map { it to it.getRetryStatus(maxRetryTimes) }
            .minByOrNull { statusPriority[it.second] ?: Int.MAX_VALUE } ?: (null to NOT_STARTED)
        // The material whose retry status has the smallest statusPriority number wins. A status
        // missing from the map ranks Int.MAX_VALUE. When every material ties there, the first
        // one's status is used, which is the main template's. errorCode is only written on FAILED;
        // otherwise it keeps its previous value.
        if (lowestRetryStatus == FAILED) {
            //拿到失败的错误码
            errorCode = materialRes.firstOrNull {
                // This takes the first failed material in list order; its error may be null, which
                // sets errorCode to null.
                it.getRetryStatus(maxRetryTimes) == FAILED
            }?.downloadInfo?.error?.errorCode
        }

        // This branch is reached only when no material has a ranked retry status, for example all
        // COMPLETE or PAUSED. Otherwise a ranked status replaces the current one only if its
        // number is strictly smaller, so a status of FAILED (0) is not replaced by DOWNLOADING
        // (2).
        if (statusPriority[lowestRetryStatus] == null) {
            //该状态没有优先级时，按各素材的下载状态汇总
            val unCompleteMaterial = materialRes.filter {
                it.downloadInfo.status != COMPLETE
            }
            // Examples: all complete gives COMPLETE; two unfinished, both PAUSED, gives PAUSED;
            // one paused and one downloading gives DOWNLOADING.
            status = when {
                unCompleteMaterial.isEmpty() -> COMPLETE
                unCompleteMaterial.all { it.downloadInfo.status == PAUSED } -> PAUSED
                else -> DOWNLOADING
            }
        } else {
            //重试状态优先级数值更小时才覆盖，当前状态没有优先级（如暂停）时总是覆盖
            (statusPriority[status] ?: Int.MAX_VALUE).let { currentPriority ->
                if ((statusPriority[lowestRetryStatus] ?: Int.MAX_VALUE) < currentPriority) {
                    // A current status missing from statusPriority, such as PAUSED, ranks last,
                    // so a resumed download replaces it.
                    status = lowestRetryStatus
                }
            }
        }
    }

    /**
     * Every FAILED material gets a fresh NOT_STARTED info that keeps its old progress, and is
     * returned for resubmission. The template's own status is not refreshed here.
     */
    fun findFailedMaterialAndRest(): MutableList<RetryMaterial> {
        val failedMaterials = mutableListOf<RetryMaterial>()
        if (materialInfo.downloadInfo.status == FAILED) {
            failedMaterials.add(materialInfo)
            // The main package is rebuilt as TYPE_TEMPLATE with its URL and version.
            materialInfo.downloadInfo = DownloadInfo(
                status = NOT_STARTED,
                entity = DownloadableRes(
                    ResType.TYPE_TEMPLATE,
                    materialInfo.packageUrl,
                    materialInfo.version
                ),
                progress = materialInfo.downloadInfo.progress
            )
        }
        basicMaterialList.forEach {
            val basicMaterialInfo = it.value
            if (basicMaterialInfo.downloadInfo.status == FAILED) {
                failedMaterials.add(basicMaterialInfo)
                // Basic materials keep their version and use TYPE_MATERIAL.
                basicMaterialInfo.downloadInfo = DownloadInfo(
                    status = NOT_STARTED,
                    entity = DownloadableRes(
                        ResType.TYPE_MATERIAL,
                        basicMaterialInfo.packageUrl,
                        basicMaterialInfo.version
                    ),
                    progress = basicMaterialInfo.downloadInfo.progress
                )
            }
        }
        musicMaterialList.forEach {
            val musicInfo = it.value
            if (musicInfo.downloadInfo.status == FAILED) {
                failedMaterials.add(musicInfo)
                // Music entities are rebuilt without a version.
                musicInfo.downloadInfo = DownloadInfo(
                    status = NOT_STARTED,
                    entity = DownloadableRes(
                        ResType.TYPE_MUSIC,
                        musicInfo.packageUrl
                    ),
                    progress = musicInfo.downloadInfo.progress
                )
            }
        }
        slotMaterialList.forEach {
            val mediaMaterial = it.value
            if (mediaMaterial.downloadInfo.status == FAILED) {
                failedMaterials.add(mediaMaterial)
                // Slot entities use TYPE_MEDIA and carry no version.
                mediaMaterial.downloadInfo = DownloadInfo(
                    status = NOT_STARTED,
                    entity = DownloadableRes(
                        ResType.TYPE_MEDIA,
                        mediaMaterial.packageUrl
                    ),
                    progress = mediaMaterial.downloadInfo.progress
                )
            }
        }
        return failedMaterials
    }

    /**
     * Only materials whose available() check passes are returned.
     */
    fun getAvailableDownloadableRes(): List<DownloadableRes> {
        val downloadEntity = mutableListOf<DownloadableRes>()
        if (materialInfo.available()) {
            downloadEntity.add(materialInfo.downloadInfo.entity)
        }
        basicMaterialList.forEach {
            if (it.value.available()) {
                downloadEntity.add(it.value.downloadInfo.entity)
            }
        }
        musicMaterialList.forEach {
            if (it.value.available()) {
                downloadEntity.add(it.value.downloadInfo.entity)
            }
        }
        // Slots are deduplicated by packageUrl before available() is checked. Of two slots sharing
        // a URL, only the first is considered, even if it is unavailable.
        slotMaterialList.values.distinctBy { it.packageUrl }.forEach {
            if (it.available()) {
                downloadEntity.add(it.downloadInfo.entity)
            }
        }
        return downloadEntity
    }

    //获取除音乐以外的下载资源
    fun getDownloadResExpectMusic(): List<DownloadableRes> {
        // Unlike getAvailableDownloadableRes, nothing is filtered by available(); every non-music
        // entity is returned, with slots deduplicated by URL.
        val downloadEntity = mutableListOf<DownloadableRes>()
        downloadEntity.add(materialInfo.downloadInfo.entity)
        downloadEntity.addAll(basicMaterialList.map { it.value.downloadInfo.entity })
        downloadEntity.addAll(
            slotMaterialList.values.distinctBy { it.packageUrl }.map { it.downloadInfo.entity }
        )
        return downloadEntity
    }

    /**
     * 将音乐设置为FAILED状态，并且用完重试次数
     */
    fun markMusicFailed(musicIds: List<String>) {
        // IDs that are not keys of musicMaterialList are skipped. usedRetryTimes is set to the
        // same cap that refreshDownloadStatus passes to getRetryStatus.
        musicIds.forEach {
            musicMaterialList[it]?.downloadInfo?.also { info ->
                musicMaterialList[it]?.downloadInfo = info.copy(status = FAILED)
                musicMaterialList[it]?.usedRetryTimes = maxRetryTimes
            }
        }
        // This refresh lets the forced FAILED states reach status and errorCode.
        refreshDownloadStatus()
    }

    /**
     * 消耗一次音乐重试次数，可重试时返回true
     */
    fun retryMusic(): Boolean = if (canRetryMusic()) {
        // With maxRetryTimes = 2, successive calls return true, true, false, and the counter stops
        // at 2.
        loadMusicRetryTimes++
        true
    } else false


    /**
     * Each material looks up its packageUrl in detail. Materials with no entry keep their old
     * info, and one entry updates every material sharing that URL.
     */
    fun updateBatch(batchDownloadInfo: BatchDownloadInfo<DownloadableRes>) {
        //更新主模板进度
        batchDownloadInfo.detail[materialInfo.packageUrl]?.also {
            materialInfo.downloadInfo = it
        }
        //更新公共素材
        basicMaterialList.forEach {
            batchDownloadInfo.detail[it.value.packageUrl]?.also { info ->
                it.value.downloadInfo = info
            }
        }
        //更新音乐
        musicMaterialList.forEach {
            batchDownloadInfo.detail[it.value.packageUrl]?.also { info ->
                it.value.downloadInfo = info
            }
        }
        //更新槽位
        slotMaterialList.forEach {
            batchDownloadInfo.detail[it.value.packageUrl]?.also { info ->
                it.value.downloadInfo = info
            }
        }
        refreshDownloadStatus()
    }

    /**
     * Only music is updated here, including the separate stuck-point JSON download when its URL is
     * non-blank.
     */
    fun updateMusic(batchDownloadInfo: BatchDownloadInfo<DownloadableRes>) {
        //更新音乐
        musicMaterialList.forEach {
            val musicInfo = it.value
            batchDownloadInfo.detail[musicInfo.packageUrl]?.also { info ->
                musicInfo.downloadInfo = info
            }
            val stuckPointUrl = musicInfo.stuckPointJsonUrl
            if (!stuckPointUrl.isNullOrBlank()) {
                batchDownloadInfo.detail[stuckPointUrl]?.also { info ->
                    musicInfo.stuckPointDownloadInfo = info
                }
            }
        }
        refreshDownloadStatus()
    }
}

/**
 * Lower numbers win in refreshDownloadStatus, so one FAILED material outranks everything. COMPLETE
 * and PAUSED are absent, so they rank last and lead to the per-material aggregation.
 */
@JvmField
val statusPriority = mapOf(
    DownloadStatus.FAILED to 0,
    DownloadStatus.CANCELED to 1,
    DownloadStatus.DOWNLOADING to 2,
    DownloadStatus.STARTED to 3,
    DownloadStatus.PENDING to 4,
    DownloadStatus.NOT_STARTED to 5
)
