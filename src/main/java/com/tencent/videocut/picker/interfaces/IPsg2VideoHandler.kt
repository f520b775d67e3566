package com.tencent.videocut.picker.interfaces

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo
import com.tencent.videocut.picker.txvideo.data.PsgInfo
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult

/**
 * The server calls of one kind of text-to-video page ([T] tells which): read an article from a link,
 * start a video task, ask for a task's state.
 */
interface IPsg2VideoHandler<T : IPsg2VideoModel> {
    fun parseUrl(psg2VideoModel: T, url: String): LiveData<Result<PsgInfo>>

    fun textToVideo(psg2VideoModel: T, inputPsgModel: PsgInfo, url: String): LiveData<Result<textToVideo.TextToVideoRsp>>

    fun getTaskState(taskId: String): LiveData<Result<VideoGenerationResult>>
}
