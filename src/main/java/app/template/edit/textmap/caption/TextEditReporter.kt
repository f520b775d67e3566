/*
 * Turns text-editing interactions into analytics events. Each method tags a View with an element
 * id and a parameter map, sending it either through the reportView extension or through
 * ElementReporter.report. Most events carry action_id 1000001, and those tied to a template mode
 * also carry mode_id. No state is kept between calls, so the methods can be called in any order.
 */
package app.template.edit.textmap.caption

import android.view.View
import com.tencent.videocut.model.StickerModel
import app.report7.ElementReporter
import app.report7.ReportListener
import app.video.editor.report.core.reportView

object TextEditReporter {
    // 单个文本选择
    fun reportTextEdit(view: View?, modeId: String) {
        // With a null view the safe call skips reporting entirely.
        view?.reportView(
            "mode_text_edit",
            mutableMapOf("mode_id" to modeId, "action_id" to "1000001")
        )
    }

    // 单个文本content点击
    fun reportTextContent(view: View, modeId: String, captionInfo: StickerModel.CaptionInfo?) {
        // A null captionInfo gives a null source and falls to the else branch, so only a
        // VIDEO-sourced caption gets the video element id.
        val elementId = when (captionInfo?.source) {
            StickerModel.CaptionSource.VIDEO -> "mode_text_video_content"
            else -> "mode_text_content"
        }
        ElementReporter.report(
            view,
            element = elementId,
            params = mapOf("action_id" to "1000001", "mode_id" to modeId)
        )
    }

    fun reportElement(view: View, modeId: String, elementId: String) {
        ElementReporter.report(
            view,
            element = elementId,
            params = mapOf("action_id" to "1000001", "mode_id" to modeId),
        )
    }


    // 编辑入口
    fun reportEditMode(
        view: View,
        modeId: String,
        identifier: String,
        layers: Boolean,
        captionInfo: StickerModel.CaptionInfo?
    ) {
        val paramsMap = mutableMapOf("mode_id" to modeId, "action_id" to "1000001")
        val elementId = when (captionInfo?.source) {
            StickerModel.CaptionSource.VIDEO -> "mode_text_video_edit"
            else -> "mode_text_edit"
        }
        // The layers flag is passed as isClick, and identifier is passed through unchanged.
        ElementReporter.report(
            view,
            element = elementId,
            isClick = layers,
            identifier = identifier,
            params = paramsMap
        )
    }

    //编辑框
    fun reportTextBox(view: View, listener: ReportListener?) {
        ElementReporter.report(view, element = "mode_text_box", listener = listener)
    }

    // 确认
    fun reportEditSure(view: View, listener: ReportListener?) {
        ElementReporter.report(
            view,
            element = "mode_text_edit_sure",
            params = mutableMapOf("action_id" to "1000001"),
            listener = listener
        )
    }

    // 设置文字
    fun reportEditInputBox(view: View, listener: ReportListener?) {
        // isClick is passed as false here, while reportEditSure does not pass it at all.
        ElementReporter.report(
            view,
            element = "mode_text_edit_inputbox",
            params = mutableMapOf("action_id" to "1000001"),
            isClick = false,
            listener = listener
        )
    }

    /**
     * Same parameters as reportElement, but sent through the reportView extension instead of
     * ElementReporter.
     */
    fun reportElementClick(view: View, modeId: String, elementId: String) {
        view.reportView(
            eid = elementId,
            params = mutableMapOf("action_id" to "1000001", "mode_id" to modeId)
        )
    }
}
