/*
 * Reports template page clicks through ElementReporter, and each event carries the template id as
 * mode_id.
 */
package app.report4

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener

object TemplateReporter{
    /**
     * 下一步点击上报
     */
    fun reportNext(view: View, templateId: String, provider: ReportListener){
        // Like back, next uses action_id 1000002, and it also hands the ReportListener to the
        // reporter.
        ElementReporter.report(view, "next",
            params = mapOf("action_id" to "1000002", "mode_id" to templateId),listener = provider)
    }

    /**
     * 模板匹配toast的取消下载坑位上报
     */
    fun reportImportDownloadCancel(view: View, templateId: String) {
        // The cancel button is the only event here sent with action_id 1000001.
        ElementReporter.report(view, "import_download_cancel",
            params = mapOf("action_id" to "1000001", "mode_id" to templateId))
    }


    /**
     * 返回按钮的坑位上报
     */
    fun reportBack(view: View, templateId: String) {
        ElementReporter.report(view, "back",
            params = mapOf("action_id" to "1000002", "mode_id" to templateId))
    }
}
