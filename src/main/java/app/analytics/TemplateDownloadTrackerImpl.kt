/*
 * Records timing and byte counts for one template download and sends them as analytics events
 * through ElementReporter. Each timer field first holds a start timestamp from a mark call, and is
 * then overwritten in place by the elapsed time. So markMaterialStart must come before
 * onDownloadSuccess or onDownloadFailed, and markCostStart and markBlockStart must come before
 * setTemplateUseResult. setDownloadInfo must come before the download end callback, which turns
 * the collected paths into the sizes read by the final result event.
 */
package app.analytics

import app.service.TemplateDownloadTracker
import app.report7.ElementReporter
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo

/**
 * 模板数据上报
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class TemplateDownloadTrackerImpl : TemplateDownloadTracker {
    // 使用统计器
    private val stats = DownloadStats()

    // 耗时
    private var materialStartTime: Long = 0L
    private var costStartTime: Long = 0L
    private var blockStartTime: Long = 0L
    private var resourceCostTime: Long = 0L

    /**
     * Empty until setDownloadInfo stores the template's material id.
     */
    private var modeId: String = ""

    override fun setTemplateUseResult(
        success: Boolean, errMsg: String?
    ) {
        val resultType = if (success) {
            "1"
        } else {
            "2"
        }

        // Converts start timestamps into elapsed milliseconds; e.g. markCostStart at 1000 and this
        // call at 3500 reports cost_time 2500.
        costStartTime = System.currentTimeMillis() - costStartTime
        blockStartTime = System.currentTimeMillis() - blockStartTime
        // A null errMsg is sent as error_code "0"; the byte fields hold whatever the last
        // calculateSizes produced.
        ElementReporter.reportEvent(
            "tvc_template_download_result",
            mutableMapOf(
                "cost_time" to costStartTime.toString(),
                "material_cost_time" to materialStartTime.toString(),
                "resource_cost_time" to resourceCostTime.toString(),
                "block_time" to blockStartTime.toString(),
                "total_bytes" to stats.totalBytes.toString(),
                "total_download_bytes" to stats.totalDownloadBytes.toString(),
                "download_material_bytes" to stats.downloadMaterialBytes.toString(),
                "download_resource_bytes" to stats.downloadResourceBytes.toString(),
                "result_type" to resultType,
                "error_code" to (errMsg ?: 0.toString()),
                "mode_id" to modeId
            )
        )
    }

    override fun setDownloadInfo(templateDownloadInfo: TemplateDownloadInfo) {
        this.modeId = templateDownloadInfo.materialInfo.id
        stats.collectPaths(templateDownloadInfo)
    }

    override fun onCreate() {
    }

    override fun markMaterialStart() {
        materialStartTime = System.currentTimeMillis()
        System.currentTimeMillis()
    }

    override fun markBlockStart() {
        blockStartTime = System.currentTimeMillis()
    }

    override fun markCostStart() {
        costStartTime = System.currentTimeMillis()
    }

    /**
     * Uses the passed templateId, not modeId, so this event does not depend on setDownloadInfo
     * having run.
     */
    override fun onDownloadStart(templateId: String) {
        val params = linkedMapOf(
            "download_type" to "1",
            "mode_id" to templateId
        )
        ElementReporter.reportEvent("download_start", params)
    }

    override fun onDownloadSuccess(templateId: String) {
        // Computes sizes before the end event so the later result event carries final byte counts.
        stats.calculateSizes()
        materialStartTime = System.currentTimeMillis() - materialStartTime
        reportDownloadEnd(
            templateId = templateId,
            downloadStatus = "1"
        )
    }

    override fun onDownloadFailed(templateId: String) {
        stats.calculateSizes()
        materialStartTime = System.currentTimeMillis() - materialStartTime
        reportDownloadEnd(
            templateId = templateId,
            downloadStatus = "2"
        )
    }

    /**
     * Shared end event for success and failure, differing only in download_status.
     */
    fun reportDownloadEnd(templateId: String, downloadStatus: String) {
        val params = linkedMapOf(
            "download_type" to "1",
            "mode_id" to templateId,
            "download_status" to downloadStatus
        )
        ElementReporter.reportEvent("download_end", params)
    }
}
