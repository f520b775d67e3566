/*
 * One slice given by path, start and duration; toSliceEntity also records the SplitParam's media
 * file path.
 */
package video.timbre.model

import com.tencent.videocut.entity.timbre.SliceEntity
import app.edit.timbre.split.SplitParam

class TimbreSlice(
    val path: String,
    val startTime: Long,
    val duration: Long
) {
    fun toSliceEntity(param: SplitParam): SliceEntity = SliceEntity(path, startTime, duration, param.mediaFilePath)
}
