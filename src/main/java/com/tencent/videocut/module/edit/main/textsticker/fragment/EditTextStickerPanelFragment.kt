/*
 * Extends the text sticker panel so that confirming an edit to a text-to-video draft regenerates
 * the TTS audio aligned with the selected sticker. onConfirm starts a dubbing request through
 * TtsDubbingManager and shows a cancellable loading dialog. The panel stays open until
 * RebuildDubbingCallback reports back. Callbacks check the request's timestamp against
 * cancelledRequestIds both before and after hopping to the main thread, so a cancelled or
 * destroyed panel ignores late results. On success the audio is replaced via ReplaceAudioAction.
 * Success and failure both end in the base onConfirm, which closes the panel.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.tts.TtsDubbingManager
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.VideoUtils
import app.edit.state.EditState
import app.edit.state.PreviewState
import shared.core.app.edit.base.state.StickerIdProvider
import app.core.editor.base.edit.state.TimelineState
import app.edit.state.UserPreferenceState
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.videocut.utils.thread.ThreadUtils
import java.util.Collections
import app.core.editor.module.edit.R
import app.core.editor.module.edit.main.audio.tts.DubbingCallback
import app.tts.model.TtsAudioInfo
import app.core.editor.module.edit.main.audio.tts.model.TtsRequest
import app.core.editor.module.edit.store.action.ReplaceAudioAction
import app.ui.dialog.LoadingDialog
import app.feedback.util.ToastUtil
import app.session.TavSession as EditSession

/**
 * 文本贴纸 panel Fragment
 */
class EditTextStickerPanelFragment<S : EditState>(
    store: Store<S>,
    mediaModelTransform: (S) -> MediaModel,
    stickerStateTransform: (S) -> StickerIdProvider,
    previewStateTransform: (S) -> PreviewState,
    session: EditSession,
    userPreferenceState: (S) -> UserPreferenceState,
    timelineStateTransform: (S) -> TimelineState,
    context: EditViewContext?,
    onViewClick: ((view: View?) -> Unit)?
) : TextStickerPanelFragment<S>(
    store,
    mediaModelTransform,
    stickerStateTransform,
    previewStateTransform,
    session,
    userPreferenceState,
    timelineStateTransform,
    context,
    onViewClick
) {

    private val viewModel: EditViewModel by activityViewModels()
    
    private var loadingDialog:LoadingDialog? = null
    
    /**
     * Holds the timestamps of cancelled requests. It is synchronized because dubbing callbacks
     * read it before switching to the main thread.
     */
    private val cancelledRequestIds = Collections.synchronizedList(mutableListOf<Long>())

    /**
     * Timestamp of the latest dubbing request, used as its id. It stays 0 until a request is made.
     */
    private var requestTimeMillis = 0L

    /**
     * The base confirm runs right away only when the draft is not text-to-video, the text is
     * unchanged, or no rebuild could start. Otherwise closing is deferred to handleDubbingSuccess
     * or onDubbingFailed.
     */
    override fun onConfirm() {
        //只要是文生视频草稿，并且文本发生变化，尝试重构配音轨
        if (viewModel.query { it.draftType } != DraftType.TYPE_TEXT_TO_VIDEO
            || multiEditText.text.toString() == originalContent
            || !handleRebuildAudio(multiEditText.text.toString())) {
            super.onConfirm()
        }
    }
    
    /**
     * Cancelling marks the current request as cancelled, so its callback is dropped. It also
     * clears the field so the next showLoadingDialog builds a fresh dialog.
     */
    private fun createLoadingDialog():LoadingDialog {
        return LoadingDialog(context).apply {
            enableCancel()
            setOnCancelClickListener(DebounceClickListener {
                cancelledRequestIds.add(requestTimeMillis)
                dismiss()
                loadingDialog = null
                ToastUtil.show(it?.context, R.string.tts_cancel_toast)
            })
            setMessage(getString(R.string.regenerating_tts_audio))
        }
    }
    
    /**
     * Leaves the audio untouched but still closes the panel, keeping the edited text.
     */
    private fun onDubbingFailed() {
        loadingDialog?.dismiss()
        ToastUtil.show(context, R.string.generate_tts_failed)
        super.onConfirm()
    }
    
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog()
        }
        loadingDialog?.show()
    }
    
    /**
     * Returns false when the selected sticker has no aligned model, the aligned uuid matches no
     * audio, or that audio has no ttsInfo. In those cases the caller confirms normally.
     */
    private fun handleRebuildAudio(text :String): Boolean {
        //只支持当前选中贴纸
        val model = viewModel.query { it.mediaModel }
        val alignedModel = model.alignedModels.firstOrNull { it.sourceUuid == selectedUuid } ?: return false
        val audioModel = model.audios.firstOrNull { it.uuid == alignedModel.alignedUuid } ?: return false
        val ttsInfo = audioModel.ttsInfo ?: return false
        requestTimeMillis = System.currentTimeMillis()
        //开始生成音频
        TtsDubbingManager.startDubbing(
            listOf(TtsRequest(ttsInfo.toneId, text, if (ttsInfo.maxLength<=0) 300 else ttsInfo.maxLength)),
            RebuildDubbingCallback(
                audioModel,
                ttsInfo,
                this,
                model,
                text
            ),requestTimeMillis
        )
        //显示loading
        showLoadingDialog()
        
        // True tells onConfirm that a callback now owns closing the panel.
        return true
    }

    /**
     * Marks the last request as cancelled so a result arriving after destruction never touches
     * this fragment. With no request made, this adds 0.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.i("EditTextStickerPanelFragment", "onDestroy loadingDialog $loadingDialog")
        cancelledRequestIds.add(requestTimeMillis)
        if (loadingDialog?.isShowing() == true) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Keeps a reference to the fragment and reads its cancellation list, which is why it is
     * checked before any fragment call.
     */
    class RebuildDubbingCallback(
        private val audioModel:AudioModel,
        private val ttsInfo:AudioModel.TtsInfo,
        private val fragment: EditTextStickerPanelFragment<*>,
        mediaModel: MediaModel,
        text: String
    ): DubbingCallback {
        override fun onDubbingSuccess(ttsAudioInfoList: List<TtsAudioInfo>, requestTimeMillis: Long) {
            Logger.d("EditTextStickerPanelFragment", "onDubbingSuccess  $requestTimeMillis , ${fragment.cancelledRequestIds}")
            // Checked here to skip posting, and again on the main thread because a cancel can land
            // between post and run.
            if (fragment.cancelledRequestIds.contains(requestTimeMillis)) {
                return
            }
            ThreadUtils.runOnMainThread { 
                if (!fragment.cancelledRequestIds.contains(requestTimeMillis)) {
                    fragment.handleDubbingSuccess(ttsAudioInfoList, audioModel, ttsInfo)
                }
            }
        }

        override fun onDubbingFail(errCode: Int, errMsg: String, requestTimeMillis: Long) {
            Logger.d("EditTextStickerPanelFragment", "onDubbingFail errCode : $errCode , errMsg : $errMsg , $requestTimeMillis , ${fragment.cancelledRequestIds}")
            if (fragment.cancelledRequestIds.contains(requestTimeMillis)) {
                return
            }
            ThreadUtils.runOnMainThread { 
                if (!fragment.cancelledRequestIds.contains(requestTimeMillis)) {
                    fragment.onDubbingFailed()
                }
            }
        }

    }
    
    /**
     * An empty list is treated like a failure. Otherwise only the first generated audio is used.
     */
    private fun handleDubbingSuccess(ttsAudioInfoList: List<TtsAudioInfo>, audioModel: AudioModel, ttsInfo: AudioModel.TtsInfo) {
        Logger.i("EditTextStickerPanelFragment", "handleDubbingSuccess loadingDialog $loadingDialog")
        loadingDialog?.dismiss()
        if (ttsAudioInfoList.isEmpty()){
            ToastUtil.show(context, R.string.generate_tts_failed)
            super.onConfirm()
            return
        }
        ttsAudioInfoList.firstOrNull()?.let {
            val audioDuration = VideoUtils.getDuration(it.audioPath)
            // This derives the head and tail offsets of the old clip. Example: with
            // startTimeInTimeline 5000 and sourceStartTime 1000, startPos is 4000. With
            // sourceDuration 10000, selectDuration 6000 and selectStartTime 2000, endPos is 2000.
            val startPos = audioModel.startTimeInTimeline - audioModel.sourceStartTime
            val endPos = audioModel.sourceDuration - audioModel.selectDuration - audioModel.selectStartTime
            // Continuing the example, a new audio of 12000 gets selectDuration 12000 − 2000 − 4000
            // = 6000, and startTimeInTimeline becomes 4000.
            dispatcher.dispatch(ReplaceAudioAction(listOf(
                //按照新的ttsModel修改，保留之前的音量等信息
                audioModel.copy(
                    sourcePath = it.audioPath,
                    sourceDuration = audioDuration,
                    text = multiEditText.text.toString(),
                    startTimeInTimeline = startPos,
                    selectDuration = audioDuration - endPos - startPos,
                    ttsInfo = ttsInfo.copy(multiEditText.text.toString())
                )
            )))
            ToastUtil.show(context, R.string.regenerating_tts_audio_success)
        }
        //回调关闭面板
        super.onConfirm()
    }
}
