/*
 * Turns an unpacked effect package directory into an immutable SpecialEffectConfig, and picks the
 * PAG variant that best fits a render size. parse reads effect.json with Gson, using custom
 * adapters for AnimationMode and Framework. It then derives the resource type, thumb color and
 * duration, and loads up to three aspect-ratio PAG files plus an optional shader file from the
 * same directory. A missing or malformed json yields a default marked invalid. At render time
 * selectPagRes turns width over height into a ratio, and findClosestPagRes maps each loaded
 * variant to a fixed ratio for SizeUtils to match.
 */
package com.tencent.videocut.base.edit.utils

import android.graphics.Color
import app.edit.adapter.AnimationModeAdapter
import app.edit.adapter.FrameworkAdapter
import app.render.SizeUtils
import app.util.JsonUtils
import app.util.TimeUtil2
import tav.PagDecoder
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.tencent.logger.Logger
import com.tencent.tavcut.model.LayerMarkData
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.EffectPagRes
import com.tencent.videocut.model.EffectResType
import com.tencent.videocut.model.EffectShaderRes
import com.tencent.videocut.model.LayerScaleMode
import com.tencent.videocut.model.PagRatioType
import com.tencent.videocut.model.PagScaleType
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @property pagList 如果是Pag动效, 提供的是不同比例的pag配置
 */
data class SpecialEffectConfig(
    val pagList: List<EffectPagRes> = arrayListOf(),
    val shader: EffectShaderRes? = null,
    val resType: EffectResType = EffectResType.EFFECT_PAG,
    val animationMode: AnimationMode = defaultAnimationMode,
    val thumbColor: Int = 0,
    val isValid: Boolean = true,
    val durationUs: Long = 3 * 1000 * 1000L
) {
    companion object {
        val defaultAnimationMode = AnimationMode.LOOP
        /**
         * Also the fallback returned by Framework.fromValue for an unknown int.
         */
        val defaultFramework = Framework.PAG

        /**
         * Every field keeps its default except isValid, so callers can tell that a package failed
         * to parse.
         */
        private fun createDefault() = SpecialEffectConfig(isValid = false)

        private fun parseScaleType(data: LayerMarkData): PagScaleType? {
            // A blank desc is skipped before Gson runs, and an unrecognised contentMode string
            // also yields null, so that mark is simply ignored.
            if (data.desc.isBlank()) {
                return null
            }
            val json = JsonUtils.JsonParser.fromJson(data.desc, PagScaleTypeJson::class.java) ?: return null
            return when (json.contentMode) {
                "scaleAspectFill" -> PagScaleType.SCALE_ASPECT_FILL
                "scaleToFill" -> PagScaleType.SCALE_TO_FILL
                "scaleAspectFit" -> PagScaleType.SCALE_ASPECT_FIT
                else -> null
            }
        }

        private fun findScaleType(list: List<LayerMarkData>): PagScaleType? {
            // Marks are tried in list order and the first one that parses wins; later marks are
            // not examined.
            return list.firstNotNullOfOrNull { parseScaleType(it) }
        }

        private fun loadPagRes(filePath: String, type: PagRatioType): EffectPagRes? {
            // A missing variant file returns null, which buildPagResList then filters out.
            if (!File(filePath).exists()) {
                return null
            }
            val pagBlock = PagDecoder.decode(filePath) ?: return null
            // Only layers whose layerType equals 6 are inspected, and layers without a usable
            // contentMode are dropped, so scaleModeList may be empty.
            val scaleModeList = pagBlock.layerList.filter { it.layerType == 6 }
                .mapNotNull {
                    val type = findScaleType(it.layerMarkList) ?: return@mapNotNull null
                    LayerScaleMode(it.layerIndex, type)
                }
            // The decoded file's own duration is kept because parse falls back to it when the json
            // duration is too short.
            return EffectPagRes(filePath, type, pagBlock.durationUs, scaleModeList)
        }

        /**
         * Returns an empty string rather than null when the file is absent; callers test
         * isNotEmpty.
         */
        private fun resolvePath(savePath: String, filePath: String?): String {
            val path = savePath + File.separator + filePath
            val file = File(path)
            return if (file.exists()) {
                file.absolutePath
            } else {
                ""
            }
        }

        private fun buildPagResList(savePath: String, config: EffectJson?): List<EffectPagRes> {
            val resType = config.toResType()
            // A null config or a shader-only package gets no PAG list. Variants are added
            // portrait, square, landscape in that order, so first() in parse is the portrait file
            // when it exists.
            if (config != null && resType != EffectResType.EFFECT_SHADER) {
                return arrayListOf<EffectPagRes?>().apply {
                    add(loadPagRes("$savePath${File.separator}${config.effectId}.pag", PagRatioType.PORTRAIT))
                    add(loadPagRes("$savePath${File.separator}${config.effectId}_square.pag", PagRatioType.SQUARE))
                    add(loadPagRes("$savePath${File.separator}${config.effectId}_landscape.pag", PagRatioType.LANDSCAPE))
                }.filterNotNull()
            }
            return arrayListOf()
        }

        private fun buildShaderRes(savePath: String, config: EffectJson?): EffectShaderRes? {
            val resType = config.toResType()
            // Runs for SHADER and PAG_AND_SHADER and returns null if shader.fileName is absent or
            // its file is missing; the individual.js path may come back empty.
            if (config != null && resType != EffectResType.EFFECT_PAG) {
                val shaderFilePath = resolvePath(savePath, config.shader?.fileName ?: return null)
                if (shaderFilePath.isNotEmpty()) {
                    val individualFilePath = resolvePath(savePath, "individual.js")
                    return EffectShaderRes(shaderFilePath, individualFilePath)
                }
            }
            return null
        }

        /**
         * A null config or a null framework both count as EFFECT_PAG.
         */
        private fun EffectJson?.toResType(): EffectResType = this?.framework?.toSpecialEffectResType()
            ?: EffectResType.EFFECT_PAG

        suspend fun parse(isZip: Boolean, savePath: String): SpecialEffectConfig =
            withContext(Dispatchers.IO) {
                val jsonPath = savePath + File.separator + "effect.json"
                // A non-zip package or one without effect.json returns the invalid default without
                // reading anything.
                if (!isZip || !FileUtils.fileIsExist(jsonPath)) {
                    return@withContext createDefault()
                }
                val config = try {
                    GsonBuilder().apply {
                        registerTypeAdapter(AnimationMode::class.java, AnimationModeAdapter())
                        registerTypeAdapter(Framework::class.java, FrameworkAdapter())
                    }.let {
                        return@let JsonUtils.JsonParser.fromJsonFile(jsonPath, EffectJson::class.java, it)
                    }
                } catch (e: Exception) {
                    // 捕获到异常需要打印日志
                    Logger.e("SpecialEffectConfig", "效果包中的json格式配置出错！", e)
                    // A read or parse failure is logged and also produces the invalid default.
                    return@withContext createDefault()
                }
                val resType = config.toResType()
                val animationMode = config?.effectParams?.animationMode ?: defaultAnimationMode
                val thumbColor = try {
                    // Any exception here, whether from a null or a badly formatted color string,
                    // falls back to 0.
                    Color.parseColor(config?.thumbColor)
                } catch (e: Exception) {
                    0
                }

                val durationMs = config?.effectParams?.duration ?: 0L
                val durationUs = TimeUtil2.millisToMicros(durationMs)
                val pagResList = buildPagResList(savePath, config)
                // A duration under 100 ms (100000 µs), including a missing one read as 0, is
                // replaced by the first PAG variant's length. For example 50 ms gives 50000 µs and
                // uses the PAG length, while 2000 ms gives 2000000 µs and is kept. With no PAG
                // loaded, the short value stays.
                val finalDurationUs = if (pagResList.isNotEmpty() && durationUs < 100 * 1000L) {
                    pagResList.first().defDurationUs
                } else {
                    durationUs
                }
                // isValid keeps its default of true here.
                SpecialEffectConfig(
                    pagResList,
                    buildShaderRes(savePath, config),
                    resType,
                    animationMode,
                    thumbColor,
                    durationUs = finalDurationUs
                )
            }
    }

    /**
     * 根据分辨率选择合适的pag文件路径
     */
    fun selectPagRes(size: SizeF?): EffectPagRes? {
        // A null size or zero height returns null before dividing; for example 1080 by 1920 gives
        // 0.5625, the PORTRAIT ratio.
        val ratio = if (size == null || size.height == 0f) {
            return null
        } else {
            size.width / size.height
        }
        return findClosestPagRes(ratio, pagList)
    }

    /**
     * Holds the json stored in a layer mark's desc; only contentMode is read.
     */
    data class PagScaleTypeJson(
        @SerializedName("contentMode")
        var contentMode: String? = null
    )

    /**
     * json中效果包完整配置文件的映射
     */
    data class EffectJson(
        @SerializedName("effectId")
        var effectId: String? = null,

        @SerializedName("effectName")
        var effectName: String? = null,

        @SerializedName("effectVersion")
        var effectVersion: String? = null,

        @SerializedName("thumbColor")
        var thumbColor: String? = null,

        @SerializedName("thumbName")
        var thumbName: String? = null,

        @SerializedName("framework")
        var framework: Framework? = null,

        @SerializedName("shader")
        var shader: Shader2? = null,

        @SerializedName("effectParams")
        var effectParams: EffectParams? = null
    )

    /**
     * value is the int form in effect.json; fromValue maps it back.
     */
    enum class Framework(val value: Int) {
        PAG(0),
        SHADER(1),
        PAG_AND_SHADER(2);

        fun toSpecialEffectResType(): EffectResType = when(this) {
            PAG -> EffectResType.EFFECT_PAG
            SHADER -> EffectResType.EFFECT_SHADER
            PAG_AND_SHADER -> EffectResType.EFFECT_PAG_AND_SHADER
        }

        companion object {
            // 提供一个方法来根据Int值获取枚举值
            fun fromValue(value: Int): Framework {
                // An int matching no entry, for example 5, falls back to PAG.
                return Framework.values().firstOrNull { it.value == value } ?: defaultFramework
            }
        }
    }

    /**
     * shader的具体fileName和方法名
     */
    data class Shader2(
        @SerializedName("fileName")
        var fileName: String? = null,

        @SerializedName("vertexName")
        var vertexName: String? = null,

        @SerializedName("fragmentName")
        var fragmentName: String? = null
    )

    /**
     * 配置信息
     */
    data class EffectParams(
        @SerializedName("duration")
        var duration: Long = 0L,

        @SerializedName("animationMode")
        var animationMode: AnimationMode? = null,

        @SerializedName("lookUpTable")
        var lookUpTable: String? = null
    )
}

// 封装的选择方法，基于PagRatioType
internal fun findClosestPagRes(targetRatio: Float, pagList: List<EffectPagRes>): EffectPagRes? {
    if (pagList.isEmpty()) {
        return null
    }
    // ratios is parallel to pagList, so the index SizeUtils returns addresses pagList directly.
    val ratios = pagList.map { pag ->
        when (pag.ratio) {
            PagRatioType.LANDSCAPE -> 16f / 9
            PagRatioType.PORTRAIT -> 9f / 16
            PagRatioType.SQUARE -> 1f
        }
    }
    // getOrNull turns an out-of-range index into a null result instead of an exception.
    return pagList.getOrNull(SizeUtils.findNearestIndex(targetRatio, ratios))
}
