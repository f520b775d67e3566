// Stand-in for the render SDK's factories of entity components, input sources and entities.
package sdk.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.PAGAsset
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.TimeStretchMode
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity

/** The three factories, one instance each. */
object RenderFactories {
    fun componentFactory(): ComponentFactory = ComponentFactory
    fun inputSourceFactory(): InputSourceFactory = InputSourceFactory
    fun entityFactory(): EntityFactory = EntityFactory
}

/** The file an entity uses, by path. */
data class FileComponent(@JvmField val path: String)

/** The key of the input source an entity reads. */
data class KeyComponent(@JvmField val key: String)

/** A uniform scale of the entity. */
data class ScaleComponent(@JvmField val scale: Float)

/** Marks the entity as a special effect named [name]. */
data class SpecialEffectComponent(@JvmField val name: String)

/** How often the entity updates, in frames per second. */
data class FrameRateComponent(@JvmField val fps: Int)

/**
 * A layer drawing the input source [key]: its [layerType], how it is fitted ([scaleMode]) and which
 * PAG layer it replaces ([layerIndex], with per-layer fits [layerScaleModes]).
 */
data class LayerComponent(
    @JvmField val key: String,
    @JvmField val layerType: Int,
    @JvmField val scaleMode: PAGAsset.PagScaleMode,
    @JvmField val layerIndex: Int,
    @JvmField val layerScaleModes: List<PAGAsset.LayerScaleMode>
)

object ComponentFactory {
    fun createFile(path: String) = FileComponent(path)
    fun createTimeRange(startUs: Long, durationUs: Long) = TimeRange(startUs, durationUs)
    fun createScale(scale: Float) = ScaleComponent(scale)
    fun createKey(key: String) = KeyComponent(key)
    fun createSpecialEffect(name: String) = SpecialEffectComponent(name)
    fun createFrameRate(fps: Int) = FrameRateComponent(fps)
    fun createLayer(
        key: String,
        layerType: Int,
        scaleMode: PAGAsset.PagScaleMode,
        layerIndex: Int,
        layerScaleModes: List<PAGAsset.LayerScaleMode>
    ) = LayerComponent(key, layerType, scaleMode, layerIndex, layerScaleModes)
}

/** Input sources are keyed by their path, which is unique for a file. */
object InputSourceFactory {
    fun createSource(key: String, path: String) = InputSource(key = key, type = "file", path = path)
    fun createFilterSource(path: String, name: String) =
        InputSource(key = "$path#$name", type = "filter", path = path, label = name)
    fun createWithPath(path: String, playCount: Int, timeStretchMode: TimeStretchMode) =
        InputSource(key = path, type = "pag", path = path, loopCount = playCount, timeStretchMode = timeStretchMode.value)
}

object EntityFactory {
    fun createEntity(name: String, components: List<IdentifyComponent>) = Entity(name = name, components = components)
}
