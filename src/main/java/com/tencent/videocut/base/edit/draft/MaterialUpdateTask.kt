/*
 * Refreshes a draft MediaModel so that its materials point at freshly downloaded resources. run
 * turns every MaterialEntity into a DownloadableRes, and downloadUpdatedRes observes the batch
 * download on the main thread, suspending until the batch reports COMPLETE or FAILED. On COMPLETE,
 * applyMaterials builds a materialId-to-DownloadInfo map and passes the model through the sticker,
 * LUT, audio, background, special-effect and transition updaters. Each updater copies the lists it
 * changes and returns a new MediaModel, so the constructor's mediaModel is only read. Progress
 * goes out through postProgress on every status change and once more after the materials are
 * applied.
 */
package com.tencent.videocut.base.edit.draft

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import download.core.BatchDownloadInfo
import download.core.DownloadInfo
import download.core.DownloadableRes
import app.config2.AppContextHolder
import app.ratio.findNearestRatioPath
import app.edit.effect.PagStickerLoader
import app.edit.effect.StickerUtils
import app.draft.media.ScaledProgressTask
import app.media.toDownloadableRes
import app.render.v0.StickerEditParams
import app.draft.media.material.refreshAnimationDuration
import app.media2.MaterialDownloadService
import app.util.JsonUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import com.tencent.videocut.base.edit.utils.createTransitionModel
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.model.StickerAnimationClip
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.render.sticker.animation.AnimationPositionType
import com.tencent.videocut.render.sticker.animation.StickerAnimationParseHelper
import com.tencent.videocut.utils.FileUtils
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * mediaModel is the draft being refreshed, materialEntityList maps each materialId used in the
 * draft to its entity, and progressWeight is handed to ScaledProgressTask.
 */
class MaterialUpdateTask(
    private val mediaModel: MediaModel,
    private val materialEntityList: Map<String, MaterialEntity>,
    progressWeight: Float
) : ScaledProgressTask<MediaModel>(progressWeight) {
    
    override fun isFailureComplete(): Boolean = true
    /**
     * 更新滤镜Lut
     */
    private fun updateFilterLut(
        materialId: String,
        path: String,
        filterModel: FilterModel
    ): FilterModel {
        // When the filter has no lut, copying with null keeps it null, so the filter comes back
        // unchanged. The name comes from the entity, then the old lut name, then an empty string,
        // and the path is the save directory plus "source.png", e.g. "/dl/m1" becomes
        // "/dl/m1/source.png".
        return filterModel.copy(
            lut = filterModel.lut?.copy(
                name = materialEntityList[materialId]?.name ?: filterModel.lut?.name ?: "",
                path = path + File.separator + "source.png"
            )
        )
    }

    private fun updateAnimationClip(
        materialId: String,
        categoryId: String,
        path: String,
        stickerModel: StickerModel,
        animationClip: StickerAnimationClip,
        animationPosition: AnimationPositionType
    ): StickerModel {

        // Resource fields (type, rootPath, pagFilePath, fit flag) come from the loaded animation,
        // while duration, delay and loopCount carry over from the old clip. If loading returns
        // null, the old clip is kept as is.
        val newClip = StickerAnimationParseHelper.loadAnimation("draft_json_cache_key", path)?.let {
            StickerAnimationClip(
                materialId,
                type = it.animationType,
                rootPath = path,
                pagFilePath = it.pagPath ?: "",
                duration = animationClip.duration,
                delay = animationClip.delay,
                loopCount = animationClip.loopCount,
                categoryId = categoryId,
                pagNeedFitTrueSize = it.isFitTrueSize
            )
        } ?: animationClip

        // The clip is copied into the animation of the sticker passed in, so when that sticker's
        // animation is null the new clip is not attached.
        return when (animationPosition) {
            AnimationPositionType.ENTER -> stickerModel.copy(
                animation = stickerModel.animation?.copy(enterClip = newClip)
            )

            AnimationPositionType.EXIT -> stickerModel.copy(
                animation = stickerModel.animation?.copy(exitClip = newClip)
            )

            AnimationPositionType.LOOP -> stickerModel.copy(
                animation = stickerModel.animation?.copy(loopClip = newClip)
            )
        }
    }

    private fun updateStickerModel(
        path: String,
        oldSticker: StickerModel
    ): StickerModel {
        // A missing sticker JSON gives null params, which are still passed to loadStickerModel.
        val stickerEditParams = StickerUtils.findStickerJson(path)?.let {
            val termSticker = FileUtils.readFileToString(it)
            JsonUtils.JsonParser.fromJson(termSticker, StickerEditParams::class.java)
        }
        
        val newSticker = PagStickerLoader.loadStickerModel(path, stickerEditParams)
        // Background part URLs are read only for the text_background_fit config type; every other
        // type gets an empty list.
        val partPaths = if (newSticker?.configType == "text_background_fit") {
            StickerUtils.getStickerBgUrls(path)
        } else {
            emptyList()
        }
        // Any configType other than normal_sticker is treated as a text template, and so is a null
        // newSticker.
        val type = if (newSticker?.configType == "normal_sticker") {
            StickerModel.Type.DEFAULT
        } else {
            StickerModel.Type.TEXT_TEMPLATE
        }

        // Only reuse the loaded sticker when its type and text item count match the old one
        if (type == oldSticker.type && newSticker?.textItems?.size == oldSticker.textItems.size) {
            // newSticker is non-null here because a null size cannot equal the old Int size.
            // Resources and styling come from the loaded sticker, while identity, timing,
            // placement, thumbnails and caption info come from the old one.
            return newSticker.copy(
                uuid = oldSticker.uuid,
                startTime = oldSticker.startTime,
                duration = oldSticker.duration,
                layerIndex = oldSticker.layerIndex,
                scaleX = oldSticker.scaleX,
                scaleY = oldSticker.scaleY,
                rotate = oldSticker.rotate,
                centerX = oldSticker.centerX,
                centerY = oldSticker.centerY,
                editable = oldSticker.editable,
                textItems = mergeTextItems(newSticker.textItems, oldSticker.textItems),
                thumbUrl = oldSticker.thumbUrl,
                type = type,
                materialId = oldSticker.materialId,
                localThumbId = oldSticker.localThumbId,
                captionInfo = oldSticker.captionInfo,
                textBackgroundParts = partPaths
            )
        } else {
            // On a type or text-count mismatch, the old sticker is kept whole, including its old
            // resource paths.
            return oldSticker
        }
    }

    /**
     * 更新特效
     */
    private fun createSpecialEffectModel(
        renderSize: SizeF?,
        materialId: String,
        savePath: String,
        specialEffectModel: SpecialEffectModel
    ): SpecialEffectModel {
        // runBlocking lets this non-suspending function wait for the suspending parse, blocking
        // the calling thread until config is assigned, so the lateinit is set before its first
        // read.
        lateinit var config: SpecialEffectConfig
        runBlocking {
            config = SpecialEffectConfig.parse(true, savePath)
        }
        // The entity's name wins, and the effect's existing name is used only when no entity
        // exists for materialId.
        val name = materialEntityList[materialId]?.name ?: specialEffectModel.name
        val pagList = config.pagList
        // renderSize may be null when the model has no background; it is passed to selectPagRes as
        // is.
        val pagPath = config.selectPagRes(renderSize)
        return specialEffectModel.copy(
            name = name,
            pagRes = pagPath,
            pagResList = pagList,
            animationMode = config.animationMode,
            shaderRes = config.shader,
            resType = config.resType
        )
    }

    /**
     * Runs on Main because LiveData.observeForever and removeObserver must be called on the main
     * thread. The result is the updated model on COMPLETE, or null on FAILED.
     */
    private suspend fun downloadUpdatedRes(
        resList: Map<String, DownloadableRes>
    ): MediaModel? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<MediaModel?> { emitter ->
            Logger.d("DraftOpenManager", "开始更新")
            // Starts as a no-op and is reassigned after the observer exists, because the observer
            // calls clearTask and clearTask needs the observer.
            var clearTask: () -> Unit = {}
            val downloadLiveData = getService().downloadResList(resList.values.toList())
            val observer = object : Observer<BatchDownloadInfo<DownloadableRes>> {
                override fun onChanged(works: BatchDownloadInfo<DownloadableRes>) {
                    Logger.d("DraftOpenManager", "更新状态改变")
                    when (works.status) {
                        // The observer is removed before resuming, so a later emission cannot
                        // resume the continuation a second time, which would throw.
                        DownloadStatus.COMPLETE -> {
                            postProgress(1, works.progress.toFloat())
                            clearTask()
                            // applyMaterials runs synchronously inside the observer callback, on
                            // the main thread.
                            emitter.resume(applyMaterials(works.detail))
                        }

                        DownloadStatus.FAILED -> {
                            postProgress(-1, works.progress.toFloat())
                            clearTask()
                            emitter.resume(null)
                        }

                        else -> {
                            postProgress(0, works.progress.toFloat())
                        }
                    }
                }
            }
            clearTask = {
                downloadLiveData.removeObserver(observer)
            }
            // Cancellation handlers can run on any thread, so the removal is posted to the main
            // looper.
            emitter.invokeOnCancellation {
                Handler(Looper.getMainLooper()).post { clearTask() }
            }
            // Registered last, after clearTask is assigned, because a LiveData that already holds
            // a value calls onChanged right away during registration.
            downloadLiveData.observeForever(observer)
        }
    }

    private fun updateLutMaterials(
        oldModel: MediaModel,
        materials: Map<String, DownloadInfo<DownloadableRes>?>
    ): MediaModel {
        // LUTs are refreshed in three places: main clips, standalone filter models and
        // picture-in-picture clips. Only materials whose map value is non-null are applied.
        val mediaClips = oldModel.mediaClips.toMutableList()
        for ((index, mediaClip) in mediaClips.withIndex()) {
            val materialId = mediaClip.filter?.lut?.materialId
            if (materialId.isNullOrBlank()) {
                continue
            }
            // A null value means this material had no matching download with a non-blank save
            // path, so the clip is left as is.
            val filterMaterial = materials[materialId]
            if (filterMaterial != null) {
                val filter = mediaClip.filter

                if (filter != null) {
                    mediaClips[index] = mediaClip.copy(
                        filter = updateFilterLut(materialId, filterMaterial.savePath, filter)
                    )
                }
            }
        }

        val filterModels = oldModel.filterModels.toMutableList()
        for ((index, filterModel) in filterModels.withIndex()) {
            val materialId = filterModel.lut?.materialId
            if (materialId.isNullOrBlank()) {
                continue
            }
            materials[materialId]?.let {
                filterModels[index] = updateFilterLut(materialId, it.savePath, filterModel)
            }
        }

        val pips = oldModel.pips.toMutableList()
        for ((index, pip) in pips.withIndex()) {
            val clip = pip.mediaClip
            // A pip may have no media clip; a null clip gives a null materialId and the pip is
            // skipped.
            val materialId = clip?.filter?.lut?.materialId
            if (!materialId.isNullOrBlank() ) {
                materials[materialId]?.let {
                    clip?.filter?.let { filter ->
                        pips[index] = pip.copy(
                            mediaClip = clip.copy(
                                filter = updateFilterLut(materialId, it.savePath, filter)
                            )
                        )
                    }
                }
            }
        }
        return oldModel.copy(mediaClips = mediaClips, filterModels = filterModels, pips = pips)
    }

    private fun updateAudioMaterials(
        oldModel: MediaModel,
        materials: Map<String, DownloadInfo<DownloadableRes>?>
    ): MediaModel {
        val audios = oldModel.audios.toMutableList()
        for ((index, audio) in audios.withIndex()) {
            val materialId = audio.materialId
            // Only SOUND audios are repointed; other types keep their path even when their
            // materialId was downloaded.
            if (materialId.isBlank() || audio.type != AudioModel.Type.SOUND) {
                continue
            }
            val audioMaterial = materials[materialId]
            if (audioMaterial != null) {
                audios[index] = audio.copy(
                    path = audioMaterial.savePath
                )
            }
        }
        return oldModel.copy(audios = audios)
    }

    private fun updateStickerMaterials(
        oldModel: MediaModel,
        materials: Map<String, DownloadInfo<DownloadableRes>?>
    ): MediaModel {
        val stickers = oldModel.stickers.toMutableList()
        // With no background, a 0x0 render size is passed to refreshAnimationDuration.
        val renderSize = oldModel.backgroundModel?.renderSize ?: SizeF(0f, 0f)
        for ((index, stickerModel) in stickers.withIndex()) {
            // A blank materialId is never looked up, so such stickers keep their resources but
            // still get their animation clips checked below.
            val sticker = if (stickerModel.materialId.isNotBlank()) {
                materials[stickerModel.materialId]
            } else {
                null
            }
            val newSticker = if (sticker != null) {
                updateStickerModel(sticker.savePath, stickerModel)
            } else {
                stickerModel
            }

            // Stored first for stickers without animation; when an animation exists, this slot is
            // overwritten below.
            stickers[index] = newSticker
            // Clips are looked up from the original sticker's animation but applied in a chain
            // (enter, then exit, then loop), each built on the previous result.
            // refreshAnimationDuration runs for every animated sticker, even when none of its
            // clips were downloaded.
            stickerModel.animation?.let { animation ->
                val enterClip = animation.enterClip
                val secondEntity = enterClip?.let { materials[it.materialId] }
                val newEnterClip = if (enterClip != null && secondEntity != null) {
                    updateAnimationClip(
                        enterClip.materialId,
                        enterClip.categoryId,
                        secondEntity.savePath,
                        newSticker,
                        enterClip,
                        AnimationPositionType.ENTER
                    )
                } else {
                    newSticker
                }

                val exitClip = animation.exitClip
                val secondExitEntity = exitClip?.let { materials[it.materialId] }
                val newExitClip = if (exitClip != null && secondExitEntity != null) {
                    updateAnimationClip(
                        exitClip.materialId,
                        exitClip.categoryId,
                        secondExitEntity.savePath,
                        newEnterClip,
                        exitClip,
                        AnimationPositionType.EXIT
                    )
                } else {
                    newEnterClip
                }

                val loopClip = animation.loopClip
                val loopClipEntity = loopClip?.let { materials[it.materialId] }
                val newLoopClip = if (loopClip != null && loopClipEntity != null) {
                    updateAnimationClip(
                        loopClip.materialId,
                        loopClip.categoryId,
                        loopClipEntity.savePath,
                        newExitClip,
                        loopClip,
                        AnimationPositionType.LOOP
                    )
                } else {
                    newExitClip
                }

                stickers[index] = newLoopClip.refreshAnimationDuration(AppContextHolder.appContext, renderSize, "draft_json_cache_key")
            }
        }
        return oldModel.copy(stickers = stickers)
    }

    private fun updateTransitionMaterials(
        oldMode: MediaModel,
        materials: Map<String, DownloadInfo<DownloadableRes>?>
    ): MediaModel {
        // Transitions with a blank materialId or no downloaded material come back unchanged.
        val transitions = oldMode.transitions.map { transition ->
            val materialId = transition.materialId
            if (materialId.isBlank()) {
                return@map transition
            }
            val transitionEntity = materials[materialId]
            return@map if (transitionEntity != null) {
                // The transition model is rebuilt from the save directory, and only its paths,
                // type and offsets are copied onto the existing transition.
                val newTransition = createTransitionModel(transitionEntity.savePath, transition.materialId)
                transition.copy(
                    path = newTransition.configPath,
                    landscapePagPath = newTransition.effectCoverPath,
                    filePath = newTransition.pagPath,
                    type = newTransition.effectType,
                    startOffset = newTransition.start,
                    endOffset = newTransition.end,
                )
            } else {
                transition
            }
        }
        return oldMode.copy(transitions = transitions)
    }

    private fun updateSpecialEffectMaterials(
        oldModel: MediaModel,
        materials: Map<String, DownloadInfo<DownloadableRes>?>
    ): MediaModel {
        // Effects with no downloaded material keep their old resources; the others are rebuilt by
        // parsing the config in the save path.
        val specialEffectModels = oldModel.specialEffects.toMutableList()
        for ((index, specialEffectModel) in specialEffectModels.withIndex()) {
            val materialId = specialEffectModel.materialId
            if (materialId.isBlank()) {
                continue
            }
            val specialEffectMaterial = materials[materialId]
            if (specialEffectMaterial != null) {
                val newSpecialEffect = createSpecialEffectModel(
                    oldModel.backgroundModel?.renderSize,
                    materialId,
                    specialEffectMaterial.savePath,
                    specialEffectModel
                )
                specialEffectModels[index] = newSpecialEffect
            }
        }
        return oldModel.copy(specialEffects = specialEffectModels)
    }

    private fun updateBackgroundPag(
        oldModel: MediaModel,
        materials: Map<String, DownloadInfo<DownloadableRes>?>
    ): MediaModel {
        val backgroundModel = oldModel.backgroundModel
        // A null background gives a null fill mode, which also returns early; past this check
        // backgroundModel is non-null.
        if (backgroundModel?.bgFillMode != BackgroundFillMode.PAG) {
            return oldModel
        }
        val material = materials[backgroundModel.materialId]
        if (material == null ) {
            return oldModel
        }
        val path = material.savePath
        val ratio = backgroundModel.ratioType
        // With no render size, 1x1 is used for choosing the nearest ratio path.
        val renderSize = backgroundModel.renderSize ?: SizeF(1f, 1f)
        // Picks the resource path under the save directory for the background's ratio type and
        // render size.
        val newPath = findNearestRatioPath(path, ratio, renderSize)

        return oldModel.copy(backgroundModel = backgroundModel.copy(path = newPath))
    }

    /**
     * Builds the lookup map. Downloads with a blank savePath are dropped and indexed by their
     * DownloadableRes, then each materialId is matched by rebuilding its entity's DownloadableRes.
     * For example, entities m1 and m2 with only m1 saved at "/a" give {m1: info("/a"), m2: null}.
     * A match needs equal DownloadableRes values, and with duplicate entities associateBy keeps
     * the last one.
     */
    private fun applyMaterials(materials: Map<String, DownloadInfo<DownloadableRes>>): MediaModel {
        var oldModel = mediaModel
        // materialId -> downloaded info of its resource
        val mapDownloadRes = materials.values.filter {
            it.savePath.isNotBlank()
        }.associateBy { it.entity }.let { ret ->
            materialEntityList.entries.associate { entry ->
                entry.key to ret[entry.value.toDownloadableRes()]
            }
        }
        
        // Each updater reads the model returned by the previous one. They write separate fields
        // (stickers, clips, filter models, pips, audios, background, effects, transitions), so no
        // step overwrites another's result.
        oldModel = updateStickerMaterials(oldModel, mapDownloadRes)
        oldModel = updateLutMaterials(oldModel, mapDownloadRes)
        oldModel = updateAudioMaterials(oldModel, mapDownloadRes)
        oldModel = updateBackgroundPag(oldModel, mapDownloadRes)
        oldModel = updateSpecialEffectMaterials(oldModel, mapDownloadRes)
        oldModel = updateTransitionMaterials(oldModel, mapDownloadRes)
        // Reports full progress after all updates, on top of the COMPLETE report sent before
        // applyMaterials.
        postProgress(1, 100f)
        return oldModel
    }

    /**
     * Resolved through Router on every call, not cached.
     */
    private fun getService(): MaterialDownloadService =
        Router.getService(MaterialDownloadService::class.java)

    /**
     * Downloads all materials in materialEntityList, keyed by materialId, and returns null when
     * the batch fails.
     */
    override suspend fun run(): MediaModel? {
        val updatedRes = materialEntityList.mapValues {
            it.value.toDownloadableRes()
        }
        return downloadUpdatedRes(updatedRes)
    }

    /**
     * Merges by index: each new item keeps its own styling but takes text and fontPath from the
     * old item at the same position, and new items past the old list's end stay unchanged. For
     * example, new [A, B] and old [x] give [A with x's text and font, B].
     */
    private fun mergeTextItems(newItems: List<TextItem>, oldItems: List<TextItem>): MutableList<TextItem> {
        val newTextItems = newItems.toMutableList()
        for ((newTextItemIndex, newTextItem) in newTextItems.withIndex()) {
            oldItems.getOrNull(newTextItemIndex)?.let {
                newTextItems[newTextItemIndex] = newTextItem.copy(
                    text = it.text,
                    fontPath = it.fontPath
                )
            }
        }
        return newTextItems
    }
}
