package lib.videoapp.editor.base.edit.watermark.rules

import com.tencent.videocut.model.MaterialType
import com.tencent.videocut.model.MediaModel

/** A model carries the authorisation watermark when one of its clips is licensed IP material. */
fun hasWatermark(mediaModel: MediaModel): Boolean =
    mediaModel.mediaClips.any { it.resource?.materialType == MaterialType.IP_MATERIAL }
