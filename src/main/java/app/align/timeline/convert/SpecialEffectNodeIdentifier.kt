package app.align.timeline.convert

import align.switchmap.len.NodeIdentify
import com.tencent.videocut.model.SpecialEffectModel

/**
 * 特效关联的轨道类型是 media_clip
 */
fun SpecialEffectModel.toNodeIdentify() = NodeIdentify("effect", this.uuid)
