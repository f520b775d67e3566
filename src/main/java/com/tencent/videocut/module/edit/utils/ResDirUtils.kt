/*
 * Builds transition models from an unpacked effect directory. createTransitionModel uses the given
 * config, or reads one from the directory's JSON file through loadEffectConfig, and clamps the
 * duration with getDefaultDuration. It then picks the resource kind from the config's framework.
 * Shader effects take the shader file and the reserve values. Other effects take the video file,
 * or the PAG file when no video exists.
 */
package com.tencent.videocut.module.edit.utils

import com.google.gson.GsonBuilder
import com.tencent.videocut.base.edit.json.FrameworkTypeAdapter
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import com.tencent.videocut.json.JsonLoader
import com.tencent.videocut.model.EffectResType
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.module.edit.effect.EffectResConfig
import com.tencent.videocut.module.edit.effect.EffectResPaths
import com.tencent.videocut.utils.FileUtils
import java.util.UUID

/**
 * Caps the duration at defaultDuration and then raises it to at least 100000. For example, a
 * config duration of 3000000 with a default of 2000000 gives 2000000, and no config with a default
 * of 0 gives 100000.
 */
fun getDefaultDuration(config: EffectResConfig?, defaultDuration: Long): Long {
    val duration = config?.duration ?: defaultDuration
    // A value above the limit is replaced by the fallback value
    val checkValue = { value: Long, limit: Long, expire: Long ->
        if (value > limit) {
            expire
        } else {
            value
        }
    }

    return maxOf(
        duration.let { checkValue.invoke(it, defaultDuration, defaultDuration) },
        100 * 1000L
    )
}

fun createTransitionModel(
    unzipPath: String,
    materialId: String = "",
    categoryId: String = "",
    defaultDuration: Long = 0,
    index: Int = 0,
    config: EffectResConfig? = null
): TransitionModel {
    // With no config and no JSON file, effectConfig is null. The model then keeps the PAG type,
    // zero reserves and both default paths, with no check that either file exists.
    val effectConfig = config ?: loadEffectConfig(unzipPath)

    var pagPath = EffectResPaths.getPAGFilePath(unzipPath, materialId)
    var resPath = EffectResPaths.getVideoFilePath(unzipPath, materialId)

    var type = EffectResType.EFFECT_PAG
    var beforeReserve = 0L
    var afterReserve = 0L
    val duration = getDefaultDuration(effectConfig, defaultDuration)

    if (effectConfig != null) {
        val framework = effectConfig.framework
        // When shaderConfig is null, pagPath stays the PAG file path while the type still becomes
        // EFFECT_SHADER.
        if (framework == SpecialEffectConfig.Framework.METAL_OR_OPEN_GL) {
            effectConfig.shaderConfig?.run {
                pagPath = EffectResPaths.getShaderFilePath(unzipPath, this.shaderName)
            }
            beforeReserve = effectConfig.beforeReserved
            afterReserve = effectConfig.afterReserved
            type = EffectResType.EFFECT_SHADER
        } else {
            resPath = getVideoResource(unzipPath, materialId)
        }
    }

    // A fresh random UUID is used as the id, so repeated calls for the same material give distinct
    // models.
    return TransitionModel(
        id = UUID.randomUUID().toString(),
        unzipPath = unzipPath,
        index = index,

        duration = duration,

        resPath = resPath,
        pagPath = pagPath,

        materialId = materialId,
        categoryId = categoryId,

        resType = type,
        beforeReserved = beforeReserve,
        afterReserved = afterReserve
    )
}

fun loadEffectConfig(unzipPath: String): EffectResConfig? {
    val jsonPath = EffectResPaths.getEffectConfigFilePath(unzipPath)
    var effectConfig: EffectResConfig? = null
    if (FileUtils.exists(jsonPath)) {
        val gsonBuilder = GsonBuilder()
        // Framework values in the JSON are read through FrameworkTypeAdapter instead of Gson's
        // default enum handling.
        gsonBuilder.registerTypeAdapter(
            SpecialEffectConfig.Framework::class.java,
            FrameworkTypeAdapter()
        )
        effectConfig =
            JsonLoader.loadFromFile(
                jsonPath,
                EffectResConfig::class.java,
                gsonBuilder
            )
    }
    return effectConfig
}

// Prefers the video file and falls back to the PAG file when it is missing
fun getVideoResource(unzipPath: String, id: String): String {
    return EffectResPaths.getVideoFilePath(unzipPath, id).let {
        if (!FileUtils.exists(it)) {
            EffectResPaths.getPAGFilePath(unzipPath, id)
        } else {
            it
        }
    }
}
