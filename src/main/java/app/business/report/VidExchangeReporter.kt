/*
 * Sends vid exchange events under "tx_material_vid_exchange", keyed by the vid in txm_vid.
 * reportStart sends START, while reportStage1 and reportStage2Detail send COMPLETE with a
 * caller-measured cost. Stage 2 also passes the detail and the group positionally into
 * ResultModel.
 */
package app.business.report

import app.report4.ResultModel
import app.report4.appendResultModel
import app.report7.ElementReporter
import com.tencent.videocut.picker.report.EventState

object VidExchangeReporter {

    fun reportStart(vid: String) {
        reportEvent(EventState.START, vid)
    }

    fun reportStage1(cost: Long, vid: String) {
        val model = ResultModel("1", cost)
        reportComplete(model, vid)
    }

    fun reportStage2Detail(cost: Long,vid:String, dataGroup: Int, dataDetail: Int) {
        val model = ResultModel("2", cost, dataDetail, dataGroup)
        reportComplete(model, vid)
    }

    fun reportComplete(result: ResultModel, vid: String) {
        reportEvent(EventState.COMPLETE, vid, result)
    }

    /**
     * No state is kept, so a start and its completion are matched only by passing the same vid.
     */
    fun reportEvent(state: EventState, vid: String, result: ResultModel? = null) {
        val reportMap = hashMapOf(
            "event_state" to state.value.toString(),
            "txm_vid" to vid)
        reportMap.appendResultModel(result)
        ElementReporter.reportEvent("tx_material_vid_exchange", reportMap)
    }
}
