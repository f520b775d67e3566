/*
 * Turns a downloaded template into a parsed Template and then into an editable MediaModel,
 * reporting each result through Callback and the progress LiveData. convertTemplate parses the
 * template json on an IO coroutine and reports success or failure on the main thread.
 * convertMediaModel then fetches sticker material info, asks MediaConvertService for a model,
 * re-crops slot clips to the template's origin sizes and may flag video captions for recognition.
 * Two busy flags stop a second run of each step while one is in flight, and reset cancels both
 * jobs and clears that state. Progress goes 0 with -1 on failure, 20 with 0 after parsing, and 100
 * with 1 when done.
 */
package com.tencent.videocut.module.community

import android.graphics.RectF
import android.util.SizeF
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.service.PermissionService
import com.tencent.videocut.base.edit.stretch.toAndroidSizeF
import app.clip.convert.getCurRes
import app.clip.convert.getResId
import app.clip.convert.getSize
import app.clip.convert.getUuid
import app.media2.MediaQueryService
import app.media.toAndroidRectF
import app.res4.SlotMediaDataWrapper
import app.progress.Progress
import app.template.ui.AudioEffectTypeAdapter
import app.template.ui.AudioTypeAdapter
import app.template.ui.MediaSizeRatioAdapter
import app.template.ui.MediaTypeAdapter
import app.template.ui.StickerTypeAdapter
import app.template.ui.SubtitleTypeAdapter
import app.share.switchmap.toVideoCutRect
import app.share.switchmap.toVideoCutRectF
import app.res.anim2.MediaConvertService
import app.util.JsonUtils
import app.video.editor.util.rect.RectFScaler
import com.google.gson.GsonBuilder
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.MaterialInfoParams
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.entity.template.download.getTemplateJsonPath
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.RatioType
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.AudioEffectType
import com.tencent.videocut.template.AudioType
import com.tencent.videocut.template.MediaSizeRatio
import com.tencent.videocut.template.StickerType
import com.tencent.videocut.template.SubtitleType
import com.tencent.videocut.template.Template
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.VideoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateConvertHelper {
    private var templateJob: Job? = null

    private var mediaJob: Job? = null

    /**
     * A var because reset swaps in a fresh instance, so anything observing the old one must read
     * progress again afterwards.
     */
    private var progressData = MutableLiveData<Progress>()
    val progress: LiveData<Progress>
        get() = progressData

    /**
     * Set by the caller right after launch and cleared on the main thread when the job finishes;
     * reset also clears it, since a cancelled job never reaches its clearing step.
     */
    private var templateConverting = false

    private var mediaConverting = false

    interface Callback {
        fun onTemplateConverted(template: Template)
        fun onTemplateFailed()
        fun onMediaConverted(mediaModel: MediaModel)
    }

    var callback: Callback? = null

    fun convertTemplate(
        templateDownloadInfo: TemplateDownloadInfo
    ) {
        // A call made while a parse is running is ignored, not queued, so its download info is
        // dropped.
        if (templateConverting) return

        // Each call builds its own scope, so the job is reachable only through templateJob, which
        // reset uses to cancel it.
        templateJob = CoroutineScope(Dispatchers.IO).launch {
            val jsonPath = templateDownloadInfo.getTemplateJsonPath()
            // Type adapters for the enum fields of the template json
            val template = JsonUtils.json2Obj(jsonPath, Template::class.java, GsonBuilder().apply {
                registerTypeAdapter(AudioEffectType::class.java, AudioEffectTypeAdapter())
                registerTypeAdapter(AudioType::class.java, AudioTypeAdapter())
                registerTypeAdapter(MediaSizeRatio::class.java, MediaSizeRatioAdapter())
                registerTypeAdapter(
                    com.tencent.videocut.template.MediaType::class.java,
                    MediaTypeAdapter()
                )
                registerTypeAdapter(SubtitleType::class.java, SubtitleTypeAdapter())
                registerTypeAdapter(StickerType::class.java, StickerTypeAdapter())
            })
            // Callbacks and LiveData.value both run on the main thread; setting value directly
            // from an IO thread would throw.
            withContext(Dispatchers.Main) {
                if (template == null) {
                    callback?.onTemplateFailed()
                    templateConverting = false
                    progressData.value = Progress(0f, -1)
                } else {
                    callback?.onTemplateConverted(template)
                    templateConverting = false
                    progressData.value = Progress(20f, 0)
                }
            }
        }
        // Set after launch returns; if the caller is on the main thread, the Main block that
        // clears it cannot run before this line.
        templateConverting = true
    }

    fun convertMediaModel(
        template: Template,
        templateDownloadInfo: TemplateDownloadInfo,
        slotMediaData: List<SlotMediaDataWrapper>,
    ) {
        if (mediaConverting) return
        // postValue is used because this may run off the main thread; the update reaches observers
        // later, not immediately.
        progressData.postValue(Progress(20f, 0))
        mediaJob = CoroutineScope(Dispatchers.IO).launch {
            // Null when the template has no effectInfo or sticker list, which skips the query; an
            // empty list is still queried.
            val materialIds = template.effectInfo?.stickerList
                ?.mapNotNull { it.basicEffectInfo?.materialID }
            // A null answer from the query also becomes an empty map, so conversion continues
            // without material info.
            val materialInfo = if (materialIds == null) emptyMap() else {
                val mediaQuery = Router.getService(MediaQueryService::class.java)
                mediaQuery.syncGetMaterialInfo(MaterialInfoParams(materialIds = materialIds))
                    ?: emptyMap()
            }
            // Order matters: replaceClips looks up the clips and pips the converter produced, and
            // filterVideoCaptions works on the re-cropped model.
            val mediaModel =
                Router.getService(MediaConvertService::class.java).convertToMediaModel(
                    template, templateDownloadInfo, slotMediaData, materialInfo
                ).replaceClips(template, slotMediaData).filterVideoCaptions()
            withContext(Dispatchers.Main) {
                callback?.onMediaConverted(mediaModel)
                mediaConverting = false
                progressData.value = Progress(100f, 1)
            }
        }
        mediaConverting = true
    }

    /**
     * After this no earlier job can report, because both are cancelled and the callback is
     * cleared.
     */
    fun reset() {
        templateJob?.cancel()
        mediaJob?.cancel()
        progressData = MutableLiveData()
        templateConverting = false
        mediaConverting = false
        callback = null
    }

    /**
     * A cropped clip; [type] is 0 for a main track clip and 1 for a picture-in-picture clip.
     */
    data class CroppedMedia(val mediaClip: MediaClip, val type: Int)

    /**
     * Each slot is matched first to a main clip whose res id equals its slotID, then to a pip with
     * that uuid, and its origin size is read from mediaItems or pictureInPictureItems with the
     * same identifier. A slot that fails any lookup, or whose crop returns null, is dropped and
     * keeps its converted clip.
     */
    private fun MediaModel.replaceClips(
        template: Template,
        slotMediaData: List<SlotMediaDataWrapper>,
    ): MediaModel {
        val croppedMedia = slotMediaData.mapNotNull { slotData ->
            val slotId = slotData.slotDetail.slotID
            val clip = mediaClips.firstOrNull { it.getResId() == slotId }
            if (clip != null) {
                val originSize = template.resource?.mediaItems
                    ?.firstOrNull { it.mediaResource?.identifier == slotId }
                    ?.mediaResource?.originSize ?: return@mapNotNull null
                CroppedMedia(
                    cropClip(
                        clip,
                        SizeF(
                            originSize.width.toFloat(), originSize.height.toFloat()
                        )
                    ) ?: return@mapNotNull null, 0
                )
            } else {
                val pip = pips.firstOrNull { it.getUuid() == slotId }
                    ?: return@mapNotNull null
                val clip = pip.mediaClip ?: return@mapNotNull null
                val originSize = template.resource?.pictureInPictureItems
                    ?.firstOrNull { it.mediaResource?.identifier == slotId }
                    ?.mediaResource?.originSize ?: return@mapNotNull null
                CroppedMedia(
                    cropClip(
                        clip,
                        SizeF(
                            originSize.width.toFloat(), originSize.height.toFloat()
                        )
                    ) ?: return@mapNotNull null, 1
                )
            }
        }
        var newClips = mediaClips
        val newPips = pips.toMutableList()
        val croppedMainClips = croppedMedia.filter { it.type == 0 }
        if (croppedMainClips.isNotEmpty()) {
            // Main clips keep their order; each is swapped for a cropped clip with the same res
            // id, or left as is.
            newClips = mediaClips.map { clip ->
                croppedMainClips.firstOrNull { it.mediaClip.getResId() == clip.getResId() }?.mediaClip
                    ?: clip
            }
        }
        croppedMedia.filter { it.type == 1 }.forEach { croppedMedia ->
            val pipIndex = newPips.indexOfFirst { it.getUuid() == croppedMedia.mediaClip.getResId() }
            if (pipIndex < 0) {
                return@forEach
            }
            newPips[pipIndex] = newPips[pipIndex].copy(mediaClip = croppedMedia.mediaClip)
        }
        return copy(mediaClips = newClips, pips = newPips)
    }

    /**
     * Only when the enable_template_video_rec flag is set: stickers whose caption source is VIDEO
     * get needRecognize = true, and all others, including those with no captionInfo, stay
     * unchanged.
     */
    private fun MediaModel.filterVideoCaptions() = if (!Router.getService(
            PermissionService::class.java
        ).hasFlag("enable_template_video_rec")
    ) this else copy(stickers = stickers.map { sticker ->
        if (sticker.captionInfo?.source != StickerModel.CaptionSource.VIDEO) sticker else sticker.copy(needRecognize = true)
    })

    companion object {
        // The rect sized from originSize is passed to RectFScaler.scaleToFit with the clip's real
        // bounds, and the result becomes both picClipRect and realClipRect; the clip's ratio type
        // is kept, ORIGINAL if it has none. With the default replace = true it never returns null.
        fun cropClip(mediaClip: MediaClip, originSize: SizeF, replace: Boolean = true): MediaClip? {
            val clipSize = mediaClip.clipSize()
            val picClipRect = mediaClip.resource?.picClipRect?.toAndroidRectF()
            val scaledRect = RectF(
                0f, 0f, clipSize.width, clipSize.height
            )
            // With replace = false, a non-empty existing picClipRect that RectFScaler.isInside
            // puts within the clip bounds, e.g. a 1080x1080 rect at the origin of a 1920x1080
            // video, makes this return null so the caller keeps the clip.
            if (picClipRect?.isEmpty == false && RectFScaler.isInside(
                    scaledRect, picClipRect
                ) && !replace
            ) return null
            val rect = RectF(0f, 0f, originSize.width, originSize.height).apply {
                RectFScaler.scaleToFit(
                    this, scaledRect
                )
            }
            return mediaClip.copy(
                resource = mediaClip.resource?.copy(picClipRect = rect.toVideoCutRectF()),
                cropInfo = CropInfo(
                    realClipRect = rect.toVideoCutRect(), ratioType = mediaClip.cropInfo?.ratioType ?: RatioType.ORIGINAL
                )
            )
        }

        // Video and image sizes are read from the current resource file; any other type or a
        // missing resource falls back to getSize().
        private fun MediaClip.clipSize(): SizeF {
            val path = resource?.getCurRes()?.path.orEmpty()
            return when (resource?.type) {
                MediaType.VIDEO -> {
                    // The first component is used as width and the second as height.
                    val (length, width) = VideoUtils.getVideoSize(path)
                    SizeF(length.toFloat(), width.toFloat())
                }
                MediaType.IMAGE -> {
                    val (length, width) = BitmapUtil.getImageSize(path)
                    SizeF(length.toFloat(), width.toFloat())
                }
                else -> null
            } ?: getSize().toAndroidSizeF()
        }
    }
}
