/*
 * Turns a mask model into a render entity plus the sources it reads. With a shader path, the mask
 * reads the shader source and writes to a blank source sized from jsManager. It also carries a
 * mask animation and an optional extra input from createMaskAnimation. Without a shader path it
 * returns an empty mask entity.
 */
package app.clip.convert

import app.render.data.MaskRenderResult
import app.render.keyframe.KeyFrameRenderData
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.render.CustomFilterJsManager
import sdk.render.RenderFactories

fun MaskModel.toRenderData(
    jsManager: CustomFilterJsManager,
    keyFrameModel: KeyFrameModel?,
    frameDuration: Float,
    keyFrameRenderData: KeyFrameRenderData?
): MaskRenderResult {
    val entityFactory = RenderFactories.entityFactory()
    val shaderPath = shader?.path
    // No shader means nothing to draw, so the result has an empty id, an entity with no
    // components, no inputs and a default InputSource, and keyFrameRenderData is dropped.
    if (shaderPath.isNullOrEmpty()) {
        val entity = entityFactory.createEntity("mask", emptyList())
        return MaskRenderResult("", entity, emptyList(), InputSource(), null)
    }

    val engineFactory = RenderFactories.componentFactory()
    val inputSourcePagFactory = RenderFactories.inputSourceFactory()
    // The shader path serves as both arguments of the source.
    val shaderSource = inputSourcePagFactory.createSource(shaderPath, shaderPath)
    val blankSource = inputSourcePagFactory.createBlankSource(jsManager.width, jsManager.height)
    // renderId links the animation to this mask and is also the id of the returned result.
    val (maskAnimation, lutSource) = createMaskAnimation(keyFrameModel, renderId(), frameDuration)

    // The shader source always comes first, and a second source is added only when
    // createMaskAnimation returns one.
    val inputs = mutableListOf<InputSource>().apply {
        add(shaderSource)
        if (lutSource != null) {
            add(lutSource)
        }
    }

    val components = mutableListOf<IdentifyComponent>().apply {
        add(IdentifyComponent(engineFactory.createNameComponent("mask")))
        val transform = transform
        if (transform != null) {
            // The transform component is built with a zero size.
            add(IdentifyComponent(transform.createTransformComponent(SizeF(0f, 0f))))
        } else {
            add(IdentifyComponent(engineFactory.createEmptyTransform()))
        }
        add(IdentifyComponent(engineFactory.createPositionComponent(0L, 0L)))
        add(IdentifyComponent(engineFactory.createMaskEffect(feather, inverse, radius)))
        // The input key is the shader source's key and the output key is the blank source's key,
        // and the blank source is returned as the result's output source rather than in inputs.
        add(IdentifyComponent(engineFactory.createInputKeyComponent(shaderSource.key)))
        add(IdentifyComponent(engineFactory.createOutputKeyComponent(blankSource.key)))
        add(IdentifyComponent(maskAnimation))
    }

    val entity = entityFactory.createEntity("mask", components)
    return MaskRenderResult(renderId(), entity, inputs, blankSource, keyFrameRenderData)
}
