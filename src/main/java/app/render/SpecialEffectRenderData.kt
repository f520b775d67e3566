package app.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity

/**
 * What the renderer needs for one special effect: its [entity], the input source it plays
 * ([inputSource]: the PAG animation or the shader), the custom filter's script source for shader
 * effects ([filterInputSource]) and the key it is kept under ([uuid]).
 */
data class SpecialEffectRenderData(
    val entity: Entity,
    val inputSource: InputSource,
    val filterInputSource: InputSource? = null,
    val uuid: String
)
