/*
 * Uploads one audio chunk per upload call and reports the result to the listener passed with that
 * call. upload copies the chunk fields and voice ID into an UploadRequestModel, whose fmt defaults
 * to m4a, and subscribes through the routed NetworkService. handleResponse sends transport errors
 * and a nonzero Ret to onFailed, and everything else to onSuccess. The class holds no state, does
 * not retry and does not order chunks.
 */
package asr.upload

import app.device.service.NetworkService
import app.net.callback.HttpRequest
import app.net.callback.HttpResponse
import app.net.callback.ResultCallback
import asr.model.VoicePartInfo
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.network.interfaces.HttpMethod
import edit.overlay.ServerUrlProvider

/**
 * 音频分片上传处理类
 */

class UploadProcessor {

    fun upload(voicePartInfo: VoicePartInfo, voiceId: String, uploadListener: UploadListener) {
        val requestModel = UploadRequestModel(
            audioData = voicePartInfo.audioData,
            voiceId = voiceId,
            offset = voicePartInfo.offset,
            totalLen = voicePartInfo.totalLen
        )
        val httpRequest = HttpRequest<UploadResponseModel?>(
            url = ServerUrlProvider.getBaseUrl() + "/asrAsyncUpload",
            cmd = "asrAsyncUpload",
            appKey = "YOUR_CONTENT_KEY",
            httpMethod = HttpMethod.POST,
            requestBody = requestModel,
            responseConverter = UploadResponseParser()
        )

        Router.getService(NetworkService::class.java).subscribe(httpRequest, object : ResultCallback<UploadResponseModel?> {
            override fun onResult(response: HttpResponse<UploadResponseModel?>) {
                handleResponse(response, uploadListener)
            }
        })
    }

    private fun handleResponse(response: HttpResponse<UploadResponseModel?>, uploadListener: UploadListener) {
        Logger.d.c(TAG, "response code = ${response.serverCode} errorMsg = ${response.resultMsg}")
        // Codes -1, 403, 404 and 500, or a body not parsed into UploadResponseModel, fail straight
        // away, carrying the transport code and message instead of the server Ret.
        if (isErrorResponse(response)) {
            uploadListener.onFailed(response.serverCode, response.resultMsg)
        } else {
            // isErrorResponse has already rejected a null body.
            val responseModel = response.responseBody ?: throw NullPointerException(
                "null cannot be cast to non-null type com.tencent." +
                    "videocut.base.edit.textsticker.aicaption.upload.UploadResponseModel"
            )
            if (responseModel.ret != 0) {
                //上传出现失败
                uploadListener.onFailed(responseModel.ret, responseModel.errMsg)
            } else {
                // A Ret of zero is the only path that counts as an accepted chunk.
                uploadListener.onSuccess()
            }
        }
    }

    private fun isErrorResponse(response: HttpResponse<UploadResponseModel?>): Boolean {
        return (response.serverCode == 404 || response.serverCode == 500 || response.serverCode == -1 || response.serverCode == 403 || response.responseBody !is UploadResponseModel)
    }

    interface UploadListener {
        fun onSuccess()

        fun onFailed(code: Int, msg: String)
    }

    companion object {
        private const val TAG: String = "UploadAudioProcessor"
    }
}
