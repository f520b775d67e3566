/*
 * Converts a SpecialEffectModel into a render entity and its input sources. toRenderData picks one
 * of two builders by the target type. The shader builder marks the shader's folder as used, pairs
 * a shader source with the filter script's input, and adds a PAGAsset component. The other builder
 * makes an animation source from the model's PAG file and adds a layer component keyed by that
 * source. Both builders add the scale, time range, special-effect and frame-rate components and
 * wrap the list in an entity named specialEffect.
 */
package com.tencent.videocut.render.extension

import app.clip.convert.StickerModelChecks
import app.clip.convert.TransitionConverter
import app.render.SizeUtils
import app.render.SpecialEffectRenderData
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.CustomGraph
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.PAGAsset
import com.tencent.tavcut.composition.model.component.Script
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.videocut.entity.FileUsedEntity
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.EffectPagRes
import com.tencent.videocut.model.EffectResType
import com.tencent.videocut.model.PagRatioType
import com.tencent.videocut.model.PagScaleType
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.base.edit.utils.findClosestPagRes
import com.tencent.videocut.render.CustomFilterJsManager
import com.tencent.videocut.render.EffectRenderData
import app.core.render.RenderHelper
import g.i.y.cache.CacheService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Only EFFECT_SHADER takes the filter builder; every other type, EFFECT_PAG_AND_SHADER included,
 * goes through buildRenderData.
 */
internal fun SpecialEffectModel.toRenderData(
    targetType: EffectResType,
    jsManager: CustomFilterJsManager
): SpecialEffectRenderData {
    return if (targetType == EffectResType.EFFECT_SHADER) {
        this.toRenderDataWithFilter(jsManager)
    } else {
        this.buildRenderData()
    }
}

private fun createFileIdentify(path: String): IdentifyComponent {
    return IdentifyComponent(RenderHelper.getComponentFactory().createFile(path))
}

//时间范围
private fun SpecialEffectModel.createTimeRangeComponent(): IdentifyComponent {
    // Timing comes directly from the model's startTimeUs and durationUs.
    return IdentifyComponent(RenderHelper.getComponentFactory().createTimeRange(startTimeUs, durationUs))
}

//scale
private fun SpecialEffectModel.createScaleComponent(): IdentifyComponent {
    return IdentifyComponent(RenderHelper.getComponentFactory().createScale(scale))
}

private fun createKeyComponent(path: String): IdentifyComponent {
    return IdentifyComponent(RenderHelper.getComponentFactory().createKey(path))
}

private fun createSpecialEffectComponent(): IdentifyComponent {
    return IdentifyComponent(RenderHelper.getComponentFactory().createSpecialEffect("specialEffect"))
}

private fun createFrameRateComponent(): IdentifyComponent {
    // Every effect entity gets this same fixed frame-rate value.
    return IdentifyComponent(RenderHelper.getComponentFactory().createFrameRate(2000))
}

private fun createScriptComponent(): IdentifyComponent {
    return IdentifyComponent(Script())
}


private fun createPagAssetComponent(): IdentifyComponent {
    return IdentifyComponent(PAGAsset())
}

private fun createCustomGraphComponent(): IdentifyComponent {
    return IdentifyComponent(CustomGraph())
}

/**
 * The filter input is built from the manager's script path and name, and its key becomes the
 * shader entity's key component.
 */
private fun CustomFilterJsManager.createFilterInputSource(): InputSource {
    return RenderHelper.getInputSourceFactory()
        .createFilterSource(getPath(), getName())
}

private fun SpecialEffectModel.createInputSource(): InputSource {
    // The shader path serves as both key and path, and it is an empty string when the model has no
    // shader.
    val key = getUsingShaderPath()
    return RenderHelper.getInputSourceFactory().createSource(key, key)
}

internal fun SpecialEffectModel.getUsingPagLayerScaleModes(): List<PAGAsset.LayerScaleMode> {
    // Gives one scale mode per PAG layer, keyed by layerIndex; the list is empty when usingPag or
    // its layer list is null.
    return usingPag?.pagLayer?.map {
        PAGAsset.LayerScaleMode(it.layerIndex, it.scaleType.toPagScaleMode().value)
    } ?: emptyList()
}

internal fun SpecialEffectModel.getUsingPagPath(): String {
    // This is an empty string when the model has no usingPag.
    return usingPag?.path ?: ""
}

internal fun SpecialEffectModel.getUsingShaderPath(): String {
    return shader?.path ?: ""
}

// 将文件所在目录标记为使用中
internal fun cacheDir(path: String) {
    val file = File(path)
    // A directory path is marked as given; for a file path, its parent folder is marked instead.
    val dir = if (file.isDirectory) {
        path
    } else {
        file.parentFile.absolutePath
    }
    // The mark runs on an IO coroutine that nobody awaits, so cacheDir returns before the cache
    // service records the folder.
    GlobalScope.launch(Dispatchers.IO) {
        val cacheService = Router.getService(CacheService::class.java)
        cacheService.markFilesUsed(listOf(FileUsedEntity(dir, dir)))
    }
}

private fun SpecialEffectModel.buildRenderData(): SpecialEffectRenderData {
    // The layer component below is keyed by this source's key, which ties the layer to this PAG
    // input.
    val animationSource = createAnimationSource()
    val components = mutableListOf<IdentifyComponent>().apply {
        add(createScaleComponent())
        add(createCustomGraphComponent())
        add(createScriptComponent())
        add(createLayerComponent(animationSource.key))
        add(createTimeRangeComponent())
        add(createSpecialEffectComponent())
        add(createFrameRateComponent())
    }
    return SpecialEffectRenderData(
        createEntity(components),
        animationSource,
        uuid = uuid
    )
}

/**
 * EFFECT_PAG_AND_SHADER yields two entries, shader first and then PAG; a type not listed here
 * yields an empty list.
 */
internal fun SpecialEffectModel.toEffectRenderDataList(): List<EffectRenderData> {
    return mutableListOf<EffectRenderData>().apply {
        when (this@toEffectRenderDataList.type) {
            EffectResType.EFFECT_PAG -> {
                add(EffectRenderData(EffectRenderData.Type.PAG, this@toEffectRenderDataList))
            }
            EffectResType.EFFECT_SHADER -> {
                add(EffectRenderData(EffectRenderData.Type.SHADER, this@toEffectRenderDataList))
            }
            EffectResType.EFFECT_PAG_AND_SHADER -> {
                add(EffectRenderData(EffectRenderData.Type.SHADER, this@toEffectRenderDataList))
                add(EffectRenderData(EffectRenderData.Type.PAG, this@toEffectRenderDataList))
            }
            else -> {

            }
        }
    }
}

/**
 * Maps fill to STRETCH, aspect fit to LETTERBOX and aspect fill to ZOOM; the when has no else, so
 * it must cover every PagScaleType.
 */
internal fun PagScaleType.toPagScaleMode(): PAGAsset.PagScaleMode {
    return when (this) {
        PagScaleType.SCALE_TO_FILL -> PAGAsset.PagScaleMode.STRETCH
        PagScaleType.SCALE_ASPECT_FIT -> PAGAsset.PagScaleMode.LETTERBOX
        PagScaleType.SCALE_ASPECT_FILL -> PAGAsset.PagScaleMode.ZOOM
    }
}

private fun SpecialEffectModel.toRenderDataWithFilter(filterJsManager: CustomFilterJsManager): SpecialEffectRenderData {
    // Marks the shader's folder as in use before the inputs are built.
    cacheDir(getUsingShaderPath())
    val sourceInput = createInputSource()
    val filterInputSource = filterJsManager.createFilterInputSource()
    val components = mutableListOf<IdentifyComponent>().apply {
        add(createScaleComponent())
        // The file component points at the shader source by its key, and the key component points
        // at the filter input.
        add(createFileIdentify(sourceInput.key))
        add(createKeyComponent(filterInputSource.key))
        add(createPagAssetComponent())
        add(createTimeRangeComponent())
        add(createSpecialEffectComponent())
        add(createFrameRateComponent())
    }
    // Both inputs go into the render data, whereas buildRenderData passes only the animation
    // source.
    return SpecialEffectRenderData(
        createEntity(components),
        sourceInput,
        filterInputSource,
        uuid
    )
}

private fun SpecialEffectModel.createLayerComponent(key: String): IdentifyComponent {
    // Uses the index of the first image layer found in the PAG file, or 0 when there is none.
    val layerIndex = TransitionConverter
        .toImageLayerDataList(getUsingPagPath())
        .firstOrNull()?.layerIndex ?: 0
    val layerScaleList = getUsingPagLayerScaleModes()
    // STRETCH applies when per-layer modes exist or the type is EFFECT_PAG_AND_SHADER; otherwise
    // ZOOM applies. For example, a plain EFFECT_PAG with no pagLayer gets ZOOM.
    val scaleMode = if (layerScaleList.isNotEmpty() || this.type == EffectResType.EFFECT_PAG_AND_SHADER) {
        PAGAsset.PagScaleMode.STRETCH
    } else {
        PAGAsset.PagScaleMode.ZOOM
    }
    return IdentifyComponent(
        RenderHelper.getComponentFactory().createLayer(
            key,
            1,
            scaleMode,
            layerIndex,
            layerScaleList
        )
    )
}

private fun createEntity(components: MutableList<IdentifyComponent>): Entity {
    return RenderHelper.getEntityFactory().createEntity("specialEffect", components)
}

private fun SpecialEffectModel.createAnimationSource(): InputSource {
    // LOOP gives a play count of -1 and any other mode gives 0; the mode also picks the time
    // stretch mode below.
    val playCount = when (animationMode) {
        AnimationMode.LOOP -> {
            -1
        }
        else -> {
            0
        }
    }
    val pathInput = RenderHelper.getInputSourceFactory().createWithPath(
        getUsingPagPath(),
        playCount,
        timeStretchMode = StickerModelChecks.toTimeStretchMode(animationMode)
    )
    return pathInput
}

fun SpecialEffectModel.getOptimalPagRes(targetRatio: Float): EffectPagRes? {
    // Delegates to findClosestPagRes over pagList with the target ratio, and the result may be
    // null.
    return findClosestPagRes(targetRatio, pagList)
}
