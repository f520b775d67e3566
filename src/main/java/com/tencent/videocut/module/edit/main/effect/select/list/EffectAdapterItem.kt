/*
 * EffectAdapterItem holds one list row's data: a material entry, its category, and a mutable
 * download state and selection flag. It can also turn that material into a SpecialEffectModel.
 * getConfig parses the effect config from the material's saved path on first use and caches it,
 * and setConfig can fill that cache in advance so parsing is skipped. toEffectModel always goes
 * through getConfig, so the cached config supplies the pag list, shader, animation mode and
 * resource type. Equality and hashing use the four constructor values but not the cached config.
 */
package com.tencent.videocut.module.edit.main.effect.select.list

import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.ActionScope
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.SpecialEffectModel
import app.download.stretch.getSavePath
import download.material.isZip
import java.util.UUID

class EffectAdapterItem(
    val categoryId: String,
    val materialEntity: MaterialEntity,
    var downloadState: StickerEntry.DownloadState = StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED,
    var selected: Boolean = false
) {

    val name get() = materialEntity.name

    val materialId get() = materialEntity.id

    val icon get() = materialEntity.icon

    private var specialEffectConfig: SpecialEffectConfig? = null

    /**
     * Returns the cached config if there is one; otherwise parses from the material's save path,
     * telling the parser whether the material is a zip, and keeps the result for later calls.
     */
    suspend fun getConfig(): SpecialEffectConfig {
        specialEffectConfig?.let {
            return it
        }
        val isZip = materialEntity.isZip()
        val srcPath = materialEntity.getSavePath()
        return SpecialEffectConfig.parse(isZip, srcPath).also {
            specialEffectConfig = it
        }
    }

    fun setConfig(config: SpecialEffectConfig) {
        specialEffectConfig = config
    }

    /**
     * A null uuid yields a fresh random one. The pag resource is picked by the config from
     * previewSize. The creation time is read at call time, so two calls never share the same
     * creation timestamp unless within one millisecond.
     */
    suspend fun toEffectModel(
        startTimeUs: Long,
        durationUs: Long,
        previewSize: SizeF,
        uuid: String? = null,
        actionScope: ActionScope = ActionScope.ON_VIDEO
    ): SpecialEffectModel {
        val config = getConfig()
        return SpecialEffectModel.Builder()
            .uuid(uuid ?: UUID.randomUUID().toString())
            .name(name)
            .bgColor(0)
            .startTimeUs(startTimeUs)
            .durationUs(durationUs)
            .createTimeMs(System.currentTimeMillis())
            .scale(1f)
            .pagList(config.pagList)
            .shader(config.shader)
            .usingPag(config.selectPagRes(previewSize))
            .animationMode(config.animationMode)
            .actionScope(actionScope)
            .materialId(materialId)
            .categoryId(categoryId)
            .type(config.resType)
            .build()
    }

    /**
     * downloadState and selected are mutable yet part of equality and hashCode, so changing either
     * changes how this item compares and hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EffectAdapterItem) return false
        return categoryId == other.categoryId
                && materialEntity == other.materialEntity
                && downloadState == other.downloadState
                && selected == other.selected
    }

    override fun hashCode(): Int {
        var result = categoryId.hashCode()
        result = 31 * result + materialEntity.hashCode()
        result = 31 * result + downloadState.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EffectAdapterItem(categoryId=$categoryId, materialEntity=$materialEntity, downloadState=$downloadState, isSelected=$selected)"
    }
}
