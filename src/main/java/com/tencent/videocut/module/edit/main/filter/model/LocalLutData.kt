/*
 * Reads a downloaded filter material's folder to find its lut image path and default intensity,
 * doing the file and JSON work on Dispatchers.IO.
 */
package com.tencent.videocut.module.edit.main.filter.model

import app.edit.effect.PercentUtils
import app.feedback.resources.bridge.NativeBridge
import app.util.JsonUtils
import com.google.gson.annotations.SerializedName
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.utils.FileUtils
import download.material.isZip
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class LocalLutData(
    val lut: String,
    val defIntensity: Float
) {

    companion object {
        suspend fun parse(material: MaterialEntity, savePath: String): LocalLutData {
            return withContext(Dispatchers.IO) {
                val configPath = "$savePath${File.separator}config.json"
                val sourcePath = "$savePath${File.separator}source.png"
                // zip material with a config.json next to the lut image
                if (material.isZip() && FileUtils.exists(configPath)) {
                    val config: FilterJson? = JsonUtils.fromJson(configPath, FilterJson::class.java)
                    val source = File(sourcePath)
                    // A zip package without source.png falls back to using the folder path itself
                    // as the lut.
                    val lutPath = if (source.exists()) source.absolutePath else savePath
                    // A missing or unparsed config, or one without intensity, gives 0F before
                    // PercentUtils.toPercentInt is applied.
                    LocalLutData(lutPath, PercentUtils.toPercentInt(config?.intensity ?: 0F).toFloat())
                } else {
                    if (FileUtils.exists(sourcePath)) {
                        // lut default 0.8f
                        LocalLutData(sourcePath, 0.8F)
                    } else {
                        // When the lut is missing, the error is reported, but parse still returns
                        // a value with a blank path and 0F intensity instead of throwing.
                        NativeBridge.reportError(
                            Thread.currentThread(),
                            RuntimeException("filter"),
                            "LUT has been deleted. path = $sourcePath",
                            null
                        )
                        LocalLutData("", 0F)
                    }
                }
            }
        }
    }

    /**
     * Gson target for config.json; intensity defaults to 0F.
     */
    data class FilterJson(
        @SerializedName("intensity")
        var intensity: Float = 0F
    )

}
