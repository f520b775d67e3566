/*
 * Names a media clip node by resId instead of a uuid.
 */
package app.align.timeline.convert

import align.switchmap.len.NodeIdentify
import app.clip.convert.resId
import com.tencent.videocut.model.MediaClip

fun MediaClip.toNodeIdentify() = NodeIdentify("media_clip", this.resId)
