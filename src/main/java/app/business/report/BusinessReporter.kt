/*
 * Tracks one material flow at a time and reports its start and one outcome under the event
 * "tx_material_stage_result". startReport clears the shared currentModel and startTimeMillis,
 * stores the new model with the current time and sends START, after which the transcode setters
 * may amend the stored model. A stage method sends COMPLETE with its stage code and the elapsed
 * milliseconds, then finishReport clears the state. Later stage calls therefore do nothing until
 * the next startReport.
 */
package app.business.report

import app.report4.ResultModel
import app.report4.appendResultModel
import app.report7.ElementReporter
import com.tencent.videocut.picker.report.EventState

object BusinessReporter {

    // 全局变量
    var currentModel: BusinessReportModel? = null
    /**
     * -1 means nothing is being tracked; getElapsedTime is only reached from the stage methods
     * while currentModel is set, and beginTracking sets both together.
     */
    var startTimeMillis: Long = -1

    fun reset() {
        this.currentModel = null
        this.startTimeMillis = -1
    }

    /**
     * 开始跟踪
     */
    fun beginTracking(model: BusinessReportModel) {
        this.currentModel = model
        this.startTimeMillis = System.currentTimeMillis()
    }

    fun setTranscodeCostTime(time: Long) {
        // The model is immutable, so a copy replaces it; while nothing is tracked currentModel is
        // null and the value is dropped.
        currentModel = currentModel?.copy(transcodeCostTime = time)
    }

    fun setTranscode(transcode: Boolean) {
        currentModel = currentModel?.copy(isTranscode = transcode)
    }

    /**
     * Example: tracking began at 1000 and the clock now reads 3500, giving 2500.
     */
    fun getElapsedTime() = System.currentTimeMillis() - startTimeMillis

    /**
     * 第一级数据源上报
     */
    fun reportStage1() {
        currentModel?.also {
            finishReport(it, ResultModel("1", getElapsedTime()))
        }
    }

    /**
     * 第二级数据源上报
     */
    fun reportStage2Type1() {
        currentModel?.also {
            finishReport(it, ResultModel("2", getElapsedTime(), 1))
        }
    }

    /**
     * 第二级数据源上报
     */
    fun reportStage2Type2() {
        currentModel?.also {
            finishReport(it, ResultModel("2", getElapsedTime(), 2))
        }
    }

    /**
     * 第二级数据源上报
     */
    fun reportStage2Type3() {
        currentModel?.also {
            finishReport(it, ResultModel("2", getElapsedTime(), 3))
        }
    }

    /**
     * 第三级数据源上报
     */
    fun reportStage3() {
        currentModel?.also {
            finishReport(it, ResultModel("3", getElapsedTime()))
        }
    }

    /**
     * 开始上报
     * @param businessReportModel BusinessReportModel
     * 先重置, 再设置全局记录, 然后 reportEvent
     */
    fun startReport(businessReportModel: BusinessReportModel) {
        // 先还原
        reset()

        // 开始跟踪
        beginTracking(businessReportModel)

        // 上报数据
        reportEvent(EventState.START, businessReportModel)
    }

    /**
     * 完成上报
     * @param model BusinessReportModel
     * @param result ResultModel
     */
    fun finishReport(model: BusinessReportModel, result: ResultModel) {
        // Reset must follow the send; the stage methods capture the model before it is cleared
        // here.
        reportEvent(EventState.COMPLETE, model, result)
        reset()
    }

    /**
     * 事件上报
     * @param state EventState
     * @param model BusinessReportModel
     * @param result ResultModel?
     */
    fun reportEvent(state: EventState, model: BusinessReportModel, result: ResultModel? = null) {
        val reportParams = hashMapOf("event_state" to state.value.toString())
        fillReportParams(reportParams, model)
        reportParams.appendResultModel(result)
        ElementReporter.reportEvent("tx_material_stage_result", reportParams)
    }

    /**
     * 耗时上报：status 为处理结果（"1" 成功，"2" 失败，"3" 取消）
     */
    fun reportTimeConsuming(eventId: String, timeConsuming: Long, status: String) {
        ElementReporter.reportEvent(eventId, hashMapOf("time_consuming" to timeConsuming.toString(), "status" to status))
    }

    /**
     * 填充公共参数
     * @param params HashMap<String, String>
     * @param model BusinessReportModel
     */
    fun fillReportParams(params: HashMap<String, String>, model: BusinessReportModel) {
        // vid_list uses List.toString, giving "[a, b]"; transcode_time stays "-1" unless
        // setTranscodeCostTime ran before the stage report.
        params.putAll(
            mapOf(
                "txm_video_num" to model.videoNum.toString(),
                "vid_list" to model.vidList.toString(),
                "is_transcode" to (if (model.isTranscode) "1" else "0"),
                "transcode_time" to model.transcodeCostTime.toString(),
                "material_type" to model.materialType.toString(),
            )
        )
    }
}
