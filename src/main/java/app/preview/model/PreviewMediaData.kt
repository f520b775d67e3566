package app.preview.model

import app.res4.MediaData
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.picker.preview.PlayDownloadMode
import java.util.UUID

/**
 *
 * @property selectStartTimeOfOriginInUS 原始视频的裁剪片段起始时间
 * @property durationOfOriginInUS 原始视频的裁剪片段时长
 */
data class PreviewMediaData(
    val uuid: String = UUID.randomUUID().toString(),
    val mediaData: MediaData,
    val materialEntity: MaterialEntity? = null,
    val selectStartTimeOfOriginInUS: Long = 0L,
    val durationOfOriginInUS: Long = 0L,
    val videoTitleOfOrigin: String = "",
    val vid: String = "",
    val watermarkText: String = "",
    val aspectRatio: Float = 0f,
    val playDownloadMode: PlayDownloadMode = PlayDownloadMode.PlayAfterDownload
)
