/*
 * Time range change that also provides a toast; msg is the only required parameter and is returned
 * as toastText.
 */
package app.edit.action2

import com.tencent.tavcut.composition.model.component.TimeRange

data class ChangePlayerTimeRangeAndCommitRecordAction(override val timeRange: TimeRange? = null, override val totalTime: Long? = null,
                                             override val playEndStayOffset: Long = -1L,
                                             val msg: String) : TimeRangeAction(), ToastProvider {

    override val toastText: String
        get() = msg
}
