/*
 * Names a filter node by uuid; AlignPresets attaches "filter" to media_clip.
 */
package app.align.timeline.convert

import align.switchmap.len.NodeIdentify
import com.tencent.videocut.model.FilterModel

fun FilterModel.toNodeIdentify() = NodeIdentify("filter", this.uuid)
