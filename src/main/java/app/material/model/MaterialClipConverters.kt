/*
 * Converts a MaterialClipModel into three forms: a list wrapper that carries selection state, a
 * MaterialEntity built around its download URL, and a MediaData for playback.
 * MaterialPreviewLauncher calls the last two for every clip it previews.
 */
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
 * With the defaults, a clip is unselected, has no index label, can be selected and shows the
 * DEFAULT status.
 */
fun MaterialClipModel.toMaterialClipWrapper(
    isSelected: Boolean = false,
    selectIndex: String = "",
    isSelectable: Boolean = true,
    status: CommonMaterialViewHolder.Status = CommonMaterialViewHolder.Status.DEFAULT,
): MaterialClipWrapper = MaterialClipWrapper(this, status, isSelected, selectIndex, isSelectable)

fun MaterialClipModel.toMaterialEntity(): MaterialEntity? {
    // A clip with an empty id yields null, and the preview launcher then uses play-after-download
    // mode for it.
    if (this.id.isEmpty()) {
        return null
    }
    // packageUrl takes the download URL, and desc fills both name and desc.
    return MaterialEntity(
        id = this.id,
        name = this.desc,
        packageUrl = this.downloadUrl,
        icon = this.coverUrl,
        priority = 0,
        categoryId = "",
        subCategoryId = "",
        thirdCategoryId = "",
        desc = this.desc,
        reserve = emptyMap(),
        extra = MaterialExtra(),
        version = 0,
        downloadType = 0,
        cardId = "",
    )
}

fun MaterialClipModel.toMediaData(materialSource: String, materialType: MaterialType): MediaData {
    // Width and height are always 0 here and are not read from the model.
    val (videoWidth, videoHeight) = Pair(0, 0)
    return MediaData(
        type = when (this.type) {
            // Only VIDEO maps to 0, and every other Type maps to 1.
            Type.VIDEO -> 0
            else -> 1
        },
        width = videoWidth,
        height = videoHeight,
        materialId = this.id,
        coverPath = this.coverUrl,
        duration = TimeUtil2.millisToMicros(this.durationMs),
        mediaPath = this.localPath,
        url = this.downloadUrl,
        uuid = this.uuid,
        materialSource = materialSource,
        aspectRatio = this.aspectRatio,
        materialType = materialType,
    )
}
