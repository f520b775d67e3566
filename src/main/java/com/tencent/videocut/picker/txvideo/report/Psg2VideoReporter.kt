/*
 * Sends click and exposure reports tied to views, and view-less events, through ReportHelper for
 * the text-to-video picker flow. It also keeps four start timestamps from
 * SystemClock.elapsedRealtime that all calls share. A mark method, or reportGenerateVideoProgress,
 * sets one timestamp, and the matching result report subtracts it to fill cost_time. Because this
 * is a singleton, a later mark overwrites the earlier start.
 */
package com.tencent.videocut.picker.txvideo.report

import android.os.SystemClock
import android.view.View

import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.videocut.report.core.ReportParamProvider

object Psg2VideoReporter {

    /**
     * Start of the extract step, set by markExtractStart and read by reportExtractResult; it stays
     * 0 until first marked.
     */
    private var extractStartTime = 0L

    /**
     * Start of generation, set by markGenerateStart and read by reportGenerateVideoResult.
     */
    private var generateStartTime = 0L

    /**
     * Set only by reportGenerateVideoProgress and read by CostTimeParamProvider.
     */
    private var progressStartTime = 0L

    /**
     * Start of the download, set by markDownloadStart and read by reportDownloadVideoResult.
     */
    private var downloadStartTime = 0L

    // Adds the time elapsed since the progress loading was reported
    private object CostTimeParamProvider : ReportParamProvider {
        /**
         * The difference is computed on each call rather than captured once, so it reflects the
         * moment getParam actually runs.
         */
        override fun getParam(): Map<String, Any> {
            return mutableMapOf("cost_time" to (SystemClock.elapsedRealtime() - progressStartTime).toString())
        }

    }

    fun reportChooseIpTips(view: View) {
        ReportHelper.report(view = view, elementId = "choose_ip_tips")
    }

    fun reportMovieArticle(view: View) {
        ReportHelper.report(view = view, elementId = "movie_article")
    }

    fun reportGossipArticle(view: View) {
        ReportHelper.report(view = view, elementId = "gossip_article")
    }

    fun reportExtractLinkBox(view: View) {
        ReportHelper.report(view = view, elementId = "extract_link_box")
    }

    fun reportExtractLinkBoxExposure(view: View) {
        ReportHelper.reportExposure(view = view, elementId = "extract_link_box")
    }

    /**
     * A successful preview is sent as result_code "1" and a failed one as "0".
     */
    fun reportPreview(view: View, success: Boolean) {
        ReportHelper.report(view = view, elementId = "preview", params = mapOf("result_code" to if (success) "1" else "0"))
    }

    fun reportExtractLinkButton(view: View) {
        ReportHelper.report(view = view, elementId = "extract_link_button")
    }

    fun reportGenerateFailCancel(view: View) {
        // Several dialog buttons share the elementId "button" and are told apart only by the title
        // string.
        ReportHelper.report(view = view, elementId = "button", params = mapOf("title" to "generate_video_fail_dialog—cancel", "result_code" to "0"))
    }

    fun reportGenerateFailDialog(view: View) {
        ReportHelper.reportExposure(view = view, elementId = "dialog", params = mapOf("title" to "generate_video_fail_dialog"))
    }

    fun reportGenerateFailRetry(view: View) {
        ReportHelper.report(view = view, elementId = "button", params = mapOf("title" to "generate_video_fail_dialog—retry", "result_code" to "0"))
    }

    fun reportSearchBox(view: View) {
        ReportHelper.report(view = view, elementId = "search_box")
    }

    fun reportWordsLimitContinue(view: View) {
        ReportHelper.report(view = view, elementId = "button", params = mapOf("title" to "words_limit_dialog—continue_btn", "result_code" to "0"))
    }

    fun reportWordsLimitDialog(view: View) {
        ReportHelper.reportExposure(view = view, elementId = "dialog", params = mapOf("title" to "words_limit_dialog"))
    }

    fun reportWordsLimitReturn(view: View) {
        ReportHelper.report(view = view, elementId = "button", params = mapOf("title" to "words_limit_dialog—return_btn", "result_code" to "0"))
    }

    /**
     * Must run before reportExtractResult, or cost_time is measured from 0; for example, with
     * elapsedRealtime at 50000 it reports 50000.
     */
    fun markExtractStart() {
        extractStartTime = SystemClock.elapsedRealtime()
    }

    fun markGenerateStart() {
        generateStartTime = SystemClock.elapsedRealtime()
    }

    fun markDownloadStart() {
        downloadStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * For example, a mark at 1000 ms and a report at 3500 ms give cost_time "2500".
     */
    fun reportExtractResult(status: Status) {
        ReportHelper.reportEvent(
            eventId = "extract_result", params = mutableMapOf(
                "status" to status.reportValue.toString(),
                "cost_time" to (SystemClock.elapsedRealtime() - extractStartTime).toString(),
            )
        )
    }

    fun reportGenerateVideoProgress(view: View, articleType: String) {
        // The timestamp is set before the report, so the provider measures from this call.
        progressStartTime = SystemClock.elapsedRealtime()
        ReportHelper.report(
            view = view, elementId = "generate_video_progress_loading",
            params = mapOf("article_type" to articleType),
            paramProvider = CostTimeParamProvider,
        )
    }

    /**
     * Extra parameters come entirely from the caller's provider; nothing is added here.
     */
    fun reportGenerateVideo(view: View, provider: ReportParamProvider) {
        ReportHelper.report(view = view, elementId = "generate_video", paramProvider = provider)
    }

    fun reportChooseIp(view: View) {
        ReportHelper.report(view = view, elementId = "choose_ip")
    }

    fun reportHotIpList(view: View, cid: String, lid: String) {
        // identifier is a plain join with no separator, e.g. cid "12" and lid "3" give "123".
        ReportHelper.report(
            view = view, elementId = "hot_ip_list",
            params = mapOf("cid" to cid, "lid" to lid),
            identifier = cid + lid,
        )
    }

    /**
     * errorCode defaults to an empty string, which suits success reports that have no code.
     */
    fun reportGenerateVideoResult(status: Status, errorCode: String = "", articleType: String) {
        ReportHelper.reportEvent(
            eventId = "generate_video_result", params = mutableMapOf(
                "status" to status.reportValue.toString(),
                "error_code" to errorCode,
                "cost_time" to (SystemClock.elapsedRealtime() - generateStartTime).toString(),
                "article_type" to articleType,
            )
        )
    }

    /**
     * cost_time uses downloadStartTime, so markDownloadStart should precede this call.
     */
    fun reportDownloadVideoResult(status: Status, errorType: String, errorCode: String, articleType: String) {
        ReportHelper.reportEvent(
            eventId = "download_video_result", params = mutableMapOf(
                "status" to status.reportValue.toString(),
                "error_type" to errorType,
                "error_code" to errorCode,
                "cost_time" to (SystemClock.elapsedRealtime() - downloadStartTime).toString(),
                "article_type" to articleType
            )
        )
    }

    /**
     * reportValue is the integer sent as "status": FAIL becomes "0" and SUCCESS becomes "1".
     */
    enum class Status(val reportValue: Int) {
        FAIL(0),
        SUCCESS(1),
    }
}
