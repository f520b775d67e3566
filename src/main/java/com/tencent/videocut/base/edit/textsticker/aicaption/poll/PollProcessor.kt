/*
 * Polls a speech-recognition result endpoint for one voiceId until the endpoint reports completion
 * or failure, or until retries run out. start stores the id, caption text and listener, then sends
 * the first request. Each response either schedules the next poll as a delayed main-looper Handler
 * message, or ends polling by calling the listener. The delay comes from a config value and falls
 * back to 2000 ms. stopPolling removes pending messages and drops the handler, so no later poll
 * can be scheduled.
 */
package com.tencent.videocut.base.edit.textsticker.aicaption.poll

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.network.interfaces.HttpMethod

import lib.app.videocut.base.edit.textsticker.aicaption.model.PollItem
import lib.app.videocut.base.edit.textsticker.aicaption.poll.AsrPollRequest
import asr.poll.PollResponseModel
import asr.poll.PollResponseParser
import lib.app.videocut.base.edit.server.ServerConfig
import lib.app.videocut.base.service.NetworkCookieService
import app.config.AppInitService as StorageService
import lib.app.videocut.base.network.api.ApiRequest
import lib.app.videocut.base.network.api.ApiResponse
import lib.app.videocut.base.network.api.ResponseCallback

import java.util.concurrent.atomic.AtomicInteger

class PollProcessor {
    private val toggleService by lazy {
        Router.getService(StorageService::class.java)
    }

    /**
     * Every fired poll message lowers this count, whether it was scheduled after an error or after
     * a progress report, so progress polls use up the error-retry budget too.
     */
    private var retryCount = AtomicInteger(20)

    private var voiceId = ""

    private var captionContent = ""

    private lateinit var listener: PollListener

    /**
     * Runs on the main thread and handles only what 1: it spends one retry and polls again with
     * the stored voiceId and listener.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper()) { msg: Message ->
        if (msg.what == 1) {
            retryCount.decrementAndGet()
            requestPoll(voiceId, listener)
        }
        true
    }

    fun stopPolling() {
        handler?.removeMessages(1)
        handler = null
    }

    fun start(voiceId: String, captionContent: String, listener: PollListener) {
        this.voiceId = voiceId
        this.captionContent = captionContent
        this.listener = listener
        requestPoll(voiceId, listener)
    }

    private fun requestPoll(voiceId: String, listener: PollListener) {
        val pollRequest = AsrPollRequest(
            voiceId,
            captionContent
        )
        Router.getService(NetworkCookieService::class.java).request(
            ApiRequest(
                baseUrl = ServerConfig.baseUrl(),
                api = "asrAsyncPoll",
                bodyContent = "",
                method = HttpMethod.POST,
                requestParams = pollRequest,
                parser = PollResponseParser()
            ),
            object : ResponseCallback<PollResponseModel> {
                override fun onResponse(response: ApiResponse<PollResponseModel>) {
                    onResponse(response, listener)
                }
            }
        )
    }

    private fun onResponse(response: ApiResponse<PollResponseModel>, listener: PollListener) {
        Logger.d(
            TAG,
            "response code = ${response.code} errorMsg = ${response.errorMsg} voiceId = $voiceId"
        )
        // Read again on every response; a missing or non-numeric value such as "abc" falls back to
        // 2000 ms.
        val pullTimeout = toggleService.resolveValue(ASR_PULL_TIMEOUT, "")
        val defaultPullTimeout = pullTimeout.toLongOrNull() ?: 2000L

        val isError = isErrorResponse(response)
        if (isError) {
            // Errors keep rescheduling while the shared count is above 0; once it reaches 0, the
            // HTTP code and message go to onError and polling stops.
            if (retryCount.get() > 0) {
                handler?.sendMessageDelayed(
                    handler?.obtainMessage(1),
                    defaultPullTimeout
                )
            } else {
                listener.onError(response.code, response.errorMsg)
            }
            return
        }
        val pollResponse = response.data as PollResponseModel
        // A non-zero status ends polling without retry. With status 0, progress 100 delivers the
        // items, and any lower progress is reported and polled again.
        if (pollResponse.status != 0) {
            listener.onError(pollResponse.status, pollResponse.message)
        } else {
            val pollItems = pollResponse.items
            if (pollResponse.progress == 100) {
                listener.onSuccess(pollItems, pollResponse.finished)
            } else {
                listener.onProgress(pollResponse.progress)
                handler?.sendMessageDelayed(
                    handler?.obtainMessage(1),
                    defaultPullTimeout
                )
            }
        }
    }

    private fun isErrorResponse(
        response: ApiResponse<PollResponseModel>
    ): Boolean {
        // Data that is not a PollResponseModel also counts as an error, which is what makes the
        // cast after this check succeed.
        return response.code == 404 || response.code == 500 || response.code == -1 || response.code == 403 || response.data !is PollResponseModel
    }

    interface PollListener {
        fun onSuccess(items: List<PollItem>, finished: Boolean)
        fun onProgress(progress: Int)
        fun onError(errorCode: Int, errorMsg: String)
    }

    companion object {
        private const val TAG = "PollProcessor"
        private const val ASR_PULL_TIMEOUT = "asr_pull_timeout"
    }
}
