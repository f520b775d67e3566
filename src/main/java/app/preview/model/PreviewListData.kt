package app.preview.model

import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.picker.preview.PlayBufferState
import com.tencent.videocut.picker.preview.PlayDownloadMode

/**
 * isPlaying 是否为正在播放的视频
 * isFirstRenderStart 视频首帧是否渲染显示
 * playDownloadState 视频边下边播状态
 */
data class PreviewListData(
    val uuid: String = "",
    val mediaPath: String = "",
    val coverPath: String = "",
    val isVideo: Boolean = false,
    val materialEntity: MaterialEntity? = null,
    val downloadStatus: DownloadStatus = DownloadStatus.NOT_STARTED,
    val isPlaying: Boolean = false,
    val isFirstRenderStart: Boolean = false,
    var playDownloadMode: PlayDownloadMode = PlayDownloadMode.PlayAfterDownload,
    var playDownloadState: PlayBufferState = PlayBufferState.BufferingEnd,
    val duration: Long,
    val selectedStartOfOrigin: Long = 0L,// 外部裁剪的开始时间
    val durationOfOrigin: Long = 0L,// 外部裁剪的时长
    val isShowHorizontalVideoDetailInfo: Boolean = false,
    val videoTitleOfOrigin: String = "",
    val vid: String = "",
    val watermarkText: String = "",
    val aspectRatio: Float = 0f,
    val videoUrl: String = "",
    val proxyUrl: String  = "",
)
