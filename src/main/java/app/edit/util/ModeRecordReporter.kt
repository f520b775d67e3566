/*
 * Reports a view as the mode record button element, sending the given template ID as the mode_id
 * parameter through ElementReporter.
 */
package app.edit.util

import android.view.View
import app.report7.ElementReporter

/**
 * 模板录制入口上报工具
 */
object ModeRecordReporter {
    /**
     * 上报模板录制入口按钮元素
     *
     * @param view 录制入口按钮 View
     * @param templateId 当前模板 ID
     */
    fun reportModeRecordClick(
        view: View,
        templateId: String,
    ) {
        ElementReporter.report(
            view = view,
            element = "mode_record_button",
            params =
                hashMapOf(
                    "mode_id" to templateId,
                ),
        )
    }
}
