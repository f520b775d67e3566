package com.tencent.videocut.picker.txvideo.data

import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo

/**
 * State of a text-to-video task as the server answers it; on SUCCESS [clips] and [texts] describe the
 * video that PsgConverter turns into a MediaModel.
 */
data class VideoGenerationResult(
    val taskId: String,
    val state: textToVideo.TaskState,
    val progress: Int = 0,
    val articleTitle: String? = null,
    val clips: List<textToVideo.Clip> = emptyList(),
    val texts: List<textToVideo.Text> = emptyList()
)
