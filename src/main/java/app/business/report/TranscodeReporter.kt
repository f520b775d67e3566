/*
 * Sends transcode events for one video under "tx_material_vid_transcode". Every event carries
 * event_state and the material type's value, plus the fields appendCommonVideoModel adds from the
 * video info. reportStart sends START with no result. Each stage method wraps a caller-measured
 * cost in a ResultModel with stage code "1", "2" or "3" and sends it through reportComplete as a
 * COMPLETE event. Nothing is stored between calls, so a start and its completion are linked only
 * by the video info the caller passes again.
 */
package app.business.report

import app.report4.ResultModel
import app.report4.VideoCommonModel
import app.report4.appendCommonVideoModel
import app.report4.appendResultModel
import app.report7.ElementReporter
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.report.EventState

object TranscodeReporter {

    fun reportStart(type: MaterialType, videoInfo: VideoCommonModel) {
        reportEvent(EventState.START, type, videoInfo)
    }

    fun reportStage1(cost: Long, type: MaterialType, videoInfo: VideoCommonModel) {
        val model = ResultModel("1", cost)
        reportComplete(model, type, videoInfo)
    }

    fun reportStage2(cost: Long, dataGroup: Int, type: MaterialType, videoInfo: VideoCommonModel) {
        // The dataGroup argument is sent as the result's error code. VidExchangeReporter sends
        // group and detail separately.
        val model = ResultModel("2", cost, errorCode = dataGroup)
        reportComplete(model, type, videoInfo)
    }

    fun reportStage3(cost: Long, type: MaterialType, videoInfo: VideoCommonModel) {
        val model = ResultModel("3", cost)
        reportComplete(model, type, videoInfo)
    }

    fun reportComplete(result: ResultModel, type: MaterialType, videoInfo: VideoCommonModel) {
        reportEvent(EventState.COMPLETE, type, videoInfo, result)
    }

    fun reportEvent(state: EventState, type: MaterialType, videoInfo: VideoCommonModel, result: ResultModel? = null) {
        val reportMap = hashMapOf(
            "event_state" to state.value.toString(),
            "material_type" to type.value.toString()
        )
        reportMap.appendCommonVideoModel(videoInfo)
        reportMap.appendResultModel(result)
        ElementReporter.reportEvent("tx_material_vid_transcode", reportMap)
    }
}
