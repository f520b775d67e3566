/*
 * Turns a video generation result into an editor MediaModel, using files already downloaded into
 * this model's two maps. toMediaModel resolves each clip to a local path, reads its pixel size
 * from the file, and builds a main-track clip whose target and source ranges match. Texts become
 * text stickers, layered in their order. The result comes back as an already-set LiveData: SUCCESS
 * with progress 1, or FAIL at the first clip with no file.
 */
package app.shared.editor.picker.media.psg

import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.render.defaultTransform
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.module.psgres.data.ErrorInfo
import com.tencent.videocut.module.psgres.data.TimedResource
import com.tencent.videocut.module.psgres.data.VidResource
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult
import com.tencent.videocut.picker.utils.psg.ResultStatus
import com.tencent.videocut.utils.VideoUtils
import java.util.UUID
import com.tencent.videocut.picker.txvideo.data.ErrorInfo as PsgError

/**
 * The downloaded files of a generation result: film/series videos by their resource, plain files
 * (local path) by url.
 */
data class PsgModel(
    val vidSources: Map<VidResource, TimedResource> = mapOf(),
    val normalSources: Map<String, String> = mapOf()
) {

    /**
     * Builds the editor's model from [psg]: one main-track clip per answered clip, in order, on the
     * downloaded file, and one text sticker per answered text. Fails when a clip's file was not
     * downloaded.
     */
    fun toMediaModel(psg: VideoGenerationResult): LiveData<PsgResult> {
        // The `?: return` inside map leaves toMediaModel entirely, so one missing file fails the
        // whole result and later clips are not built.
        val clips = psg.clips.map { clip ->
            val path = if (clip.vid.isNotEmpty()) {
                // Vid files are keyed by vid plus start time, so two clips cutting the same vid at
                // different starts need separate downloads.
                vidSources[VidResource(clip.vid, clip.startTimeMs)]?.value
            } else {
                normalSources[clip.url]
            } ?: return MutableLiveData(
                PsgResult(ResultStatus.FAIL, error = PsgError("no file for ${clip.vid.ifEmpty { clip.url }}", "-1"))
            )
            // Times arrive in milliseconds and the editor uses microseconds, so a 2500 ms clip
            // becomes 2500000 us.
            val duration = clip.durationMs * US_PER_MS
            val mediaType = if (clip.mediaType == MediaType.IMAGE.value) MediaType.IMAGE else MediaType.VIDEO
            // Images are measured by decoding bounds only, which fills outWidth and outHeight
            // without allocating pixels. A file that fails to decode leaves both at -1.
            val (width, height) = if (mediaType == MediaType.IMAGE) {
                BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    .also { BitmapFactory.decodeFile(path, it) }.let { it.outWidth to it.outHeight }
            } else {
                VideoUtils.getVideoSize(path)
            }
            val modelId = UUID.randomUUID().toString()
            // Source offset of the clip's cut. With sourceStartMs 1000 and durationMs 2500,
            // selectStart is 1000000 and sourceDuration is 3500000, the shortest source length
            // that covers the cut.
            val start = clip.sourceStartMs * US_PER_MS
            // The editor reads uuid, type, scaleDuration, path and orgRes, as MediaData.toMediaClip fills them.
            MediaClip(
                resource = ResourceModel(
                    uuid = modelId,
                    scaleDuration = duration,
                    type = mediaType,
                    path = path,
                    orgRes = SelectRangeRes(path = path, sourceDuration = start + duration, selectStart = start,
                        selectDuration = duration, orgPath = path),
                    modelId = modelId,
                    duration = duration,
                    mediaType = mediaType,
                    size = SizeF(width.toFloat(), height.toFloat()),
                    volume = 1.0f,
                    selectRange = SelectRangeRes(
                        url = path,
                        startTargetRange = 0,
                        durationTargetRange = duration,
                        startSourceRange = start,
                        durationSourceRange = duration,
                        sourcePath = path
                    ),
                    url = clip.url,
                ),
                transform = defaultTransform(),
            )
        }
        // layerIndex follows the order of psg.texts, so three texts get 0, 1 and 2.
        val stickers = psg.texts.mapIndexed { index, text ->
            StickerModel(
                uuid = UUID.randomUUID().toString(),
                type = StickerModel.Type.TEXT,
                startTime = text.startTimeMs * US_PER_MS,
                duration = text.durationMs * US_PER_MS,
                layerIndex = index,
                textItems = listOf(TextItem(text = text.text)),
            )
        }
        val now = System.currentTimeMillis()
        // Duration is the sum of the clips' target durations, as if the clips play back to back.
        // Clips of 2500 ms and 1500 ms give 4000000 us. Sticker times do not extend it.
        val model = MediaModel(
            uuid = UUID.randomUUID().toString(),
            name = psg.articleTitle.orEmpty(),
            createTime = now,
            updateTime = now,
            duration = clips.sumOf { it.resource?.selectRange?.durationTargetRange ?: 0L },
            mediaClips = clips,
            stickers = stickers,
        )
        return MutableLiveData(PsgResult(ResultStatus.SUCCESS, 1f, mediaModel = model))
    }

    private companion object {
        const val US_PER_MS = 1000L
    }
}

/** The download error as the text input page shows it; null when the download reported none. */
fun ErrorInfo.toPsgError(): PsgError? =
    if (code.isEmpty() && message.isEmpty()) null else PsgError(message, code)

