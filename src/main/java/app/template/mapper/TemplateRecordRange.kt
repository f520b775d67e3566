/*
 * True only when a template's recording range exists with non-negative start and positive
 * duration.
 */
package app.template.mapper

import com.tencent.videocut.template.Template

fun Template.hasRecordableRange(): Boolean {
    val recordTimeRange = extraInfo?.recordTimeRange ?: return false
    return recordTimeRange.start > -1 && recordTimeRange.duration > 0
}
