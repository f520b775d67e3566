/*
 * Wraps ElementReporter and ViewReporter calls for template page exposure and click analytics,
 * supplying fixed element ids and action_id values. Exposure helpers go through ElementReporter,
 * passing an identifier and an optional listener. Category, sub-category and collect clicks go
 * through ViewReporter, with their ids placed in the parameter map. Each method is a single
 * stateless call, except share dialog exposure, which binds the dialog page first.
 */
package app.analytics

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener
import app.normerel.report.ViewReporter
import com.tencent.videocut.module.community.dialog.TemplateShareDialog

object TemplateReporter {

    /**
     * 模板-分类 曝光上报
     */
    fun reportCategoryExpose(view: View, identifier: String, listener: ReportListener?) {
        // isClick = false marks this as exposure; the click counterpart reportCategoryClick sends
        // the category id through ViewReporter instead.
        ElementReporter.report(
            view, "mode_cateid",
            identifier = identifier,
            params = mapOf("action_id" to "1000001"),
            isClick = false,
            listener = listener
        )
    }

    /**
     * 模板-分类 点击上报
     */
    fun reportCategoryClick(view: View, categoryId: String) {
        ViewReporter.report(
            view, "mode_cateid",
            mapOf(
                "mode_cate_id" to categoryId,
                "action_id" to "1000001"
            )
        )
    }

    /**
     * 模板-草稿箱 点击上报
     */
    fun reportDraftClick(view: View) {
        // Only the view, element id and action_id are passed; identifier, isClick and listener
        // take ElementReporter's defaults.
        ElementReporter.report(
            view, "mode_draft_btn",
            params = mapOf("action_id" to "1000001"),
        )
    }

    /**
     * 模板-封面 曝光上报
     */
    fun reportCoverExpose(view: View, identifier: String, listener: ReportListener?) {
        // Unlike category exposure, isClick is not passed, so ElementReporter's default applies.
        ElementReporter.report(
            view, "mode_cover",
            identifier = identifier,
            params = mapOf("action_id" to "1000002"),
            listener = listener
        )
    }

    /**
     * 通用 曝光/点击上报
     * @param isClick true=点击, false=曝光
     */
    fun reportElementExpose(
        view: View,
        elementId: String,
        actionId: String,
        isClick: Boolean,
        listener: ReportListener?
    ) {
        ElementReporter.report(
            view, elementId,
            params = mapOf("action_id" to actionId),
            isClick = isClick,
            listener = listener
        )
    }

    /**
     * 收藏动作上报
     * @param isCollect true=收藏, false=取消收藏
     */
    fun reportCollectClick(view: View, templateId: String, isCollect: Boolean) {
        // Picks action_id from isCollect and sends templateId as mode_id.
        ViewReporter.report(
            view, "mode_collect",
            mapOf(
                "mode_id" to templateId,
                "action_id" to if (isCollect)
                    "1009001"
                else
                    "1009002"
            )
        )
    }

    /**
     * 模板-使用 曝光上报
     */
    fun reportUseExpose(view: View, listener: ReportListener?) {
        ElementReporter.report(
            view, "mode_use",
            params = mapOf("action_id" to "1000002"),
            listener = listener
        )
    }

    /**
     * 模板-子分类 曝光上报
     */
    fun reportSubCategoryExpose(view: View, identifier: String, listener: ReportListener?) {
        ElementReporter.report(
            view, "mode_sub_cateid",
            identifier = identifier,
            params = mapOf("action_id" to "1000001"),
            isClick = false,
            listener = listener
        )
    }

    /**
     * Sends both the sub-category id and its parent category id along with the fixed action_id.
     */
    fun reportSubCategoryClick(view: View, categoryId: String, subCategoryId: String) {
        ViewReporter.report(
            view, "mode_sub_cateid",
            mapOf(
                "mode_sub_cate_id" to subCategoryId,
                "mode_cate_id" to categoryId,
                "action_id" to "1000001"
            )
        )
    }

    /**
     * Binds the dialog page before reporting exposure on its root view; unlike the other helpers,
     * no params map is passed.
     */
    fun reportShareDialogExpose(dialog: TemplateShareDialog, listener: ReportListener?) {
        ElementReporter.bindDialogPage(dialog)
        ElementReporter.report(
            dialog.getRoot(), "mode_share_float",
            isClick = false,
            listener = listener
        )
    }

    /**
     * The caller supplies actionId, so one helper covers every share action under the mode_share
     * element.
     */
    fun reportShareClick(view: View, identifier: String, actionId: String, listener: ReportListener?) {
        ElementReporter.report(
            view, "mode_share",
            identifier = identifier,
            params = mapOf("action_id" to actionId),
            listener = listener
        )
    }
}
