/*
 * Serves the entertainment text-to-video flow by handing each call to a lazily built
 * TextInputPageRepository. parseUrl yields the passage info that textToVideo takes, and
 * getTaskState then looks up a task by its id.
 */
package com.tencent.videocut.picker.txvideo.model

import androidx.lifecycle.LiveData
import com.tencent.videocut.picker.txvideo.data.PsgInfo as InputPsgModel
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult as TaskState
import com.tencent.videocut.picker.interfaces.IPsg2VideoHandler as IPsgVideoHandler
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo
import com.tencent.videocut.picker.txvideo.repository.TextInputPageRepository

class Ettm2VideoHandler : IPsgVideoHandler<Ettm2VideoModel> {

    /**
     * Built on first use and then shared by all three methods of this handler instance.
     */
    private val textInputPageRepository by lazy { TextInputPageRepository() }

    override fun parseUrl(ettm2VideoModel: Ettm2VideoModel, url: String): LiveData<Result<InputPsgModel>> {
        return textInputPageRepository.parseUrlToText(url)
    }

    override fun textToVideo(
        ettm2VideoModel: Ettm2VideoModel,
        inputPsgModel: InputPsgModel,
        url: String
    ): LiveData<Result<textToVideo.TextToVideoRsp>> {
        // The task type is always ENTERTAINMENT, whatever model is passed in.
        return textInputPageRepository.textToVideo(
            textToVideo.TaskType.ENTERTAINMENT,
            url,
            inputPsgModel = inputPsgModel
        )
    }

    override fun getTaskState(taskId: String): LiveData<Result<TaskState>> {
        return textInputPageRepository.getTextToVideoTaskState(taskId)
    }
}
