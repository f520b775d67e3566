/*
 * Assembles one timing record per frame from four successive callbacks and caches complete records
 * until a report is requested. recordStartTime begins a fresh record, and the input and vsync
 * calls copy their times into it. recordRenderCompleteTime adds the record to the cache only when
 * all four times are non-zero. report builds a map from the cached batch plus the caller's
 * business model, sends it through the reporter, then clears everything via reset.
 */
package com.tencent.videocut.base.performance.framedrop

import shared.core.infra.common.performance.framedrop.FrameDropListener
import shared.core.infra.common.performance.framedrop.builder.ReportBuilder
import shared.core.infra.common.performance.framedrop.data.FrameBatch
import shared.core.infra.common.performance.framedrop.data.FrameCache
import shared.core.infra.common.performance.framedrop.data.FrameCacheFactory
import shared.core.infra.common.performance.framedrop.data.FrameRecord
import shared.core.infra.common.performance.framedrop.report.BusinessReportModel
import shared.core.infra.common.performance.framedrop.report.FrameReporter
import shared.core.infra.common.performance.log.FrameLog

class VideoFrameDropMonitor : FrameDropListener {

    /**
     * When this is null, report logs a warning and returns before reset, so cached frames remain
     * and are included in the next report.
     */
    private var reporter: FrameReporter? = null

    /**
     * Created through the factory on first access; holds the completed records that report reads
     * and reset clears.
     */
    private val videoFrameDropCalculator: FrameCache<FrameBatch> by lazy {
        FrameCacheFactory.createCache()
    }

    /**
     * 当前正在记录的帧数据
     */
    private var currentFrame: FrameRecord = FrameRecord()

    override fun report(businessReportModel: BusinessReportModel) {
        val reportModel = videoFrameDropCalculator.get()
        val reportMap = ReportBuilder.build(reportModel, businessReportModel)
        FrameLog.i(TAG, "[report] $reportMap")
        if (reporter == null) {
            FrameLog.w(TAG, "[report] reporter is null！")
            return
        }
        reporter?.report(reportMap)
        reset()
    }

    override fun recordStartTime(startTime: Long) {
        currentFrame = FrameRecord(startTime = startTime)
    }

    override fun recordInputTime(inputTime: Long) {
        currentFrame = currentFrame.copy(inputTime = inputTime)
    }

    override fun recordVsyncTime(vsyncTime: Long) {
        currentFrame = currentFrame.copy(vsyncTime = vsyncTime)
    }

    override fun recordRenderCompleteTime(renderCompleteTime: Long) {
        currentFrame = currentFrame.copy(renderCompleteTime = renderCompleteTime)
        // An incomplete record is neither added nor cleared here; the next recordStartTime starts
        // over from a fresh record.
        if (!currentFrame.isFrameValid()) {
            FrameLog.i(TAG, "[recordRenderCompleteTime] not need record frame, $currentFrame")
            return
        }
        videoFrameDropCalculator.add(currentFrame)
        currentFrame = FrameRecord()
    }

    /**
     * 判断当前帧数据是否有效
     */
    private fun FrameRecord.isFrameValid(): Boolean {
        return this.startTime != 0L
                && this.inputTime != 0L
                && this.renderCompleteTime != 0L
                && this.vsyncTime != 0L
    }

    /**
     * 重置数据,清空缓存的帧数据
     */
    override fun reset() {
        currentFrame = FrameRecord()
        videoFrameDropCalculator.clear()
    }

    companion object {
        private const val TAG = "VideoFrameDropMonitor"
    }

}
