/*
 * Wraps three text-to-video server calls as LiveData results: turning a link into passage text,
 * submitting a generation task, and reading a task's current state. Each method builds a protobuf
 * request, sends it through textInputApi, and maps the response in the block passed to mapSuspend.
 * On success the body is merged into a fresh response builder and, where needed, converted by a
 * mapper. On failure the result code and message are logged and returned as a
 * RequestFailedException. The methods share only the API handle and keep no state of their own, so
 * no call order is required.
 */
package com.tencent.videocut.picker.txvideo.repository

import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo.GetTextToVideoTaskStateReq
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo.GetTextToVideoTaskStateRsp
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo.ParseURLToTextReq
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo.ParseURLToTextRsp
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo.TaskType
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo.TextToVideoReq
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo.TextToVideoRsp
import com.tencent.videocut.picker.txvideo.network.TextInputApi
import com.tencent.videocut.utils.corMap as mapSuspend
import app.device.service.TransferApiProvider as NetworkCacheService
import com.tencent.videocut.picker.txvideo.data.TextMapper
import com.tencent.videocut.picker.txvideo.data.PsgInfo as InputPsgModel
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult as TaskState
import com.tencent.videocut.picker.txvideo.data.TaskStateMapper
import kotlin.Result

class TextInputPageRepository {

    /**
     * Obtained once per repository instance from the router's service, and used by all three
     * requests.
     */
    private val textInputApi =
        Router.getService(NetworkCacheService::class.java).getTransferApi(TextInputApi::class.java)

    fun parseUrlToText(url: String): LiveData<Result<InputPsgModel>> {

        // Only the URL is set, so every other request field keeps its protobuf default.
        val req = ParseURLToTextReq.newBuilder().setUrl(url).build()

        return textInputApi.parseUrlToText(req).mapSuspend { apiResponse ->
            if (apiResponse.isSuccess) {
                // The raw body is merged into an empty builder to rebuild the typed response,
                // which TextMapper then turns into the passage model.
                val rsp = ParseURLToTextRsp.newBuilder()
                    .mergeFrom(apiResponse.body)
                    .build()
                return@mapSuspend Result.success(
                    TextMapper
                        .toInputPsgModel(rsp)
                )
            } else {
                Logger.e(
                    TAG,
                    "parseUrlToText errorCode=${apiResponse.resultCode()}  errorMsg=${apiResponse.resultMsg}"
                )
                // Both the code and the message go into the failure, so an observer can branch on
                // the server result code instead of receiving an empty model.
                return@mapSuspend Result.failure(RequestFailedException(apiResponse.resultCode(), apiResponse.resultMsg))
            }
        }
    }

    /**
     * The empty-string defaults for url, cid and lid matter because protobuf string setters throw
     * on null, so these fields are always set.
     */
    fun textToVideo(
        taskType: TaskType,
        url: String = "",
        cid: String = "",
        lid: String = "",
        inputPsgModel: InputPsgModel
    ): LiveData<Result<TextToVideoRsp>> {
        // The title and contents come from the passage model, and TextMapper converts the contents
        // into the request's content list.
        val req =
            TextToVideoReq.newBuilder()
                .setTaskType(taskType)
                .setUrl(url)
                .setCid(cid)
                .setLid(lid)
                .addAllContent(
                    TextMapper.toContentList(inputPsgModel.contents)
                )
                .setTitle(inputPsgModel.title)
                .build()

        return textInputApi.textToVideo(req)
            .mapSuspend { apiResponse ->

                if (apiResponse.isSuccess) {
                    val rsp =
                        TextToVideoRsp.newBuilder().mergeFrom(apiResponse.body).build()
                    // Unlike the other two methods, this one returns the response message
                    // unmapped, so callers read its fields directly.
                    return@mapSuspend Result.success(rsp)
                } else {
                    Logger.e(
                        TAG,
                        "textToVideo errorCode=${apiResponse.resultCode()}  errorMsg=${apiResponse.resultMsg}"
                    )
                    return@mapSuspend Result.failure(
                        RequestFailedException(
                            apiResponse.resultCode(),
                            apiResponse.resultMsg
                        )
                    )
                }
            }
    }

    //获取任务当前的状态
    fun getTextToVideoTaskState(
        taskId: String
    ): LiveData<Result<TaskState>> {
        val req =
            GetTextToVideoTaskStateReq.newBuilder()
                .setTaskId(taskId)
                .build()

        return textInputApi.getTextToVideoTaskState(req)
            .mapSuspend { apiResponse ->

                if (apiResponse.isSuccess) {
                    val rsp = GetTextToVideoTaskStateRsp.newBuilder().mergeFrom(
                        apiResponse.body
                    ).build()
                    // The state response is converted by TaskStateMapper into the type aliased
                    // here as TaskState.
                    return@mapSuspend Result.success(
                        TaskStateMapper
                            .toTaskState(rsp)
                    )
                } else {
                    Logger.e(
                        TAG,
                        "getTextToVideoTaskState errorCode=${apiResponse.resultCode()}  errorMsg=${apiResponse.resultMsg}"
                    )
                    return@mapSuspend Result.failure(
                        RequestFailedException(
                            apiResponse.resultCode(),
                            apiResponse.resultMsg
                        )
                    )
                }
            }
    }

    companion object {
        /**
         * Log tag shared by the three error paths.
         */
        private const val TAG = "TextInputPageRepository"
    }
}
