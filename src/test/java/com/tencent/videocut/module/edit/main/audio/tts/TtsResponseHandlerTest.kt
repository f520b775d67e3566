/*
 * Calls TtsResponseHandler.handleResponse with hand-built response models and records which
 * listener callback fires and with what arguments. An error code is passed on as is, while a zero
 * code with an empty list or an empty audio string fails with code 7. TtsDubbingManager given no
 * texts reports an empty success.
 */
package com.tencent.videocut.module.edit.main.audio.tts

import app.edit.tts.TtsDownloadListener
import app.tts.model.TtsAudioInfo
import app.tts.model.TtsResponseModel
import app.tts.model.TtsTextResponseData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TtsResponseHandlerTest {

    /**
     * Keeps the last arguments of each callback; null means that callback never ran.
     */
    private class Recorder : TtsDownloadListener {
        var success: List<TtsAudioInfo>? = null
        var failure: Pair<Int, String>? = null
        override fun onSuccess(ttsAudioInfos: List<TtsAudioInfo>) {
            success = ttsAudioInfos
        }

        override fun onFailure(errCode: Int, errMsg: String) {
            failure = errCode to errMsg
        }
    }

    @Test
    fun serverErrorReachesTheListenerUnchanged() {
        val recorder = Recorder()
        // A non-zero error code goes to onFailure with its code and message unchanged, and
        // onSuccess is not called.
        TtsResponseHandler().handleResponse(TtsResponseModel(errCode = 1002, errMsg = "text too long"), recorder)
        assertEquals(1002 to "text too long", recorder.failure)
        assertEquals(null, recorder.success)
    }

    @Test
    fun answerWithoutAudioIsRefused() {
        val recorder = Recorder()
        // Code 0 with an empty audio string still fails, with code 7; the null errMsg arrives as
        // "".
        TtsResponseHandler().handleResponse(
            TtsResponseModel(0, null, listOf(TtsTextResponseData(text = "hi", audio = "", toneId = "t1"))),
            recorder
        )
        assertEquals(7 to "", recorder.failure)
    }

    @Test
    fun emptyAnswerListIsRefused() {
        val recorder = Recorder()
        // Code 0 with an empty list fails with code 7 and carries the response's own message,
        // "empty".
        TtsResponseHandler().handleResponse(TtsResponseModel(0, "empty", emptyList()), recorder)
        assertEquals(7 to "empty", recorder.failure)
    }

    @Test
    fun noTextAsksNothingAndGivesNoAudio() {
        val recorder = Recorder()
        // An empty text list yields onSuccess with an empty list, not a failure and not a missing
        // callback.
        TtsDubbingManager.requestTtsAudio(emptyList(), recorder)
        assertEquals(emptyList<TtsAudioInfo>(), recorder.success)
    }
}
