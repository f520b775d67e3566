/*
 * Holds one LUT filter material's display and download fields and turns it into a LutFilterModel,
 * parsing the LUT data lazily from the resolved save path and keeping the parsed result for later
 * calls.
 */
package com.tencent.videocut.module.edit.main.filter.model

import android.view.View
import app.download.stretch.getSavePath
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.LutFilterModel

data class LutResData(
    val id: String,
    val name: String,
    val cover: String,
    val themeId: String,
    val categoryId: String,
    val downloadState: StickerEntry.DownloadState,
    val materialEntity: MaterialEntity,
    val savePath: String?,
    val report: ((view: View) -> Unit)?
) {
    // Falls back to the material's own save path when none was given.
    val resolvedSavePath: String
        get() = savePath ?: materialEntity.getSavePath()

    private var cachedLut: LocalLutData? = null

    /**
     * The first call parses from the material and the resolved path and stores the result; later
     * calls return the stored object without parsing again.
     */
    suspend fun getLut(): LocalLutData = cachedLut ?: LocalLutData.parse(materialEntity, resolvedSavePath).also {
        cachedLut = it
    }

    suspend fun toLutFilterModel(defIntensity: Float? = null) = getLut().let {
        // Intensity priority is the explicit argument, then the parsed LUT's default, then 0f;
        // cachedLut is already filled by getLut here, so toLutFilterModel(0.5f) gives 0.5 and
        // toLutFilterModel() gives the LUT's own default.
        LutFilterModel(name, id, it.lut, defIntensity?: cachedLut?.defIntensity?:0f, categoryId, themeId)
    }
}
