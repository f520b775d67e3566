/*
 * Sends tx_material_vid_download events built from video models. reportStart sends a START state
 * with a fresh VideoCommonModel. The begin, progress and finish helpers wrap the cost time in a
 * ResultModel with result type "1", "2" or "3" and send it as COMPLETE.
 */
package app.download.report

import app.report4.ResultModel
import app.report4.VideoBusinessModel
import app.report4.VideoCommonModel
import app.report4.VideoModel
import app.report4.appendResultModel
import app.report4.appendVideoModel
import app.report7.ElementReporter
import com.tencent.videocut.picker.report.EventState

// 视频素材使用视频格式上报
object VideoReporter {
    // 任务开始
    fun reportStart(videoBusinessModel: VideoBusinessModel) {
        sendEvent(EventState.START, VideoModel(videoBusinessModel, VideoCommonModel()))
    }

    fun reportDownloadBegin(costTime: Long, videoModel: VideoModel) {
        reportComplete(ResultModel("1", costTime), videoModel)
    }

    fun reportProgress(costTime: Long, progress: Int, videoModel: VideoModel) {
        reportComplete(ResultModel("2", costTime, progress), videoModel)
    }

    fun reportFinish(costTime: Long, videoModel: VideoModel) {
        reportComplete(ResultModel("3", costTime), videoModel)
    }

    fun reportComplete(resultModel: ResultModel, videoModel: VideoModel) {
        sendEvent(EventState.COMPLETE, videoModel, resultModel)
    }

    fun sendEvent(
        eventState: EventState,
        videoModel: VideoModel,
        resultModel: ResultModel? = null
    ) {
        // The map starts with the event state, then the video and result model fields are appended
        // to it.
        val map = hashMapOf(
            "event_state" to eventState.value.toString()
        )
        map.appendVideoModel(videoModel)
        // resultModel is null for the START event.
        map.appendResultModel(resultModel)
        ElementReporter.reportEvent("tx_material_vid_download", map)
    }
}
