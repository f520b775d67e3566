/*
 * Wraps ElementReporter calls for the audio module, fixing the element ids and building the param
 * maps for clicks, selections and exposures. Click and selection reports carry action_id 1000001,
 * while reportAction lets the caller choose the action id and defaults to 1000002. Exposure
 * reports pass no params map and hand the ReportListener through instead.
 */
package video.cut.audio.voice

import android.view.View
import app.report7.ElementReporter
import app.report7.ReportListener

/**
 * 音频模块上报统一封装
 */
object AudioReporter {

    /** 通用元素点击 */
    fun reportElementClick(view: View, elementId: String) {
        ElementReporter.report(view, elementId, params = mapOf("action_id" to "1000001"))
    }

    /** 音效选择 */
    fun reportEffectSelect(view: View, elementId: String, effectId: String) {
        ElementReporter.report(
            view,
            elementId,
            params = mapOf("action_id" to "1000001", "music_effect_id" to effectId)
        )
    }

    /** 通用按钮操作上报 */
    fun reportAction(view: View, elementId: String, actionId: String = "1000002", identifier: String = "") {
        // Only this method forwards an identifier; the other reports leave it to ElementReporter's
        // default.
        ElementReporter.report(view, elementId, identifier = identifier, params = mapOf("action_id" to actionId))
    }

    /** 音乐选择 */
    fun reportMusicSelect(view: View, elementId: String, musicId: String) {
        ElementReporter.report(
            view,
            elementId,
            params = mapOf("action_id" to "1000001", "music_id" to musicId)
        )
    }

    /** 音乐提示曝光 */
    fun reportMusicPromptExpose(view: View, provider: ReportListener) {
        // Exposure reports pass the listener and no params map.
        ElementReporter.report(view, "video_cut_music_prompt", listener = provider)
    }

    /** 文字朗读音色选中 */
    fun reportTtsRead(view: View, ttsId: String, ttsFrom: String) {
        // Voice selection reuses the selection action id and adds the voice id and its source.
        ElementReporter.report(
            view,
            "textread_voiceid",
            params = mapOf(
                "action_id" to "1000001",
                "tts_id" to ttsId,
                "tts_from" to ttsFrom
            )
        )
    }

    /** 文字朗读生成按钮曝光 */
    fun reportTextReadCreate(view: View, provider: ReportListener) {
        ElementReporter.report(view, "textread_create", listener = provider)
    }

    /** 录音按钮曝光 */
    fun reportRecordButtonExpose(view: View, provider: ReportListener) {
        ElementReporter.report(view, "video_cut_record_button", listener = provider)
    }
}
