/*
 * Provides helpers for CurveRateModel: an availability check, and a parser that reads a curve
 * config from a material's package directory. The JvmName annotation fixes the class name that
 * Java callers see.
 */
@file:JvmName("CurveRateModelKt")

package com.tencent.videocut.base.edit.cut.videorate.model

import com.google.gson.GsonBuilder
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.cut.videorate.CurveRateResProvider
import com.tencent.videocut.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.app.base.edit.effect.speed.curve.model.CurveConfig
import shared.app.base.json.GsonUtils

/**
 * Returns true for a none or blank id, or when explicit points are non-empty. Otherwise the result
 * depends only on whether savePath is blank. For example, "id_custom" with its five points is
 * available, while a fetched id with an empty savePath is not.
 */
fun CurveRateModel.available(): Boolean {
    if (CurveRateResProvider.isNoneOrEmpty(materialId)) return true
    if (!rawPoints.isNullOrEmpty()) return true
    if (savePath.isBlank()) return false
    return true
}

/**
 * Reads config.json from the effect package directory; falls back to a disabled config.
 */
suspend fun parse(savePath: String): CurveConfig = withContext(Dispatchers.IO) {
    val gsonBuilder = GsonBuilder()
    // For example, savePath "/a/b" gives "/a/b/config.json" on a platform whose separator is "/".
    val jsonFile = savePath + File.separator + "config.json"
    if (FileUtils.exists(jsonFile)) {
        try {
            // A null result from GsonUtils also falls back to the disabled default.
            return@withContext GsonUtils.fromJsonFile(jsonFile, CurveConfig::class.java, gsonBuilder)
                ?: createDefaultModel()
        } catch (e: Exception) {
            // The error is logged and swallowed, so control drops to the disabled default below.
            Logger.e("CurveRateModel", "效果包中的json格式配置出错！", e)
        }
    }
    return@withContext createDefaultModel()
}

private fun createDefaultModel(): CurveConfig {
    // A disabled config makes curvePoints return an empty list.
    return CurveConfig(enabled = false)
}
