/*
 * Builds a render entity for a paint stroke from three components: an identifier named "paint",
 * the paint settings and a screen transform, all created through PagDecoder factories.
 * toRenderData pairs that entity with an input source for the brush image and the model's points.
 */
package app.clip.convert

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.videocut.model.PaintModel

import app.render.RenderData
import app.render.helper.PagDecoder

internal fun PaintModel.toEntity(): Entity {
    val componentFactory = PagDecoder.getComponentFactory()
    val identifier = componentFactory.createEntityIdentifier("paint")
    val paint = componentFactory
        .createPaint(
            brushColor,
            brushSize,
            brushImagePath,
            paintMode.value
        )
    val origin = PagDecoder.getComponentFactory().createScreenTransform()
    return PagDecoder.getEntityFactory()
        .createEntity(
            identifier.name,
            listOf(
                IdentifyComponent(identifier),
                IdentifyComponent(paint),
                IdentifyComponent(origin)
            )
        )
}

internal fun PaintModel.toRenderData(): RenderData {
    val factory = PagDecoder.getInputSourceFactory()
    return RenderData(
        target = toEntity(),
        source = if (brushImagePath.isNotEmpty()) {
            factory.createInputSource(uuid.toInputSourceKey(), brushImagePath)
        } else {
            InputSource()
        },
        points = points
    )
}
