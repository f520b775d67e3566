/*
 * Sends analytics events for the transition panel and the timeline track. Each report method
 * builds a string parameter map with action_id, then hands it to a reporter together with the view
 * and an event key. Clicks go to ElementReporter and exposures go to ViewReporter. Several click
 * reports also pass a ReportListener whose getParam reads the current selected index, or the
 * selection's num, categoryId and materialId, from TransitionPanelViewModel. flushReports only
 * forwards to ElementReporter.flush.
 */
package app.edit.player.mapping

import android.view.View
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackTransitionView
import com.tencent.videocut.module.edit.main.transition.TransitionPanelViewModel
import app.report7.ElementReporter
import app.report7.ReportListener
import app.normerel.report.ViewReporter

object TransitionReporter {

    /**
     * Value every report method sends as action_id; reportTrackTransition writes the same literal
     * inline instead of this constant.
     */
    const val ACTION_ID = "1000001"

    fun flushReports() {
        ElementReporter.flush()
    }

    //轨道上转场按钮的上报，num为该转场按钮的index
    fun reportTrackTransition(view: VideoTrackTransitionView) {
        // num is the track button's own index, supplied through the listener rather than the fixed
        // map.
        val currentParams= mapOf("action_id" to "1000001")
        object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return mapOf("num" to view.index.toString())
            }
        }.apply {
            ElementReporter.report(
                view,
                "video_cut_trans",
                "",
                currentParams,
                listener = this
            )
        }
    }

    //曝光转场分类点
    fun reportTabExposure(view: View,tabId: String, viewModel: TransitionPanelViewModel){
        // LinkedHashMap keeps the parameters in insertion order; num is the panel's selected index
        // at exposure time.
        val currentParams: MutableMap<String, String> = LinkedHashMap()
        currentParams["trans_cate_id"] = tabId
        currentParams["num"] = viewModel.getCurrentSelectIndex().toString()
        currentParams["action_id"] = ACTION_ID
        ViewReporter.report(view, "video_cut_trans_cateid", currentParams)
    }

    //全部生效点击，需要选定item信息
    fun reportAllClick(view: View, viewModel: TransitionPanelViewModel) {
        val currentParams= mapOf("action_id" to ACTION_ID)
        val listener= object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return viewModel.getSelection().run {
                    mapOf(
                        "num" to num.toString(),
                        "trans_cate_id" to categoryId,
                        "trans_id" to materialId,
                    )
                }
            }
        }
        // getParam is called once here to take trans_id as the element id. The same listener is
        // also handed over, so the selection is read from the view model again whenever the
        // reporter calls it.
        ElementReporter.report(
            view,
            "video_cut_trans_all",
            listener.getParam()["trans_id"].toString(),
            currentParams,
            listener = listener )
    }

    //确定按钮点击
    fun reportSureClick(view: View, viewModel: TransitionPanelViewModel) {
        val currentParams= mapOf("action_id" to ACTION_ID)
        val listener=  object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return viewModel.getSelection().run {
                    mapOf(
                        "num" to num.toString(),
                        "trans_cate_id" to categoryId,
                        "trans_id" to materialId,
                    )
                }
            }
        }
        // Same pattern as reportAllClick, under the confirm event key.
        ElementReporter.report(
            view,
            "video_cut_trans_sure",
            listener.getParam()["trans_id"].toString(),
            currentParams,
            listener = listener
        )
    }

    //无转场点击
    fun reportNoneClick(view: View, viewModel: TransitionPanelViewModel){
        val currentParams= mapOf("action_id" to ACTION_ID)
        object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return mapOf(
                    "num" to viewModel.getCurrentSelectIndex().toString(),
                )
            }
        }.apply {
            // No element id is passed; only the current selected index is added through the
            // listener.
            ElementReporter.report(
                view,
                "video_cut_trans_none",
                "",
                currentParams,
                listener = this)
        }
    }

    //分类点击
    fun reportTabClick(view: View,tabId: String, viewModel: TransitionPanelViewModel){
        // The tab id travels both as trans_cate_id here and as the element id below.
        val currentParams= mapOf(
            "action_id" to ACTION_ID,
            "trans_cate_id" to tabId,
        )
        object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return  mapOf(
                    "num" to viewModel.getCurrentSelectIndex().toString(),
                )
            }
        }.apply {
            ElementReporter.report(
                view,
                "video_cut_trans_cateid",
                tabId,
                currentParams,
                listener = this )
        }
    }

    //转场曝光统计
    fun reportTransitionShow(view: View,index:Int){
        // The index comes from the caller, not from the view model.
        ViewReporter.report(view, "video_cut_trans", mapOf("action_id" to ACTION_ID, "num" to index.toString()))
    }

    //转场特效点击
    fun reportTransitionClick(view: View, index: Int, tabId: String, transitionId: String) {
        val currentParams= mapOf(
            "num" to index.toString(),
            "action_id" to ACTION_ID,
            "trans_cate_id" to tabId,
            "trans_id" to transitionId,
        )
        // No listener is passed: every parameter, including the transition id also used as element
        // id, is fixed at call time.
        ElementReporter.report(
            view,
            "video_cut_trans_transid",
            transitionId,
            currentParams,
        )
    }
}
