/*
 * Sends analytics events for the material pages, and each method names one UI element and passes
 * its parameters. Tab, sub-tab, three-tab, material and next-step clicks go through
 * ViewReporter.report. Module, search and tab reports go through ElementReporter.report, and
 * reportMaterial and reportChooseToast use ElementReporter.reportElement with exposure turned off.
 * Most calls carry an action_id of 1000001 or 1000002, and index arguments are sent as strings.
 */
package app.material.ui

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener
import app.normerel.report.ViewReporter

object HotMaterialReporter {
    /**
     * Sends the same element and params as reportSubTab, but through ViewReporter rather than
     * ElementReporter, and an index of 2 is sent as "2".
     */
    fun reportSubTabClick(view: View, subTabId: String, i: Int) {
        ViewReporter.report(
            view = view,
            element = "sub_tab",
            params = mapOf("action_id" to "1000001", "sub_tab_id" to subTabId, "sub_tab_idx" to i.toString())
        )
    }

    /**
     * The identifier joins cid and lid with no separator, so cid "1" with lid "23" and cid "12"
     * with lid "3" both give "123".
     */
    fun reportRecommend(view: View, cid: String, lid: String) {
        ElementReporter.report(
            view = view,
            element = "recommend_mod",
            identifier = cid+lid,
            params =  mapOf("action_id" to "1000002","cid" to cid,"lid" to lid),
        )
    }

    /**
     * Sends the same element and params as reportThreeTab, but through ViewReporter.
     */
    fun reportThreeTabClick(view: View, threeTabId: String, i: Int) {
        ViewReporter.report(
            view = view,
            element = "three_tab",
            params = mapOf("action_id" to "1000001", "three_tab_id" to threeTabId, "three_tab_idx" to i.toString())
        )
    }

    /**
     * Unlike reportRecommend, it passes no identifier.
     */
    fun reportSearchResultIp(view: View, cid: String, lid: String) {
        ElementReporter.report(
            view = view,
            element = "search_result_ip",
            params =  mutableMapOf("action_id" to "1000002","cid" to cid,"lid" to lid),
        )
    }

    /**
     * Goes through ViewReporter, while reportMaterial sends the same params through reportElement
     * with exposure off and vid as its identifier.
     */
    fun reportMaterialClick(view: View, vid: String, status: String) {
        ViewReporter.report(
            view = view,
            element = "material",
            params = mapOf("action_id" to "1000001", "vid" to vid, "status" to status)
        )
    }

    fun reportTabClick(view: View, tabId: String, i: Int) {
        ViewReporter.report(
            view = view,
            element = "tab",
            params = mapOf("action_id" to "1000001", "tab_id" to tabId, "tab_idx" to i.toString())
        )
    }

    fun reportThreeTab(view: View, threeTabId: String, i: Int) {
        ElementReporter.report(
            view = view,
            element = "three_tab",
            params =  mapOf("action_id" to "1000001","three_tab_id" to threeTabId, "three_tab_idx" to i.toString()),
        )
    }

    /**
     * Differs from reportSearchBoxExpose only in sending an action_id.
     */
    fun reportSearchBox(view: View) {
        ElementReporter.report(
            view = view,
            element = "search_box",
            params =  mapOf("action_id" to "1000001"),
        )
    }

    fun reportSubTab(view: View, subTabId: String, i: Int) {
        ElementReporter.report(
            view = view,
            element = "sub_tab",
            params =  mapOf("action_id" to "1000001","sub_tab_id" to subTabId, "sub_tab_idx" to i.toString()),
        )
    }

    /**
     * Sends no params at all, just the element name.
     */
    fun reportSearchBoxExpose(view: View) {
        ElementReporter.report(
            view = view,
            element = "search_box",
        )
    }

    /**
     * The query word is sent as typed, under query_txt.
     */
    fun reportSearchQuery(view: View, word: String) {
        ViewReporter.report(
            view = view,
            element = "search_box",
            params = mutableMapOf("action_id" to "1000001", "query_txt" to word)
        )
    }

    /**
     * Sends the same element and params as reportTabClick, but through ElementReporter.
     */
    fun reportTab(view: View, tabId: String, i: Int) {
        ElementReporter.report(
            view = view,
            element = "tab",
            params =  mapOf("action_id" to "1000001","tab_id" to tabId, "tab_idx" to i.toString()),
        )
    }

    /**
     * Sends only the element id, with no params, and exposure is turned off.
     */
    fun reportChooseToast(view: View) {
        ElementReporter.reportElement(
            view = view,
            elementId = "choose_toast",
            needExposure = false,
        )
    }

    /**
     * vid serves both as the identifier and as a param.
     */
    fun reportHotMaterial(view: View, vid: String, status: String) {
        ElementReporter.report(
            view = view,
            element = "hot_material_mod",
            identifier = vid,
            params =  mapOf("action_id" to "1000002","vid" to vid,"status" to status),
        )
    }

    /**
     * Builds the identifier the same way as reportRecommend, by joining cid and lid.
     */
    fun reportHotPlay(view: View, cid: String, lid: String) {
        ElementReporter.report(
            view = view,
            element = "hot_play_mod",
            identifier = cid+lid,
            params =  mapOf("action_id" to "1000002","cid" to cid,"lid" to lid),
        )
    }

    /**
     * tab_id is empty for index 0 and "material" for any other index, so i = 1 gives tab_id
     * "material" and tab_idx "1", and the title is always next_stp.
     */
    fun reportNextTab(view: View, i: Int) {
        ViewReporter.report(
            view = view,
            element = "tab",
            params = mutableMapOf("action_id" to "1000001", "title" to "next_stp", "tab_id" to  if (i==0) "" else "material" , "tab_idx" to i.toString())
        )
    }

    /**
     * Forwards the listener only, with no params map.
     */
    fun reportButton(view: View, listener: ReportListener?) {
        ElementReporter.report(
            view = view,
            element = "button",
            listener = listener
        )
    }

    /**
     * Sends only the title, with no action_id.
     */
    fun reportButtonTitle(view: View, title: String) {
        ElementReporter.report(
            view = view,
            element = "button",
            params =  mapOf("title" to title),
        )
    }

    fun reportMaterial(view: View, vid: String, status: String) {
        ElementReporter.reportElement(
            view = view,
            elementId = "material",
            identifier = vid,
            params =  mapOf("action_id" to "1000001","vid" to vid,"status" to status),
            needExposure = false,
        )
    }

    /**
     * The word goes under associate_txt, with action_id 1000002.
     */
    fun reportSearchAssociate(view: View, word: String) {
        ElementReporter.report(
            view = view,
            element = "search_asso_query",
            params =  mutableMapOf("action_id" to "1000002","associate_txt" to word),
        )
    }
    /**
     * Both lists are sent through List.toString, so a list holding "a" and "b" becomes "[a, b]".
     */
    fun reportNextStep(view: View, vidList: List<String>, materialSourceList: List<String>) {
        ViewReporter.report(
            view = view,
            element = "button",
            params = mutableMapOf("action_id" to "1000002", "title" to "next_stp", "vid" to vidList.toString(), "material_source" to materialSourceList.toString() )
        )
    }

}
