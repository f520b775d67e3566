package app.res4

import android.content.Context
import app.render.defaultTransform
import app.util.PathUtils
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import java.io.File
import java.util.UUID

fun MediaData.toMediaClip(needDownload: Boolean = false): MediaClip {
    // 非视频素材使用固定时长
    val duration = if (type == 0) this.duration else 3000000L
    val path = compressPath?.takeIf { it.isNotEmpty() } ?: mediaPath
    // Only a type 0 item whose size isn't marked real reads its size from the file at path, which
    // may be the compressed copy; every other item uses the stored width and height.
    val size = when (type == 0 && !isSizeReal) {
        true -> VideoUtils.getVideoSize(path)
        false -> width to height
    }.let { (w, h) ->
        SizeF(w.toFloat(), h.toFloat())
    }
    // Type 1 maps to IMAGE and every other type, 0 included, maps to VIDEO.
    val mediaType = when (type) {
        1 -> MediaType.IMAGE
        else -> MediaType.VIDEO
    }
    // A new random id on each call, so converting the same MediaData twice gives two distinct
    // models. The editor reads uuid, type, scaleDuration, path and orgRes; the other names are kept
    // for their own readers.
    val modelId = UUID.randomUUID().toString()
    val resourceModel = ResourceModel(
        uuid = modelId,
        scaleDuration = duration,
        type = mediaType,
        path = path,
        orgRes = SelectRangeRes(path = path, sourceDuration = duration, selectDuration = duration, orgPath = mediaPath),
        modelId = modelId,
        duration = duration,
        mediaType = mediaType,
        size = size,
        volume = 1.0f,
        needDownload = needDownload,
        selectRange = SelectRangeRes(
            url = path,
            startTargetRange = 0,
            durationTargetRange = duration,
            startSourceRange = 0,
            durationSourceRange = duration,
            sourcePath = mediaPath
        ),
        materialId = materialId,
        timeMarks = timeMark,
        url = url,
        materialType = materialType.toModelMaterialType(),
        materialSource = materialSource,
    )
    return MediaClip(
        resource = resourceModel,
        transform = defaultTransform(),
    )
}

fun MediaData.needsDownload(): Boolean {
    // False only when both url and materialId are empty.
    return url.isNotEmpty() || materialId.isNotEmpty()
}

/**
 * Builds a path from the hash of this string with a .png suffix inside the cache directory;
 * nothing is downloaded or created here.
 */
fun String.toDownloadPath(context: Context): String {
    val downloadDir = FileUtils.getCacheDir(context, "")
    val hash = PathUtils.getHash(this)
    return File(downloadDir, "$hash.png").absolutePath
}
