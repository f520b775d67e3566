package app.material.model

import app.picker.material.adapter.MaterialClipWrapper
import app.res4.MediaData
import app.util.TimeUtil2
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialExtra
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder
import com.tencent.videocut.picker.txvideo.model.Type

/**
 * Defaults describe an unselected, selectable clip with no selection index.
 */
fun MaterialClipModel.toMaterialClipWrapper(
    isSelected: Boolean = false,
    selectIndex: String = "",
    isSelectable: Boolean = true,
    status: CommonMaterialViewHolder.Status = CommonMaterialViewHolder.Status.DEFAULT,
): MaterialClipWrapper = MaterialClipWrapper(this, status, isSelected, selectIndex, isSelectable)

/**
 * Returns null for an empty id; callers treat null as no downloadable entity.
 */
fun MaterialClipModel.toMaterialEntity(): MaterialEntity? {
    if (this.id.isEmpty()) {
        return null
    }
    // path takes the download URL, and desc fills both name and desc.
    return MaterialEntity(
        id = this.id,
        name = this.desc,
        path = this.downloadUrl,
        coverUrl = this.coverUrl,
        type = 0,
        pSize = "",
        md5 = "",
        updateTime = "",
        desc = this.desc,
        labelMap = emptyMap(),
        tamExtra = MaterialExtra(),
        isCache = 0,
        liked = 0,
        safeUrl = "",
    )
}

fun MaterialClipModel.toMediaData(materialSource: String, materialType: MaterialType): MediaData {
    // Width and height are always zero here; the aspect ratio travels separately.
    val (videoWidth, videoHeight) = Pair(0, 0)
    return MediaData(
        mediaType = when (this.type) {
            Type.VIDEO -> 0
            else -> 1
        },
        videoWidth = videoWidth,
        videoHeight = videoHeight,
        videoId = this.id,
        coverPath = this.coverUrl,
        lengthUs = TimeUtil2.millisToMicros(this.durationMs),
        filePath = this.localPath,
        netPath = this.downloadUrl,
        sourceId = this.uuid,
        materialSource = materialSource,
        aspectRatio = this.aspectRatio,
        materialType = materialType,
    )
}
