package app.clip.convert

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity

/**
 * 画中画渲染数据
 */
data class PipRenderData(
    val entity: Entity,
    val inputSource: List<InputSource>,
    val timelineIndex: Int,
    val pipId: String,
    val voicePreset: String = ""
)
