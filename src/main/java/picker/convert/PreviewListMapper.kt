/*
 * Builds a preview-list item from a preview media record by copying its identity, paths, origin
 * timing and display fields, while deriving the video flag and download status.
 */
package picker.convert

import app.preview.model.PreviewListData
import app.preview.model.PreviewMediaData
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.picker.preview.PlayDownloadMode

fun PreviewMediaData.toPreviewListData(): PreviewListData {
    val uuid = this.uuid
    val mediaPath = this.mediaData.mediaPath
    val coverPath = this.mediaData.coverPath
    // Only type 0 counts as video; every other media type is treated as not video.
    val isVideo = this.mediaData.type == 0
    val materialEntity = this.materialEntity
    // When there is no material entity or it has no status, this defaults to NOT_STARTED.
    val downloadStatus = this.materialEntity?.nonNullDownloadInfo?.status ?: DownloadStatus.NOT_STARTED
    val duration = this.mediaData.duration
    val selectStartTimeOfOriginInUS = this.selectStartTimeOfOriginInUS
    val durationOfOriginInUS = this.durationOfOriginInUS
    val playDownloadMode = this.playDownloadMode
    val videoTitleOfOrigin = this.videoTitleOfOrigin
    val vid = this.vid
    val watermarkInfo = this.watermarkText
    val videoRatio = this.aspectRatio

    // The seventh positional argument is always passed as false here.
    return PreviewListData(
        uuid,
        mediaPath,
        coverPath,
        isVideo,
        materialEntity,
        downloadStatus,
        false,
        playDownloadMode = playDownloadMode,
        duration = duration,
        selectedStartOfOrigin = selectStartTimeOfOriginInUS,
        durationOfOrigin = durationOfOriginInUS,
        videoTitleOfOrigin = videoTitleOfOrigin,
        vid = vid,
        watermarkText = watermarkInfo,
        aspectRatio = videoRatio
    )
}
