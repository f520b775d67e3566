/*
 * Implements the passage-to-video handler for CmtScript2VideoModel by passing each call to a
 * single lazily created TextInputPageRepository and returning its LiveData. Only textToVideo reads
 * the model: it sends the IP's cid and lid with the IP_EXPLAIN task type.
 */
package com.tencent.videocut.picker.txvideo.model

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo
import com.tencent.videocut.picker.interfaces.IPsg2VideoHandler as Psg2VideoHandler
import com.tencent.videocut.picker.txvideo.data.PsgInfo as PsgInput
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult as TextTaskState
import com.tencent.videocut.picker.txvideo.repository.TextInputPageRepository

class CmtScript2VideoHandler : Psg2VideoHandler<CmtScript2VideoModel> {

    private val textInputPageRepository by lazy { TextInputPageRepository() }

    /**
     * The result depends only on url; the model argument is not read.
     */
    override fun parseUrl(psg2VideoModel: CmtScript2VideoModel, url: String): LiveData<Result<PsgInput>> {
        return textInputPageRepository.parseUrlToText(url)
    }

    override fun textToVideo(
        psg2VideoModel: CmtScript2VideoModel,
        inpuPsgModel: PsgInput,
        url: String
    ): LiveData<Result<textToVideo.TextToVideoRsp>> {
        // The fixed IP_EXPLAIN matches TaskType.IP_EXPLAIN, which TextDraftHelper records for this
        // model.
        return textInputPageRepository.textToVideo(
            taskType = textToVideo.TaskType.IP_EXPLAIN,
            cid = psg2VideoModel.ip.cid,
            lid = psg2VideoModel.ip.lid,
            inputPsgModel = inpuPsgModel
        )
    }

    override fun getTaskState(taskId: String): LiveData<Result<TextTaskState>> {
        return textInputPageRepository.getTextToVideoTaskState(taskId)
    }

}
