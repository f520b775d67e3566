/*
 * Every method passes a view, an element id and, where it has them, an id and a map of string
 * params to ReportHelper, and keeps no state of its own. The methods that take a nullable view do
 * nothing when the view is null. The tab methods fix the element to "tab" and send the tab id as
 * the id, while the item methods take the element from the caller or fix it to "material_item".
 */
package shared.core.app.material.helper.report

import android.view.View
import app.report7.ReportListener
import com.tencent.videocut.report.helper.ReportHelper

/**
 * Binds the element reports of material panels' tabs and items (text fonts, styles, templates):
 * each call names the view's element and the params that its exposure and clicks carry.
 */
object TabStyleHelper {

    /**
     * Sends only the element id, with no id or params; applySelectedTabStyle and
     * bindTabReportElement come down to this same call.
     */
    fun applyTabStyle(view: View?, elementId: String) {
        view?.let { ReportHelper.report(it, elementId) }
    }

    /**
     * Makes the same call as applyTabStyle, so a selected tab is reported with exactly the element
     * id it is given.
     */
    fun applySelectedTabStyle(view: View?, elementId: String) = applyTabStyle(view, elementId)

    /**
     * When position is left at its default, the map still carries a "position" key, with an empty
     * string as its value.
     */
    fun reportTabClick(view: View?, tabId: String, position: String = "") {
        view?.let { ReportHelper.report(it, "tab", tabId, mapOf("tab_id" to tabId, "position" to position)) }
    }

    /**
     * The Int position is turned into text, so 3 is sent as "3" and both tab methods carry only
     * string params.
     */
    fun reportTabExpose(view: View?, tabId: String, position: Int) {
        view?.let { ReportHelper.reportExposure(it, "tab", tabId, mapOf("tab_id" to tabId, "position" to position.toString())) }
    }

    fun bindTabReportElement(view: View?, elementId: String) = applyTabStyle(view, elementId)

    /**
     * The params come from the provider, passed under the named argument paramProvider, rather
     * than from a fixed map.
     */
    fun bindReportElement(view: View, elementId: String, provider: ReportListener) {
        ReportHelper.report(view, elementId, paramProvider = provider)
    }

    fun setElementInfo(itemView: View, elementId: String, resId: String) {
        ReportHelper.report(itemView, elementId, resId, mapOf("res_id" to resId))
    }

    /**
     * resId goes in twice: once as the id, and once in the map under "res_id" next to the sub
     * element type and the trace id.
     */
    fun setElementInfoWithParams(itemView: View, elementId: String, subElementType: String, resId: String, traceId: String) {
        ReportHelper.report(
            itemView, elementId, resId,
            mapOf("sub_element_type" to subElementType, "res_id" to resId, "trace_id" to traceId)
        )
    }

    /** An item whose element id is [selected] while chosen and [unselected] otherwise. */
    fun updateTab(itemView: View, selected: String, unselected: String, itemName: String = "", categoryId: String = "") {
        // The element id follows the view's selected flag at the time of the call, so with
        // selected "a", unselected "b" and isSelected true, "a" is sent.
        val elementId = if (itemView.isSelected) selected else unselected
        ReportHelper.report(itemView, elementId, itemName, mapOf("item_name" to itemName, "category_id" to categoryId))
    }

    /**
     * isCollected becomes "1" or "0", and index 2 becomes position "2".
     */
    fun bindItem(view: View, materialId: String, index: Int, categoryId: String, isCollected: Boolean) {
        ReportHelper.report(
            view, "material_item", materialId,
            mapOf(
                "material_id" to materialId, "position" to index.toString(),
                "category_id" to categoryId, "is_collected" to (if (isCollected) "1" else "0")
            )
        )
    }
}
