/*
 * Base for the operation classes; its type argument is not stored as a property.
 */
package align.switchmap.diff

import com.tencent.videocut.lib.align.core.diff.TimelineOperationType

open class TimelineOperation(operation: TimelineOperationType)
