/*
 * Walks a media model's clip filters, sound audios, stickers and their animations, PAG background,
 * filters, special effects, transitions and picture-in-picture clip filters, and collects material
 * id to file path pairs into one map. Music audios are collected into a separate map. The render
 * size is read from the background, with a portrait fallback. The object exposes the same lookups
 * for callers that prefer a named entry point instead of extension calls.
 */
package app.draft.media.material

import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF

/**
 * Pairs are appended in a fixed order and then merged into a map, where a later pair overwrites an
 * earlier one with the same id. For example, an id used by both a clip filter and a transition
 * maps to the transition's path.
 */
fun MediaModel.getAllMaterialIdPathInfo(): Map<String?, String?> {
    val list = mutableListOf<Pair<String?, String?>>()
    val lutFilterInfos = mediaClips
        .mapNotNull {
            if (it.filter?.lut?.materialId.isNullOrBlank().not()) {
                it.filter?.lut?.materialId to it.filter?.lut?.filePath
            } else {
                null
            }
        }
    list.addAll(lutFilterInfos)
    val audioInfo = audios.mapNotNull {
        // Only SOUND audios with a non-blank id are included here. MUSIC audios are handled by
        // getMusicIdPathInfo.
        if (!it.materialId.isNullOrBlank() && it.type == AudioModel.Type.SOUND) {
            it.materialId to it.path
        } else {
            null
        }
    }
    list.addAll(audioInfo)
    stickers.forEach {
        if (!it.materialId.isNullOrBlank()) {
            list.add(it.materialId to it.filePath)
        }
        // Animation clips are added without checking their material id, so a null or blank id can
        // become a key.
        if (it.animation != null) {
            if (it.animation?.enterClip != null) list.add(it.animation?.enterClip?.materialId to it.animation?.enterClip?.rootPath)
            if (it.animation?.exitClip != null) list.add(it.animation?.exitClip?.materialId to it.animation?.exitClip?.rootPath)
            if (it.animation?.loopClip != null) list.add(it.animation?.loopClip?.materialId to it.animation?.loopClip?.rootPath)
        }
    }
    // The background is included only in PAG fill mode and only when its material id is non-null.
    // A blank id still passes this check.
    if (backgroundModel?.bgFillMode == BackgroundFillMode.PAG) {
        backgroundModel?.let {
            if (it.materialId != null) list.add(backgroundModel?.materialId to backgroundModel?.bgPagPath)
        }
    }

    val filterInfo = filterModels.mapNotNull {
        if (it.lut?.materialId.isNullOrBlank().not()) {
            it.lut?.materialId to it.lut?.filePath
        } else {
            null
        }
    }
    list.addAll(filterInfo)

    val specialEffectInfo = specialEffects.mapNotNull {
        if (it.materialId.isNotBlank()) {
            // The PAG path is preferred, then the shader path. If both are null the id maps to
            // null.
            val filePath = it.usingPag?.path ?: it.shader?.path
            it.materialId to filePath
        } else {
            null
        }
    }
    list.addAll(specialEffectInfo)

    val transitionInfo = transitions.mapNotNull {
        if (it.materialId.isNotBlank()) {
            // The transition's path is used unless it is null or blank, in which case filePath is
            // used.
            it.materialId to (it.path.takeUnless { it.isNullOrBlank() } ?: it.filePath)
        } else {
            null
        }
    }
    list.addAll(transitionInfo)

    val pipFilterInfo = pips.mapNotNull {
        if (it.mediaClip?.filter?.lut?.materialId.isNullOrBlank().not()) {
            it.mediaClip?.filter?.lut?.materialId to it.mediaClip?.filter?.lut?.filePath
        } else {
            null
        }
    }
    list.addAll(pipFilterInfo)
    return list.associate { pair -> pair.first to pair.second }
}

/**
 * Only MUSIC audios with a non-blank id are included. When an id repeats, the last path wins.
 */
fun MediaModel.getMusicIdPathInfo(): Map<String?, String?> {
    val result = mutableMapOf<String?, String?>()
    val audioInfo = audios.mapNotNull {
        if (!it.materialId.isNullOrBlank() && it.type == AudioModel.Type.MUSIC) {
            it.materialId to it.path
        } else {
            null
        }
    }
    result.putAll(audioInfo)
    return result
}

/**
 * A null model, a missing background or a null render size all yield 720 by 1280.
 */
fun MediaModel?.getRenderSize(): SizeF = this?.backgroundModel?.renderSize ?: SizeF(720f, 1280f)

/**
 * The same lookups for callers that name the collector: MaterialPathCollector.getRenderSize(model).
 */
object MaterialPathCollector {
    fun getAllMaterialIdPathInfo(mediaModel: MediaModel): Map<String?, String?> = mediaModel.getAllMaterialIdPathInfo()

    fun getMusicIdPathInfo(mediaModel: MediaModel): Map<String?, String?> = mediaModel.getMusicIdPathInfo()

    fun getRenderSize(mediaModel: MediaModel?): SizeF = mediaModel.getRenderSize()
}
