/*
 * Builds transition models from an unpacked material directory. createTransitionModel reads the
 * config through loadEffectConfig unless one is passed in, bounds its duration with
 * getDefaultDuration and picks file paths through resolvePath and EditPaths. Shader configs switch
 * the effect type and take start, end and the shader file from the config; other configs keep the
 * PAG paths. Every call gives the model a fresh random UUID as its id.
 */
@file:JvmName("ResDirUtilsKt")

package com.tencent.videocut.base.edit.utils

import app.edit.adapter.FrameworkAdapter
import app.edit.effect.EditPaths
import app.edit.effect.TransitionJson
import app.util.JsonUtils
import com.google.gson.GsonBuilder
import com.tencent.videocut.model.EffectResType
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.utils.FileUtils
import java.util.UUID

// 转场
fun loadEffectConfig(unzipPath: String): TransitionJson? {
    // Returns null when no config file exists; the Framework field is parsed through its own
    // adapter.
    val jsonPath = EditPaths.getConfigPath(unzipPath)
    return if (FileUtils.exists(jsonPath)) {
        val builder = GsonBuilder()
            .registerTypeAdapter(
                SpecialEffectConfig.Framework::class.java,
                FrameworkAdapter()
            )
        JsonUtils.fromJson(jsonPath, TransitionJson::class.java, builder)
    } else null
}

fun getDefaultDuration(
    effectConfig: TransitionJson?,
    curDefaultDuration: Long
): Long {
    val leftDuration =
        effectConfig?.duration ?: curDefaultDuration
    val duration = if (leftDuration > curDefaultDuration) {
        curDefaultDuration
    } else leftDuration
    // Takes the smaller of the config duration and the current default, then raises it to at least
    // 100000; for example, config 2000000 with default 1500000 gives 1500000, and no config with
    // default 0 gives 100000.
    return duration.coerceAtLeast(100 * 1000L)
}

// 横屏路径不存在时回退到默认路径
fun resolvePath(unzipPath: String, materialId: String): String {
    val landScapePagPath = EditPaths.getLandscapePagPath(unzipPath, materialId)
    return if (!FileUtils.exists(landScapePagPath)) {
        EditPaths.getPagPath(unzipPath, materialId)
    } else landScapePagPath
}

fun createTransitionModel(
    unzipPath: String,
    materialId: String = "",
    categoryId: String = "",
    defaultDuration: Long = 0L,
    order: Int = 0,
    effectConfig: TransitionJson? = null
): TransitionModel {
    val configJson = effectConfig ?: loadEffectConfig(unzipPath)
    var pagPath = EditPaths.getPagPath(unzipPath, materialId)
    var effectCoverPath = resolvePath(unzipPath, materialId)
    var effectType = EffectResType.EFFECT_PAG
    val duration = getDefaultDuration(configJson, defaultDuration)
    var start = 0L
    var end = 0L
    if (configJson != null) {
        if (configJson.framework == SpecialEffectConfig.Framework.SHADER) {
            effectType = EffectResType.EFFECT_SHADER
            // Without a shader file name the PAG path stays as computed above; start and end stay
            // 0 for configs that are not shaders.
            configJson.shader?.fileName?.let {
                pagPath = EditPaths.findFile(unzipPath, it)
            }
            start = configJson.start
            end = configJson.end
        } else {
            effectCoverPath = resolvePath(unzipPath, materialId)
        }
    }
    return TransitionModel(
        id = UUID.randomUUID().toString(),
        configPath = unzipPath,
        duration = duration,
        effectCoverPath = effectCoverPath,
        pagPath = pagPath,
        materialId = materialId,
        categoryId = categoryId,
        effectType = effectType,
        start = start,
        end = end,
        position = order
    )
}
