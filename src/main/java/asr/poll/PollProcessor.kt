/*
 * Polls the server by voice ID for the result of an asynchronous recognition job and reports each
 * outcome to a PollListener. startPolling stores the ID and listener, then sends the first
 * request. handleResponse either finishes with onSuccess or onFailed, or queues a main-looper
 * Handler message that sends the request again after three seconds. Error retries and progress
 * re-polls draw on the same retryCount, and stopPolling cancels queued messages and turns off
 * re-sends for good.
 */
package asr.poll

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.device.service.NetworkService
import app.net.callback.HttpRequest
import app.net.callback.HttpResponse
import app.net.callback.ResultCallback
import asr.model.TextWithTs
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.network.interfaces.HttpMethod
import edit.overlay.ServerUrlProvider
import java.util.concurrent.atomic.AtomicInteger

/**
 * 轮询处理类
 */
class PollProcessor {
    /**
     * Drops by one on every delayed re-send, after an error or after an unfinished progress report
     * alike, so progress polls also use up the retry budget. With only errors, 20 re-sends happen
     * about 60 s apart in total, and the 21st failed response calls onFailed.
     */
    private val retryCount = AtomicInteger(20)
    /**
     * Stored so the Handler can send again for the same job; startPolling sets it before
     * handleResponse can queue any message.
     */
    private var voiceId: String = ""
    private lateinit var listener: PollListener

    /**
     * Message what 1 is the only message used, and every re-send after the first starts on the
     * main thread.
     */
    private var handler: Handler? = Handler(
        Looper.getMainLooper()
    ) { msg ->
        if (msg.what == 1) {
            retryCount.decrementAndGet()
            sendPollRequest(voiceId, listener)
        }
        return@Handler true
    }

    fun startPolling(voiceId: String, listener: PollListener) {
        this.voiceId = voiceId
        this.listener = listener
        sendPollRequest(voiceId, listener)
    }

    private fun sendPollRequest(voiceId: String, listener: PollListener) {
        val requestModel = PollRequestModel(voiceId)
        val httpRequest = HttpRequest<PollResponseModel?>(
            url = ServerUrlProvider.getBaseUrl() + "/asrAsyncPoll",
            cmd = "asrAsyncPoll",
            appKey = "YOUR_CONTENT_KEY",
            httpMethod = HttpMethod.POST,
            requestBody = requestModel,
            responseConverter = PollResponseParser()
        )
        Router.getService(NetworkService::class.java).subscribe(httpRequest, object : ResultCallback<PollResponseModel?> {
            override fun onResult(response: HttpResponse<PollResponseModel?>) {
                handleResponse(response, listener)
            }
        })
    }

    private fun handleResponse(response: HttpResponse<PollResponseModel?>, listener: PollListener) {
        Logger.d.c(TAG, "response code = ${response.serverCode} errorMsg = ${response.resultMsg} voiceId = $voiceId")

        if (isErrorResponse(response)) {
            //需要重试
            if (retryCount.get() > 0) {
                // After stopPolling the handler is null, so nothing is scheduled and polling
                // quietly ends.
                val message: Message? = handler?.obtainMessage(1)
                handler?.sendMessageDelayed(message, POLL_TIME_DELAY)
            } else {
                // 重试次数用完后仍然网络访问失败就直接走失败
                listener.onFailed(response.serverCode, response.resultMsg)
            }
        } else {

            // isErrorResponse has already rejected any body that is not a PollResponseModel, null
            // included.
            val responseText = response.responseBody ?: throw NullPointerException(
                "null cannot be cast to non-null type com.tencent." +
                    "videocut.base.edit.textsticker.aicaption.poll.PollResponseModel"
            )
            // A nonzero Ret ends polling at once, with no retry.
            if (responseText.ret != 0) {
                //轮询出现失败
                listener.onFailed(responseText.ret, responseText.errMsg)
            } else {
                val list = responseText.texts
                // Texts reach the listener only when Progress equals 100; texts from earlier
                // responses are dropped.
                if (responseText.progress == PROGRESS_OF_SUCCESS) {
                    listener.onSuccess(list)
                } else {
                    listener.onProgress(responseText.progress)
                    val message: Message? = handler?.obtainMessage(1)
                    handler?.sendMessageDelayed(message, POLL_TIME_DELAY)
                }
            }
        }
    }

    private fun isErrorResponse(response: HttpResponse<PollResponseModel?>): Boolean {
        // Transport code -1, HTTP 403, 404 or 500, or an unparsed body all count as retryable.
        return (response.serverCode == 404 || response.serverCode == 500 || response.serverCode == -1 || response.serverCode == 403 || response.responseBody !is PollResponseModel)
    }

    /**
     * The handler is never recreated, so a later startPolling on this instance sends only one
     * request; a response already in flight still reaches the listener.
     */
    fun stopPolling(){
        handler?.removeMessages(1)
        handler = null
    }

    interface PollListener {

        fun onSuccess(textWithTs: List<TextWithTs>)

        fun onProgress(progress: Int)

        fun onFailed(code: Int, msg: String)
    }

    companion object {
        private const val TAG: String = "PollProcessor"
        private const val POLL_TIME_DELAY = 3000L
        private const val PROGRESS_OF_SUCCESS = 100
    }
}
