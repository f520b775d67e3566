/*
 * Reports taps on draft-screen elements through ReportHelper, each under a fixed element name.
 * Most reports attach the draft id as "draft_id", and delete takes its parameters from a
 * ReportListener instead. The "more" report is the odd one: it wraps the id in a one-element list
 * and serializes that list with JsonUtils.
 */
package app.draft

import android.view.View
import com.tencent.videocut.report.helper.ReportHelper
import app.report7.ReportListener
import app.util.JsonUtils

object DraftOperations {
    /**
     * 上报编辑元素
     */
    fun openEdit(view: View) {
        ReportHelper.report(view, "edit")
    }

    /**
     * 上报浮层编辑元素
     */
    fun openEditFloat(view: View, draftId: String) {
        ReportHelper.report(view, "edit_float", params = mapOf("draft_id" to draftId))
    }

    /**
     * 上报更多元素
     */
    fun openMore(view: View, draftId: String) {
        val json = listOf(draftId).toReportString()
        ReportHelper.report(view, "more", params = mapOf("draft_id" to json))
    }

    /**
     * 上报删除元素
     */
    fun openDelete(view: View, provider: ReportListener) {
        ReportHelper.report(view, "delete", paramProvider = provider)
    }

    /**
     * 上报复制图标元素
     */
    fun openCopyIcon(view: View, draftId: String) {
        ReportHelper.report(view, "copy_icon", params = mapOf("draft_id" to draftId))
    }

    /**
     * 将列表转为上报用的 json 字符串，失败时返回空串
     */
    fun List<Any>.toReportString(): String {
        // If the parser returns null, the result is an empty string.
        return JsonUtils.JsonParser.toJson(this) ?: ""
    }
}
