package com.tencent.videocut.module.psgres.data

import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult
import com.tencent.videocut.picker.utils.psg.ResultStatus

/** Splits a generation result's clips into plain files and film/series videos. */
object ResourceHelper {

    /** Distinct urls of the clips that carry no vid. */
    fun getNormals(res: VideoGenerationResult): List<String> =
        res.clips.filter { it.vid.isEmpty() && it.url.isNotEmpty() }.map { it.url }.distinct()

    fun getVidList(res: VideoGenerationResult): List<VidResource> =
        res.clips.filter { it.vid.isNotEmpty() }.map { VidResource(it.vid, it.startTimeMs) }

    fun convertStatus(status: DownloadStatus): ResultStatus = when (status) {
        DownloadStatus.COMPLETE -> ResultStatus.SUCCESS
        DownloadStatus.FAILED -> ResultStatus.FAIL
        DownloadStatus.CANCELED -> ResultStatus.CANCELED
        else -> ResultStatus.PROCESSING
    }
}
