/*
 * Raw diff record; ADD leaves oldItem null, REMOVE leaves newItem null.
 */
package align.switchmap.diff

import align.switchmap.len.AlignNode
import com.tencent.videocut.lib.align.core.diff.DiffOperationType

data class DiffOperationData(val operation: DiffOperationType, val oldItem: AlignNode?, val newItem: AlignNode?)
