/*
 * Holds main-track clip ranges; findMaxEndTime gives the latest start plus duration.
 */
package app.align.timeline

/**
 * 主轨轨基础数据
 */
data class MainTrackTimelineData(
    val timeData: List<VideoTimeData>,

){
    fun findMaxEndTime():Long{
        // maxOf throws NoSuchElementException if timeData is empty.
        return timeData.maxOf {
            it.timeData.startTime+it.timeData.duration
        }
    }
}
