/*
 * Sends export-screen analytics through ElementReporter: three view-bound element reports, each
 * pairing an action id with the template id as mode_id, plus one view-independent event report.
 * The calls keep no state and may come in any order.
 */
package app.template.export

import android.view.View
import app.report7.ElementReporter

/**
 * 导出相关的数据上报逻辑封装
 */
object ExportTracker {

    /**
     * 返回上报
     */
    fun reportBack(view: View, templateId: String) {
        val params = mapOf(
            "action_id" to "1000002",
            "mode_id" to templateId,
        )
        ElementReporter.report(view, element = "back", params = params)
    }

    /**
     * 完成上报
     */
    fun reportExportFinish(view: View, templateId: String) {
        val params = mapOf(
            "action_id" to "1000002",
            "mode_id" to templateId,
        )
        ElementReporter.report(view, element = "mode_export_finish", params = params)
    }

    /**
     * 发送分享、保存上报
     */
    fun reportExportShare(view:View,actionId:String,templateId: String) {
        // Unlike back and finish, the action id comes from the caller, so this one element name
        // can carry different actions.
        val params = mapOf(
            "action_id" to actionId,
            "mode_id" to templateId,
        )
        ElementReporter.report(view, element = "mode_export_share", params = params)
    }

    fun reportExportEvent(eventParams: Map<String, String>) {
        // 上报导出事件
        ElementReporter.reportEvent("video_export", eventParams)
    }

}
