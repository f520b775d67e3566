package app.clip.convert

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity
import app.render.keyframe.KeyFrameRenderData

/**
 * 画中画渲染数据
 */
data class PipRenderTargetData(
    val renderTargetEntity: Entity,
    val imageEntity: Entity,
    val inputSource: List<InputSource>,
    val keyFrameRenderData: KeyFrameRenderData?
)
