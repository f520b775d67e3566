package app.text.report

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener as ReportParamsProvider
import app.normerel.report.ViewReporter

object TextModeTracker {

    /**
     * 上报文字模板分类(曝光)
     */
    fun reportTextModeCateNum(view: View, paramsCateId: String, num: String) {
        // num is sent as given, unlike reportTextModeNum, which adds one to its index.
        ViewReporter.report(
            view = view, element = "text_mode_cateid",
            params = LinkedHashMap<String, String>().apply {
                put("action_id", "1000001")
                put("text_mode_cate_id", paramsCateId)
                put("num", num)
            }
        )
    }


    /** 文字模板分类 元素上报(曝光) */
    fun reportElementView(view: View, elementId: String) {
        ViewReporter.report(
            view = view, element = elementId,
            params = LinkedHashMap<String, String>().apply {
                put("action_id", "1000001")
            }
        )
    }

    /**
     * 文字模板分类 元素上报(曝光)
     */
    fun reportElementClick(view: View, elementId: String) {
        ViewReporter.report(
            view = view, element = elementId,
            params = LinkedHashMap<String, String>().apply {
                put("action_id", "1000001")
            }
        )
    }

    fun reportElementWithIdentifier(view: View, elementId: String, identifier: String = "") {
        ElementReporter.report(
            view = view, element = elementId, identifier = identifier, params = mapOf("action_id" to "1000001")
        )
    }

    fun reportElementAndFlush(view: View, elementId: String) {
        ElementReporter.report(
            view = view, element = elementId, params = LinkedHashMap<String, String?>().apply {
                put("action_id", "1000001")
            }
        )

        ElementReporter.flush()
    }

    /**
     * mapOf keeps the last value for a repeated key, so a paramsKey of "action_id" replaces the
     * fixed action id.
     */
    fun reportElementWithParam(
        view: View, elementId: String, paramsKey: String, paramsValue: String, identifier: String
    ) {
        ElementReporter.report(
            view = view, element = elementId, identifier = identifier, params = mapOf("action_id" to "1000001", paramsKey to paramsValue)
        )
    }


    /**
     * A null view skips the report entirely; nothing is queued or flushed.
     */
    fun reportElementProvider(view: View?, elementId: String, provider: ReportParamsProvider) {
        view?.let { ElementReporter.report(view = view, element = elementId, listener = provider) }
    }

    /**
     * i is a zero-based index; num is one-based, so i = 0 reports "1". The report is flushed right
     * away.
     */
    fun reportTextModeNum(view: View, paramsCateId: String, i: Int) {
        val params = LinkedHashMap<String, String?>().apply {
            put("action_id", "1000001")
            put("text_mode_cate_id", paramsCateId)
            put("num", (i + 1).toString())
        }

        ElementReporter.report(params = params, view = view, element = "text_mode_cateid")
        ElementReporter.flush()
    }

    /**
     * The category id doubles as the identifier; num is one-based, so num = 4 reports "5".
     */
    fun reportTextModeId(view: View, textModeId: String, num: Int, textModeCateId: String) {
        ElementReporter.report(
            view = view,
            element = "text_mode_id",
            identifier = textModeCateId,
            params = mapOf(
                "action_id" to "1000001",
                "text_mode_cate_id" to textModeCateId,
                "num" to (num + 1).toString(),
                "text_mode_id" to textModeId
            )
        )
    }

    fun reportElementFlush(view: View, elementId: String) {
        ElementReporter.report(
            view = view, element = elementId, params = LinkedHashMap<String, String?>().apply {
                put("action_id", "1000001")
            }
        )

        ElementReporter.flush()
    }
}
