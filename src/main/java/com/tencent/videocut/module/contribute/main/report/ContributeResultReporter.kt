/*
 * Times each stage of publishing a template and sends one result event with the per-stage
 * durations. Callers pass start and end enum values to recordTaskTime as the stages run, then
 * finish with reportSuccess or reportFailure. Both of those fill a map and hand it to postReport.
 * postReport stamps the post-template and overall end times, derives the durations and sends them
 * through ElementReporter. Every timestamp is a field on the instance, so one instance accumulates
 * the timings of one publish run.
 */
package com.tencent.videocut.module.contribute.main.report

import app.report7.ElementReporter
import com.tencent.logger.Logger

class ContributeResultReporter {
    /**
     * Timestamps are epoch milliseconds and stay 0 until their stage is recorded. An unrecorded
     * end with a recorded start gives a negative difference, which postReport clamps to 0.
     */
    private var contributeStartTime = 0L
    private var contributeEndTime = 0L
    private var uploadCoverStartTime = 0L
    private var uploadCoverEndTime = 0L
    /**
     * Caller-set and reported unchanged as video_duration.
     */
    var videoDuration = 0L

    private var encodeVideoStartTime = 0L  //成片合成开始时间(导出)
    private var encodeVideoEndTime = 0L
    private var uploadVideoEndTime = 0L
    private var uploadMediaResourceEndTime = 0L
    private var uploadTemplateZipStartTime = 0L
    private var uploadTemplateZipEndTime = 0L
    private var postTemplateStartTime = 0L
    private var postTemplateEndTime = 0L
    /**
     * These two ids are reported as-is and stay empty unless the caller assigns them.
     */
    var vbVideoId = ""
    var videoId = ""

    /**
     * Each value sets exactly one timestamp field in recordTaskTime.
     */
    enum class ContributeTaskType {
        CONTRIBUTE_START,
        CONTRIBUTE_END,
        UPLOAD_COVER_START,
        UPLOAD_COVER_END,
        ENCODE_VIDEO_START,
        ENCODE_VIDEO_END,
        UPLOAD_MEDIA_RESOURCE_START,
        UPLOAD_MEDIA_RESOURCE_END,
        UPLOAD_VIDEO_START,
        UPLOAD_VIDEO_END,
        UPLOAD_TEMPLATE_ZIP_START,
        UPLOAD_TEMPLATE_ZIP_END,
        POST_TEMPLATE_START,
        POST_TEMPLATE_END
    }

    /**
     * These two starts default to construction time rather than 0. If their START is never
     * recorded, the duration runs from object creation, e.g. created at 1000 with END at 5000
     * gives 4000 ms.
     */
    private var uploadVideoStartTime = System.currentTimeMillis()
    private var uploadMediaResourceStartTime = System.currentTimeMillis()

    /**
     * Overwrites the matching field with the current time, so recording a stage twice keeps only
     * the latest stamp.
     */
    fun recordTaskTime(taskType: ContributeTaskType) {
        when (taskType) {
            ContributeTaskType.CONTRIBUTE_START -> {
                contributeStartTime = System.currentTimeMillis()
            }

            ContributeTaskType.CONTRIBUTE_END -> {
                contributeEndTime = System.currentTimeMillis()
            }

            ContributeTaskType.ENCODE_VIDEO_START -> {
                encodeVideoStartTime = System.currentTimeMillis()
            }

            ContributeTaskType.ENCODE_VIDEO_END -> {
                encodeVideoEndTime = System.currentTimeMillis()
            }

            ContributeTaskType.UPLOAD_VIDEO_START -> {
                uploadVideoStartTime = System.currentTimeMillis()
            }

            ContributeTaskType.UPLOAD_VIDEO_END -> {
                uploadVideoEndTime = System.currentTimeMillis()
            }

            ContributeTaskType.UPLOAD_MEDIA_RESOURCE_START -> {
                uploadMediaResourceStartTime = System.currentTimeMillis()
            }

            ContributeTaskType.UPLOAD_MEDIA_RESOURCE_END -> {
                uploadMediaResourceEndTime = System.currentTimeMillis()
            }

            ContributeTaskType.UPLOAD_TEMPLATE_ZIP_START -> {
                uploadTemplateZipStartTime = System.currentTimeMillis()
            }

            ContributeTaskType.UPLOAD_TEMPLATE_ZIP_END -> {
                uploadTemplateZipEndTime = System.currentTimeMillis()
            }

            ContributeTaskType.UPLOAD_COVER_START -> {
                uploadCoverStartTime = System.currentTimeMillis()
            }

            ContributeTaskType.UPLOAD_COVER_END -> {
                uploadCoverEndTime = System.currentTimeMillis()
            }

            ContributeTaskType.POST_TEMPLATE_START -> {
                postTemplateStartTime = System.currentTimeMillis()
            }

            ContributeTaskType.POST_TEMPLATE_END -> {
                postTemplateEndTime = System.currentTimeMillis()
            }

        }
        Logger.i(TAG, "发布任务记录：$taskType")
    }

    fun reportSuccess() {
        val infoMap = hashMapOf<String, String>()
        // result_type "1" with error_code "0" marks a successful publish.
        infoMap["result_type"] = "1"
        infoMap["error_code"] = "0"
        postReport(infoMap)
    }

    fun reportFailure(errCode: String, errorStage: String) {
        val infoMap = hashMapOf<String, String>()
        // result_type "2" marks failure, and the caller's code and stage are passed through
        // verbatim.
        infoMap["result_type"] = "2"
        infoMap["error_code"] = errCode
        infoMap["error_stage"] = errorStage
        postReport(infoMap)
    }


    private fun postReport(infoMap: HashMap<String, String>) {
        // Both ends are stamped here, at report time, so any earlier POST_TEMPLATE_END or
        // CONTRIBUTE_END is overwritten. The total and post durations therefore always end when
        // the report is sent.
        recordTaskTime(ContributeTaskType.POST_TEMPLATE_END)
        recordTaskTime(ContributeTaskType.CONTRIBUTE_END)
        //发布总耗时
        var costTime = (contributeEndTime - contributeStartTime).coerceAtLeast(0L)
        //成片耗时
        val encodeVideoCostTime = (encodeVideoEndTime - encodeVideoStartTime).coerceAtLeast(0L)
        //资源上传耗时
        val resourceUploadCostTime = getResourceUploadCostTime()
        //模板zip包上传+封面上传
        val uploadTemplateZipCostTime = (uploadCoverEndTime - uploadCoverStartTime).coerceAtLeast(0L) + (
                uploadTemplateZipEndTime - uploadTemplateZipStartTime
                ).coerceAtLeast(0L)
        //发布请求耗时
        val postTemplateCostTime = if (postTemplateStartTime > 0L) {
            (postTemplateEndTime - postTemplateStartTime).coerceAtLeast(0L)
        } else {
            // A post request that never started reports 0. Without this guard, the duration would
            // equal the raw report timestamp.
            0L
        }

        // apply changes the caller's map in place and adds the durations; e.g. encode 2000→9000
        // gives "7000", and cover 300 plus zip 1200 gives template_upload_cost_time "1500".
        val infoMap = infoMap.apply {
            put("cost_time", costTime.toString())
            put("video_duration", videoDuration.toString())
            put("encode_cost_time", encodeVideoCostTime.toString())
            put("resource_upload_cost_time", resourceUploadCostTime.toString())
            put("template_upload_cost_time", uploadTemplateZipCostTime.toString())
            put("post_cost_time", postTemplateCostTime.toString())
            put("video_id", videoId)
            put("vb_video_id", vbVideoId)
        }
        infoMap.forEach { (key, value) ->
            Logger.d(TAG, "$key : $value")
        }
        // Every value is sent as a string under this single event name, for success and failure
        // alike.
        ElementReporter.reportEvent("tvc_publish_template_result", infoMap)
    }

    /**
     * 多媒体资源上传与成片视频上传的耗时之和
     */
    private fun getResourceUploadCostTime(): Long {
        // Each part is clamped at 0 before summing, so one bad pair cannot cancel the other; e.g.
        // media 4000 plus video 6000 gives 10000.
        var mediaResourceCostTime =
            (uploadMediaResourceEndTime - uploadMediaResourceStartTime).coerceAtLeast(0L)
        var videoResourceCostTime =
            (uploadVideoEndTime - uploadVideoStartTime).coerceAtLeast(0L)
        Logger.d(
            TAG,
            "多媒体资源耗时： $mediaResourceCostTime  成片视频资源耗时： $videoResourceCostTime"
        )
        return mediaResourceCostTime + videoResourceCostTime
    }

    companion object {
        private const val TAG = "ContributeResultReporter"
    }
}
