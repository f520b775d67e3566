/*
 * Copies a task-state response field by field into a VideoGenerationResult; the response's clip
 * and text lists are passed on as they are, without any conversion.
 */
package com.tencent.videocut.picker.txvideo.data

import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo

/** Reads the server's task-state answer into the page's result. */
object TaskStateMapper {
    fun toTaskState(rsp: textToVideo.GetTextToVideoTaskStateRsp): VideoGenerationResult =
        VideoGenerationResult(
            taskId = rsp.taskId,
            state = rsp.state,
            progress = rsp.progress,
            articleTitle = rsp.articleTitle,
            clips = rsp.clipsList,
            texts = rsp.textsList
        )
}
