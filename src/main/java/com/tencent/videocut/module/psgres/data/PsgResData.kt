package com.tencent.videocut.module.psgres.data

import app.shared.editor.picker.media.psg.PsgModel
import com.tencent.videocut.entity.VideoInfo
import com.tencent.videocut.picker.utils.psg.ErrorType
import com.tencent.videocut.picker.utils.psg.ResultStatus
import com.tencent.videocut.resdownload.DownloadState
import com.tencent.videocut.resdownload.NormalResource
import download.core.DownloadInfo

/** Why a resource download failed; empty code and message mean no failure. */
data class ErrorInfo(
    val type: ErrorType = ErrorType.DEFAULT,
    val code: String = "",
    val message: String = ""
)

/** A film/series video to fetch by [vid], placed at [startTimeMs] of the made video. */
data class VidResource(
    val vid: String,
    val startTimeMs: Long = 0L
)

/** A fetched video file ([value] = local path) and where it starts in the made video. */
data class TimedResource(
    val value: String,
    val startTimeMs: Long
)

/** One event of the vid download: its status, progress (0..1) and, on success, each vid's file. */
data class VidResResult(
    val status: ResultStatus,
    val progress: Float = 0f,
    val results: Map<VidResource, DownloadInfo<VideoInfo>> = mapOf(),
    val error: ErrorInfo = ErrorInfo()
)

/** One event of either download branch before merging. */
data class ResultSource(
    val isVid: Boolean,
    val vid: VidResResult? = null,
    val normal: DownloadState<NormalResource>? = null
)

/** The merged download state of both branches. */
data class MediaSource(
    val status: ResultStatus,
    private val _data: PsgModel = PsgModel(),
    private val _progress: Float = 0f,
    private val _error: ErrorInfo = ErrorInfo()
) {
    val data: PsgModel get() = _data
    val progress: Float get() = _progress
    val error: ErrorInfo get() = _error
}

/** What each branch reached so far, kept between events of one run. */
data class ProgressState(
    private val _vidStatus: ResultStatus = ResultStatus.PROCESSING,
    private val _vidProgress: Float = 0f,
    private val _normalStatus: ResultStatus = ResultStatus.PROCESSING,
    private val _normalProgress: Float = 0f,
    private val _result: MediaSource? = null
) {
    val vidStatus: ResultStatus get() = _vidStatus
    val vidProgress: Float get() = _vidProgress
    val normalStatus: ResultStatus get() = _normalStatus
    val normalProgress: Float get() = _normalProgress
    val result: MediaSource? get() = _result
}
