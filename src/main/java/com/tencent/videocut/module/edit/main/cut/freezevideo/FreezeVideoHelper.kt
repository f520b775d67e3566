/*
 * Takes one frame of a clip at a given time and turns it into a still-image resource for a freeze
 * frame. createFreezeResource checks the clip on the calling thread, then on an IO coroutine
 * renders the clip's source, takes the frame at divideUs, saves it as a JPEG under the cache's
 * freeze-frame directory and builds a ResourceModel lasting DEFAULT_IMAGE_DURATION. The listener
 * gets (false, null) on the calling thread if the clip lacks a resource or source, (false, null)
 * on the IO thread if the frame or save fails, and (true, resource) on the main thread on success.
 */
package com.tencent.videocut.module.edit.main.cut.freezevideo

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import app.core.render.RenderHelper
import g.i.y.cache.CacheService
import app.clip.convert.getSize
import app.clip.convert.toClipSource
import app.clip.crop.ClipCropUtils
import app.edit.effect.StickerUtils.generateUuid
import app.media.toModelRectFromRect
import app.util.PathUtils
import app.util.TimeUtil2 as TimeUtil
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.utils.BitmapUtil
import com.tencent.videocut.utils.VideoUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FreezeVideoHelper {

    /**
     * 生成定格视频的op
     */
    fun createFreezeResource(
        targetClip: MediaClip,
        divideUs: Long,
        listener: ((Boolean, ResourceModel?) -> Unit)?,
    ) {
        val targetClipSource = targetClip.toClipSource()
        val resource = targetClip.resource
        var freezeResource: ResourceModel? = null

        // The frame needs both the clip's resource and its converted source, so a missing one
        // fails at once.
        if (resource == null || targetClipSource == null) {
            listener?.invoke(false, null)
            return
        }

        // The coroutine is not tied to any lifecycle, so the listener can be called after its
        // caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            // A known resource size is truncated to Int, so 1920.7 x 1080.2 becomes 1920 x 1080;
            // without a size it is read from the source file.
            val (videoWidth, videoHeight) =
                resource.size?.run {
                    width.toInt() to height.toInt()
                } ?: VideoUtils.getVideoSize(targetClipSource.path)

            // Rendering at the video's own size makes the saved frame and the size given to the
            // new resource match.
            val pagDecoder = RenderHelper.render(
                RenderHelper.buildRenderModel(null, listOf(targetClipSource)),
                Size(videoWidth, videoHeight)
            )

            // getFramePath can return an empty string, which is passed on unchanged to saveBitmap.
            val framePath = getFramePath(
                cacheService = Router.getService(CacheService::class.java),
                context = Router.getAppContext(),
                path = targetClipSource.path,
            )

            val bitmap = pagDecoder.getBitmap(divideUs)
            // The decoder is released as soon as its one frame is taken, before the bitmap is
            // saved.
            pagDecoder.release()

            // The save is tried only for a non-null bitmap, and a null result from saveBitmap also
            // counts as failure.
            if (bitmap == null || BitmapUtil.saveBitmap(
                    savePath = framePath,
                    bitmap = bitmap,
                    format = Bitmap.CompressFormat.JPEG,
                ) == null
            ) {
                listener?.invoke(false, null)
                return@launch
            }
            freezeResource = targetClip.run {
                // id and uuid come from two separate generateUuid calls.
                ResourceModel(
                    id = generateUuid(),
                    duration = DEFAULT_IMAGE_DURATION,
                    mediaType = MediaType.IMAGE,
                    // The editor reads these names (uuid, scaleDuration, type, path, orgRes).
                    uuid = generateUuid(),
                    scaleDuration = DEFAULT_IMAGE_DURATION,
                    type = MediaType.IMAGE,
                    path = framePath,
                    orgRes = SelectRangeRes(path = framePath, sourceDuration = DEFAULT_IMAGE_DURATION, selectDuration = DEFAULT_IMAGE_DURATION),
                    size = SizeF(videoWidth.toFloat(), videoHeight.toFloat()),
                    volume = 1.0f,
                    cropRect = cropInfo?.let {
                        // The clip's crop info, if any, is converted against the clip's size and
                        // carried over; without cropInfo the cropRect is null.
                        ClipCropUtils.toCropRect(
                            sourceCropInfo = it,
                            dimension = getSize(),
                        )
                    }?.toModelRectFromRect(),
                    isVolumeOff = resource.isVolumeOff,
                    range = SelectRangeRes(
                        path = framePath,
                        sourceStartTimeUs = 0L,
                        sourceEndTimeUs = DEFAULT_IMAGE_DURATION,
                        editStartTimeUs = 0L,
                        editEndTimeUs = DEFAULT_IMAGE_DURATION,
                        originPath = framePath,
                    ),
                )
            }

            // Only the success callback is moved to the main thread.
            withContext(Dispatchers.Main) {
                listener?.invoke(true, freezeResource)
            }
        }
    }

    /**
     * Builds freezeDir/<nowMicros><hash>.jpeg, so repeated freezes of the same source taken at
     * different times get different files; it returns an empty string if there is no context, no
     * hash or no cache directory.
     */
    private fun getFramePath(
        cacheService: CacheService,
        context: Context?,
        path: String,
    ): String {
        // The context is what getCacheDir takes as its root.
        val cacheRootDir = context ?: return ""
        val fileName = getFrameFileName(path) ?: return ""
        val freezeDir = cacheService.getCacheDir(cacheRootDir, FREEZE_FRAME_DIR)
        return if (freezeDir != null) {
            freezeDir + File.separator + TimeUtil.nowMicros() + fileName
        } else {
            ""
        }
    }

    private fun getFrameFileName(path: String): String? {
        // A null hash is turned into an empty string first, so both null and empty hashes end up
        // returning null.
        var fileName = PathUtils.hash(path)
        if (fileName == null) {
            fileName = ""
        }
        return if (TextUtils.isEmpty(fileName)) {
            null
        } else {
            "$fileName.$FREEZE_FRAME_EXTENSION"
        }
    }

    private const val FREEZE_FRAME_DIR = "freezeframe"

    private const val FREEZE_FRAME_EXTENSION = "jpeg"

    /**
     * 3,000,000 microseconds, that is 3 seconds, used as the duration, scaled duration and range
     * end of every freeze-frame image.
     */
    private const val DEFAULT_IMAGE_DURATION = 3000000L
}
