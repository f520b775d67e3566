/*
 * Refreshes a draft's MediaModel with freshly downloaded material files. execute turns the entity
 * map into downloadable materials, and downloadUpdatedRes observes the download service's LiveData
 * on the main thread, suspending until a COMPLETE or FAILED state arrives. On completion,
 * applyMaterials matches each downloaded path back to the keys of materialEntityList. It then runs
 * a chain of copy-based updaters over stickers, filters, audios, background, special effects and
 * transitions. Each updater returns a new MediaModel and leaves entries unchanged when their id is
 * blank or has no downloaded result. Display names come from the entity map first and fall back to
 * what the draft already holds.
 */
package com.tencent.videocut.draft.apply

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.common.core.download.DownloadState
import app.common.core.download.DownloadedMaterial
import app.livedata.Resource
import app.common.core.draft.task.BaseMaterialTask
import app.common.core.edit.sticker.config.StickerConfigRepository
import app.common.core.edit.sticker.config.StickerScaleUtil
import app.common.core.json.JsonLoader
import app.cache.dao.toMaterial
import app.common.core.model.sticker.StickerConfig
import app.media2.MaterialDownloadService
import app.common.core.template.background.pag.BackgroundPagHelper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.utils.SpecialEffectConfig
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.BackgroundFillMode
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.model.TransitionModel
import com.tencent.videocut.module.edit.utils.createTransitionModel
import com.tencent.videocut.render.SpecialEffectJsHelper
import com.tencent.videocut.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class MaterialUpdateTask(
    private val mediaModel: MediaModel,
    private val materialEntityList: Map<String, MaterialEntity>,
    progress: Float
) : BaseMaterialTask<MediaModel>(progress) {

    /**
     * Resolved through Router on every access; it is read once per download in downloadUpdatedRes.
     */
    private val downloader: MaterialDownloadService
        get() = Router.getService(MaterialDownloadService::class.java)

    override val isDownloadRequired: Boolean = true

    override suspend fun execute(): MediaModel? {
        // mapValues keeps the keys, which later serve as the material ids that draft entries are
        // looked up by.
        val resList = materialEntityList.mapValues {
            it.value.toMaterial()
        }
        return downloadUpdatedRes(resList)
    }

    private suspend fun downloadUpdatedRes(
        resList: Map<String, DownloadedMaterial>
    ): MediaModel? = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<MediaModel?> { continuation ->
            Logger.d("DraftOpenManager", "开始更新")
            // Starts as a no-op because the removal lambda must capture the observer, which is
            // only created below; it is reassigned before the observer is registered.
            var clearTask: () -> Unit = {}
            val liveData = downloader.downloadMaterials(resList.values.toList())
            val observer = object : Observer<DownloadState<DownloadedMaterial>> {
                override fun onChanged(value: DownloadState<DownloadedMaterial>) {
                    Logger.d("DraftOpenManager", "更新状态改变")
                    when (value.status()) {
                        DownloadStatus.COMPLETE -> {
                            // Progress is forwarded with a status code: 1 on completion, -1 on
                            // failure and 0 while downloading.
                            updateProgress(1, value.progress())
                            // The observer is removed before resuming, so any later emission from
                            // the LiveData cannot resume the continuation a second time.
                            clearTask()
                            // applyMaterials runs synchronously inside the observer callback, so
                            // the whole update chain runs on the main thread.
                            continuation.resume(applyMaterials(value.value()))
                        }
                        DownloadStatus.FAILED -> {
                            updateProgress(-1, value.progress())
                            clearTask()
                            // A failed download yields null instead of a partially updated model.
                            continuation.resume(null)
                        }
                        else -> updateProgress(0, value.progress())
                    }
                }
            }
            clearTask = {
                liveData.removeObserver(observer)
            }
            // The cancellation handler may run on any thread, so removal is posted to the main
            // looper.
            continuation.invokeOnCancellation {
                Handler(Looper.getMainLooper()).post { clearTask() }
            }
            // Registered last because observeForever can deliver an existing value immediately,
            // and clearTask must already point at the real removal by then.
            liveData.observeForever(observer)
        }
    }

    private fun applyMaterials(value: Map<String, Resource<DownloadedMaterial>>): MediaModel {
        @Suppress("NAME_SHADOWING")
        val mediaModel = this@MaterialUpdateTask.mediaModel
        // Results with a blank path are dropped, and the rest are keyed by their
        // DownloadedMaterial. An entity is only matched when its toMaterial() value equals a
        // returned material() under equals and hashCode; otherwise its entry maps to null and is
        // skipped by every updater.
        val resList = value.filterValues { it.path().isNotBlank() }.map { it.value }.associateBy { it.material() }
        val materials = materialEntityList.mapValues {
            resList[it.value.toMaterial()]
        }
        return mediaModel
            .updateStickers(materials)
            .updateFilterMaterials(materials)
            .updateAudios(materials)
            .updateBackground(materials)
            .updateSpecialEffects(materials)
            .updateTransitions(materials).also {
                // Reports 100 once all updaters have run, after the COMPLETE branch already sent
                // the download's own progress.
                updateProgress(1, 100F)
            }
    }

    /**
     * 将草稿的数据更新为下载到本地的数据
     */
    private fun MediaModel.updateStickers(materials: Map<String, Resource<DownloadedMaterial>?>): MediaModel {
        // set only replaces elements, so the list size is unchanged and iterating the copy while
        // writing to it is fine.
        return this.copy(stickers = stickers.toMutableList().apply {
            forEachIndexed { index, stickerModel ->
                if (stickerModel.materialId.isNotBlank()) {
                    materials[stickerModel.materialId]?.run {
                        set(index, updateSticker(path(), stickerModel))
                    }
                }
            }
        })
    }

    private fun MediaModel.updateSpecialEffects(materials: Map<String, Resource<DownloadedMaterial>?>): MediaModel {
        return this.copy(
            specialEffects = specialEffects.toMutableList().apply {
                forEachIndexed { index, specialEffectModel ->
                    val materialId = specialEffectModel.materialId
                    if (materialId.isNotBlank()) {
                        materials[materialId]?.run {
                            set(index, createSpecialEffectModel(backgroundModel?.renderSize, materialId, path(), specialEffectModel))
                        }
                    }
                }
            })
    }

    /**
     * Rebuilds an effect's resources from the config found at savePath and keeps every other field
     * of the draft model.
     */
    private fun createSpecialEffectModel(
        backgroundSize: SizeF?,
        materialId: String,
        savePath: String,
        specialEffectModel: SpecialEffectModel
    ): SpecialEffectModel {
        var config: SpecialEffectConfig? = null
        // runBlocking blocks the calling thread (the main thread here) until the config has been
        // created.
        runBlocking {
            config = SpecialEffectConfig.create(true, savePath)
        }

        // For example, if the entity is named "Glow" and the draft effect is named "Old", the
        // result is named "Glow".
        val name = materialEntityList[materialId]?.name ?: specialEffectModel.name
        return specialEffectModel.copy(
            name = name,
            clipPagRes = config!!.clipsPags(),
            backgroundPagRes = config!!.backgroundPag(backgroundSize),
            effectShaderRes = config!!.shaders()?.let {
                it.copy(
                    jsPath = SpecialEffectJsHelper.wrapJs(it.jsPath ?: "")
                )
            },
            backgroundPagDuration = config!!.backgroundDuration(),
            effectResType = config!!.configType().toSpecialEffectResType()
        )
    }

    private fun MediaModel.updateBackground(materials: Map<String, Resource<DownloadedMaterial>?>): MediaModel {
        val bgModel = backgroundModel
        // A null background model also returns here, because null never equals PAG; past this line
        // bgModel is smart-cast to non-null.
        if (bgModel?.bgFillMode != BackgroundFillMode.PAG) return this
        return materials[bgModel.materialId]?.run {
            // A missing render size falls back to 1×1.
            val background = BackgroundPagHelper.createBackground(path(), bgModel.ratioType, bgModel.renderSize ?: SizeF(1f, 1f))
            this@updateBackground.copy(
                backgroundModel = bgModel.copy(
                    pagRes = background
                )
            )
        } ?: this
    }

    private fun MediaModel.updateAudios(materials: Map<String, Resource<DownloadedMaterial>?>): MediaModel {
        return this.copy(audios = audios.toMutableList().apply {
            forEachIndexed { index, audioModel ->
                val materialId = audioModel.materialId
                // Only SOUND-type audios are repointed; other audio types keep their existing
                // paths.
                if (materialId.isNotBlank() && audioModel.type == AudioModel.Type.SOUND) {
                    materials[materialId]?.run {
                        set(index, audioModel.copy(audioPath = path()))
                    }
                }
            }
        })
    }

    /**
     * LUT filters are held in three places, and each is updated: main clip filters, standalone
     * filter models, and the clips inside picture-in-picture items.
     */
    private fun MediaModel.updateFilterMaterials(materials: Map<String, Resource<DownloadedMaterial>?>): MediaModel {
        val mediaClips = mediaClips.toMutableList().apply {
            forEachIndexed { index, clip ->
                val materialId = clip.filter?.lut?.materialId
                if (!materialId.isNullOrBlank()) {
                    materials[materialId]?.run {
                        clip.filter?.apply {
                            set(index, clip.copy(filter = updateLutFilter(materialId, this@run.path(), this)))
                        }
                    }
                }
            }
        }
        val filterModels = filterModels.toMutableList().apply {
            forEachIndexed { index, filterModel ->
                val materialId = filterModel.lut?.materialId
                if (!materialId.isNullOrBlank()) {
                    materials[materialId]?.run {
                        set(index, updateLutFilter(materialId, this@run.path(), filterModel))
                    }
                }
            }
        }
        val pips = pips.toMutableList().apply {
            forEachIndexed { index, pipModel ->
                val mediaClip = pipModel.mediaClip
                val materialId = mediaClip?.filter?.lut?.materialId
                if (mediaClip != null && !materialId.isNullOrBlank()) {
                    materials[materialId]?.run {
                        mediaClip.filter?.apply {
                            val newPipModel = mediaClip.copy(filter = updateLutFilter(materialId, this@run.path(), this))
                            set(index, pipModel.copy(mediaClip = newPipModel))
                        }
                    }
                }
            }
        }
        return this.copy(mediaClips = mediaClips, filterModels = filterModels, pips = pips)
    }

    private fun updateLutFilter(materialId: String, path: String, filter: FilterModel): FilterModel {
        return filter.run {
            // Name precedence is entity name, then the existing LUT name, then an empty string.
            // For a path of "/d/lut", sourcePicture becomes "/d/lut/source.png". A null lut stays
            // null.
            val newLut = lut?.copy(name = materialEntityList[materialId]?.name
                ?: lut?.name
                ?: "",
                sourcePicture = path + File.separator + "source.png"
            )
            this@run.copy(lut = newLut)
        }
    }

    private fun MediaModel.updateTransitions(materials: Map<String, Resource<DownloadedMaterial>?>): MediaModel {
        // Blank-id transitions are kept as they are. The others take path, landscape path, file
        // path, type and offsets from a freshly created model, keeping their remaining fields from
        // the draft.
        return this.copy(transitions = transitions.mapNotNull {
            var transition: TransitionModel?
            if (it.materialId.isBlank()) {
                transition = it
            } else {
                transition = materials[it.materialId]?.run {
                    val model = createTransitionModel(path(), it.materialId)
                    it.copy(
                        path = model.path,
                        landscapePagPath = model.landscapePagPath,
                        filePath = model.filePath,
                        type = model.type,
                        startOffset = model.startOffset,
                        endOffset = model.endOffset
                    )
                } ?: it
            }
            transition
        })
    }

    /**
     * 将新下载的素材更新到client数据中
     */
    private fun updateSticker(
        path: String,
        client: StickerModel
    ): StickerModel {
        val jsonUrl = StickerScaleUtil.findConfigJsonPath(path)
        // If no config JSON is found, stickerConfig is null and the repository is queried with a
        // null config.
        val stickerConfig: StickerConfig? = jsonUrl?.let {
            JsonLoader.parse(FileUtils.readJson(it), StickerConfig::class.java)
        }
        val localModel: StickerModel? = StickerConfigRepository.getStickerModel(path, stickerConfig)
        // Fit sizes are loaded only for "text_background_fit" stickers; every other type gets an
        // empty list.
        val fitData = if (localModel?.configType == "text_background_fit") StickerScaleUtil.loadFitVideoSizeList(path) else emptyList()
        // Only "normal_sticker" maps to DEFAULT. Any other value, including a null local model,
        // counts as TEXT_TEMPLATE.
        val type = if ((localModel?.configType) == "normal_sticker") StickerModel.Type.DEFAULT else StickerModel.Type.TEXT_TEMPLATE

        // The local model is used only when its type matches the client's and both have the same
        // number of text items. For example, a client with 2 items against a local model with 3
        // returns the client unchanged. Null local text items also fall through.
        if (type == client.type && localModel != null && localModel.textItems?.size == client.textItems.size) {
            // Asset and render fields come from the local model, while identity, timing,
            // placement, scale and captions come from the client.
            return localModel.copy(
                uuid = client.uuid,
                startTime = client.startTime,
                duration = client.duration,
                layerIndex = client.layerIndex,
                rotate = client.rotate,
                centerX = client.centerX,
                centerY = client.centerY,
                editable = client.editable,
                textItems = applyTextItems(localModel.textItems, client.textItems),
                thumbUrl = client.thumbUrl,
                type = type,
                materialId = client.materialId,
                captionInfo = client.captionInfo,
                localThumbId = client.localThumbId,
                fitVideoSizeList = fitData,
                scaleX = client.scaleX,
                scaleY = client.scaleY
            )
        }
        return client
    }

    /**
     * Keeps the local styling of each item and copies text and fontPath by position from the
     * client. Local items beyond the client's count keep their own text.
     */
    private fun applyTextItems(localTexts: List<TextItem>, clientTexts: List<TextItem>): List<TextItem> {
        val finalTexts = localTexts.toMutableList()
        localTexts.forEachIndexed { index, textItem ->
            if (clientTexts.size > index) {
                finalTexts[index] = textItem.copy(text = clientTexts[index].text, fontPath = clientTexts[index].fontPath)
            }
        }
        return finalTexts
    }
}
