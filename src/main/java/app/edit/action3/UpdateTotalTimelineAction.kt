/*
 * Holds the full timeline list and a duration; updateTime defaults to the current millis, so
 * instances built from the same data still differ.
 */
package app.edit.action3

import app.edit.action2.MarkerAction
import com.tencent.tavcut.composition.model.component.Timeline

data class UpdateTotalTimelineAction(
    val totalTimeline : List<Timeline>,
    val duration : Long,
    val updateTime: Long = System.currentTimeMillis()
):Action, MarkerAction{
    /**
     * Computed once at construction: the largest start plus duration among VideoSource entries,
     * with missing values as 0. For example, ranges 0+500 and 300+400 give 700.
     */
    val maxEndTime = totalTimeline.filter { it.type == "VideoSource" }.map { (it.range?.startTime ?: 0) + (it.range?.duration ?: 0) }.maxOrNull() ?: 0L

}
