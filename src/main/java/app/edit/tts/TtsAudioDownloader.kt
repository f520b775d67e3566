/*
 * Requests TTS audio for many texts in one POST call and reports the outcome to a
 * TtsDownloadListener. buildBatchRequest turns each TtsTextInfo into a tone id and text pair, adds
 * the device brand, and targets text2audio_batch under the server base URL. downloadBatch sends
 * that request through the routed NetworkService. Its callback sends failures to
 * listener.onFailure and passes any other body to TtsResponseHandler together with the listener.
 */
package app.edit.tts

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.network.interfaces.HttpMethod
import com.tencent.videocut.module.edit.main.audio.tts.TtsResponseHandler
import app.device.service.DeviceInfoService
import app.device.service.NetworkService
import app.net.callback.HttpRequest
import app.net.callback.HttpResponse
import app.net.callback.ResultCallback
import app.tts.model.TtsRequestModel
import app.tts.model.TtsResponseModel
import app.tts.model.TtsResponseParser
import app.tts.model.TtsTextInfo
import app.tts.model.TtsTextRequestData
import edit.overlay.ServerUrlProvider

class TtsAudioDownloader {

    private val responseHandler = TtsResponseHandler()

    /**
     * 批量请求TTS接口
     * @param ttsTextDatum 待批量处理的文本信息列表
     */
    fun downloadBatch(ttsTextDatum: List<TtsTextInfo>, listener: TtsDownloadListener) {
        val httpRequest = buildBatchRequest(ttsTextDatum)
        Router.getService(NetworkService::class.java).subscribe(
            httpRequest,
            object : ResultCallback<TtsResponseModel?> {
                override fun onResult(result: HttpResponse<TtsResponseModel?>) {
                    Logger.i(TAG, "Batch request TTS ends，response is $result")
                    // A null body also counts as failure, since null is not a TtsResponseModel, so
                    // the let below only runs with a body; for example code 500 goes to onFailure
                    // even with a body, while code 200 with a body goes to the handler.
                    if (isFailedResponse(result)) {
                        listener.onFailure(result.serverCode, result.resultMsg)
                        return
                    }
                    result.responseBody?.let {
                        responseHandler.handleResponse(it, listener)
                    }
                }
            },
        )
    }

    private fun isFailedResponse(result: HttpResponse<TtsResponseModel?>): Boolean {
        // Codes 404, 500, 403 and -1 are failures; any other code, success or not, passes when the
        // body is a TtsResponseModel.
        return result.serverCode == 404 ||
            result.serverCode == 500 ||
            result.serverCode == -1 ||
            result.serverCode == 403 ||
            result.responseBody !is TtsResponseModel
    }

    fun buildBatchRequest(ttsTextDatum: List<TtsTextInfo>): HttpRequest<TtsResponseModel?> {
        val textRequestData = ttsTextDatum.map {
            TtsTextRequestData(it.toneId, it.text)
        }
        val brand = Router.getService(DeviceInfoService::class.java).getBrand() ?: ""
        return HttpRequest(
            url = ServerUrlProvider.getBaseUrl() + "/text2audio_batch",
            cmd = "text2audio_batch",
            httpMethod = HttpMethod.POST,
            appKey = "YOUR_APP_CODE",
            responseConverter = TtsResponseParser(),
            requestBody = TtsRequestModel(textRequestData, brand),
        )
    }

    companion object {
        private const val TAG: String = "TtsAudioDownloader"
    }
}
