/*
 * Lets the user pick which audio sources (video soundtrack, extracted audio, music, recording,
 * text-to-speech) to run speech recognition on, then turns the recognized text into caption
 * stickers. The view model supplies each option's enabled state, the fragment preselects the first
 * enabled one, and the start button takes a snapshot of the selection into captionTypes. If
 * caption stickers already exist, a confirm dialog deletes them before the run starts.
 * startRecognition starts one recognition task per source, each tagged with a fresh requestId.
 * Callbacks post to the main thread, drop results from other runs, and append to recognizedResults
 * until expectedCount entries exist; then the run ends with a nav action and a toast.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.caption.download.CaptionData
import asr.callback.AsrCallback
import app.edit.action2.ChangePlayerStatusAction
import app.edit.core.CommonColorIds
import app.download.ui.DrawableIds
import app.edit.core.EditColorIds
import app.resources.LayoutIds
import app.edit.core.StringResources
import app.common.edit.module.main.databinding.FragmentTextStickerCaptionBinding
import app.edit.action3.DeleteStickerListAction
import app.edit.action3.FragmentNavAction
import app.text.report.TextModeTracker
import app.text.voice.VoiceSource
import app.edit.viewmodel.ReducerViewModelFactory
import app.report7.ReportListener
import app.util.ClickThrottleListener
import app.util.ThemeUtil
import app.thread.MainThreadDispatcher
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.dialog.BaseDialog
import app.ui.dialog.LoadingDialog
import app.ui.ToastUtils
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.libui.iconlist.SelectableStyleItem
import com.tencent.logger.Logger
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerCaptionViewModel
import java.util.UUID

class TextStickerCaptionFragment : BaseFragment(LayoutIds.fragment_text_sticker_caption) {
    /**
     * Set in onViewCreated; refreshStartButton and collectSelectedTypes are written to do nothing
     * or return empty when it is null.
     */
    private var binding: FragmentTextStickerCaptionBinding? = null
    /**
     * Kept between starts and reused if still held; completion and cancel both set it to null, so
     * the next start builds a new one.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Number of tasks the current run started, taken from captionTypes.size;
     * checkRecognitionComplete waits until recognizedResults reaches this size.
     */
    private var expectedCount = 0
    /**
     * A new random UUID for each run, and each callback captures the value current when it is
     * built; results carrying another id are ignored. Cancel sets it to null, which no captured
     * UUID can match.
     */
    private var requestId: String? = null

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built from the store of the activity-scoped EditViewModel, so
     * its dispatches and selects go through that shared store.
     */
    private val textStickerViewModel: TextStickerCaptionViewModel by viewModels { ReducerViewModelFactory(editViewModel.getStore()) }

    /**
     * One entry per finished task: 0 when the task produced at least one sticker, 1 when it failed
     * or produced none. It is written only inside main-thread posts.
     */
    private val recognizedResults = mutableListOf<Int>()
    /**
     * Set when the start button is clicked and again on dialog confirm; read by startRecognition
     * and by the start button's report parameters.
     */
    private var captionTypes: List<VoiceSource> = listOf()

    companion object

    /**
     * Used both when a run completes and when the cancel button is tapped.
     */
    private fun dispatchOpenPanel() {
        textStickerViewModel.dispatch(
            FragmentNavAction(TextStickerCaptionFragment::class.java)
        )
    }

    /**
     * Dispatched once per run, after the loading dialog shows and before any task starts.
     */
    private fun dispatchClearAiCaptions() {
        textStickerViewModel.dispatch(
            ChangePlayerStatusAction(false)
        )
    }

    /**
     * Builds a new AsrCallback for each task, bound to that task's caption source and the run id,
     * so each task has its own startTime.
     */
    private val recognitionCallback: (type: StickerModel.CaptionSource, String?) -> AsrCallback = { type, id ->
        object : AsrCallback {
            var startTime: Long = 0
            override fun onProgress(percent: Int) {
            }

            // Only onComplete sets startTime, so the duration logged in onResult is the time from
            // onComplete to onResult.
            override fun onComplete() {
                startTime = System.currentTimeMillis()
            }

            // Every failure counts as one failed result for the run, whatever the code.
            override fun onFailed(code: Int, message: String) {
                onRecognitionFailed(id)
            }

            override fun onResult(captions: List<CaptionData>) {
                Logger.debug("TextStickerCaptionFragment", "一次完整的语音识别耗时: ${System.currentTimeMillis() - startTime}")
                handleRecognitionResult(captions, type, id)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTextStickerCaptionBinding.bind(view)
        this.binding = binding
        initView(binding)
    }

    /**
     * Returns until every started task has reported; with expectedCount 3, the first two calls
     * return and the third finishes the run. The dialog reference is cleared so a later start
     * creates a fresh dialog.
     */
    private fun checkRecognitionComplete() {
        if (recognizedResults.size != expectedCount) {
            return
        }
        loadingDialog?.isAlive()
        loadingDialog = null
        dispatchOpenPanel()
        showRecognitionResultToast()
    }

    /**
     * Enabled items get alpha 1 and the item font color; disabled items get alpha 0.3 and the
     * negative-button font color. Both colors are resolved from theme attributes of the current
     * context.
     */
    private fun updateItemAppearance(item: SelectableStyleItem, textView: TextView, imageView: ImageView, enabled: Boolean) {
        // 设置 SelectableStyleItem 的可用状态
        item.isEnabled = enabled

        textView.alpha = if (enabled) 1f else 0.3f
        imageView.alpha = if (!enabled) 0.3f else 1f

        val colorId = if (enabled) {
            resources.getColor(
                ThemeUtil.getThemeAttrResourceId(
                    EditColorIds.te_edit_text_caption_item_font_color,
                    requireContext()
                )
            )
        } else {
            resources.getColor(
                ThemeUtil.getThemeAttrResourceId(
                    EditColorIds.te_edit_text_caption_negativeBtn_font_color,
                    requireContext()
                )
            )
        }
        textView.setTextColor(colorId)
    }

    /**
     * Items are appended in a fixed order (record, audio, video, tts, music). That order sets the
     * order tasks start in startRecognition and the order of the reported tts_identify_type
     * values.
     */
    private fun collectSelectedTypes(binding: FragmentTextStickerCaptionBinding?): List<VoiceSource> {
        val selectedTypes = mutableListOf<VoiceSource>()
        binding ?: return selectedTypes
        if (binding.addRecord.isSelected) {
            selectedTypes.add(VoiceSource("record", "录音"))
        }
        if (binding.addAudio.isSelected) {
            selectedTypes.add(VoiceSource("audio", "提取音频"))
        }
        if (binding.addVideo.isSelected) {
            selectedTypes.add(VoiceSource("video", "视频原声"))
        }
        if (binding.addTts.isSelected) {
            selectedTypes.add(VoiceSource("tts", "文本朗读"))
        }
        if (binding.addMusic.isSelected) {
            selectedTypes.add(VoiceSource("music", "音乐"))
        }
        return selectedTypes
    }

    /**
     * updateItemStates must run before findFirstEnabledItem, which reads isEnabled.
     * refreshStartButton runs after the preselection, so the button starts enabled exactly when
     * some item was enabled. If none is, nothing is selected and the button stays disabled.
     */
    private fun initView(binding: FragmentTextStickerCaptionBinding) {
        // 获取可用状态并更新 UI
        updateItemStates(binding)

        // 默认选中第一个可用项
        val firstEnabledItem = findFirstEnabledItem(binding)
        firstEnabledItem?.isSelected = true

        // 绑定点击事件
        bindItemClickListeners(binding)

        // 取消识别按钮
        binding.cancelRecognition.setOnClickListener { view ->
            dispatchOpenPanel()
            ClickTracker.getInstance().onViewClicked(view)
        }

        // 开始识别按钮
        binding.startRecognition.setOnClickListener(
            ClickThrottleListener {
                // Every sticker in the shared media model that already carries captionInfo counts
                // as an existing caption. If any exist, the user must confirm deleting them before
                // a run starts.
                val captions = textStickerViewModel.select {
                    it.mediaModel.stickers
                }.filter { it.captionInfo != null }
                captionTypes = collectSelectedTypes(binding)
                if (captions.isNotEmpty()) {
                    showConfirmDialog(captions)
                } else {
                    startRecognition()
                }
            }
        )

        refreshStartButton()
        reportExposure(binding)
    }

    /**
     * Each option is reported under its own identifier. The start button uses a provider, so its
     * parameters are built at report time from whatever captionTypes holds then.
     */
    private fun reportExposure(binding: FragmentTextStickerCaptionBinding) {
        TextModeTracker.reportElementWithIdentifier(binding.addVideo, "text_identify_original")

        TextModeTracker.reportElementWithIdentifier(binding.addAudio, "text_identify_added_voice")

        TextModeTracker.reportElementWithIdentifier(binding.addMusic, "text_identify_added_music")

        TextModeTracker.reportElementWithIdentifier(binding.addRecord, "text_identify_added_record")

        TextModeTracker.reportElementWithIdentifier(binding.addTts, "text_identify_added_tts")

        TextModeTracker.reportElementProvider(
            binding.startRecognition,
            "text_identify_start",
            object : ReportListener {
                override fun getParam(): MutableMap<String, Any> {
                    val param = linkedMapOf<String, Any>()
                    param["action_id"] = "1000001"
                    // Stays an empty list until the start button has been clicked once.
                    param["tts_identify_type"] = captionTypes.map { it.reportSource }
                    return param
                }
            }
        )
    }

    /**
     * Video uses isAddVideoEnable; the others map to AudioModel types: music to MUSIC, record to
     * RECORD, audio to EXTRACT, tts to TTS.
     */
    private fun updateItemStates(binding: FragmentTextStickerCaptionBinding) {
        // 更新视频选项
        updateItemAppearance(
            binding.addVideo,
            binding.videoTitle,
            binding.videoIcon,
            textStickerViewModel.isAddVideoEnable()
        )

        // 更新音频选项
        updateItemAppearance(
            binding.addMusic,
            binding.musicTitle,
            binding.musicIcon,
            textStickerViewModel.isItemEnableByType(AudioModel.Type.MUSIC)
        )

        updateItemAppearance(
            binding.addRecord,
            binding.recordTitle,
            binding.recordIcon,
            textStickerViewModel.isItemEnableByType(AudioModel.Type.RECORD)
        )

        updateItemAppearance(
            binding.addAudio,
            binding.audioTitle,
            binding.audioIcon,
            textStickerViewModel.isItemEnableByType(AudioModel.Type.EXTRACT)
        )

        // 更新 TTS选项
        updateItemAppearance(
            binding.addTts,
            binding.ttsTitle,
            binding.ttsIcon,
            textStickerViewModel.isItemEnableByType(AudioModel.Type.TTS)
        )
    }

    private fun isAnyTypeSelected(binding: FragmentTextStickerCaptionBinding): Boolean {
        return binding.addVideo.isSelected ||
                binding.addMusic.isSelected ||
                binding.addAudio.isSelected ||
                binding.addTts.isSelected ||
                binding.addRecord.isSelected
    }

    /**
     * Preselection priority is video, music, record, tts, audio, which is not the order
     * collectSelectedTypes uses. Returns null when nothing is enabled.
     */
    private fun findFirstEnabledItem(binding: FragmentTextStickerCaptionBinding): SelectableStyleItem? {
        val itemsToCheck = listOf(
            binding.addVideo,
            binding.addMusic,
            binding.addRecord,
            binding.addTts,
            binding.addAudio
        )

        return itemsToCheck.firstOrNull { it.isEnabled }
    }

    private fun bindItemClickListeners(binding: FragmentTextStickerCaptionBinding) {
        // 视频选项
        bindItemClick(binding.addVideo)

        // 音乐选项
        bindItemClick(binding.addMusic)

        // 录音选项
        bindItemClick(binding.addRecord)

        // TTS选项
        bindItemClick(binding.addTts)

        // 音频选项
        bindItemClick(binding.addAudio)
    }

    /**
     * Each click flips the selection, then refreshes the start button so it tracks whether any
     * item is still selected.
     */
    private fun bindItemClick(item: SelectableStyleItem) {
        item.setOnClickListener { view ->
            item.isSelected = !item.isSelected
            refreshStartButton()
            ClickTracker.getInstance().onViewClicked(view)
        }
    }

    /**
     * With any item selected, the button is enabled and uses the positive-button theme color;
     * otherwise it is disabled and uses white_alpha_27.
     */
    private fun refreshStartButton() {
        binding?.let {
            if (isAnyTypeSelected(it)) {
                binding?.startRecognition?.isEnabled = true
                binding?.startRecognition?.setTextColor(
                    resources.getColor(
                        ThemeUtil.getThemeAttrResourceId(
                            EditColorIds.te_edit_text_caption_positiveBtn_font_color,
                            requireContext()
                        )
                    )
                )
            } else {
                binding?.startRecognition?.isEnabled = false
                binding?.startRecognition?.setTextColor(
                    resources.getColor(CommonColorIds.white_alpha_27)
                )
            }
        }
    }

    /**
     * Nothing is shown unless the fragment is resumed. The counts of 0s and 1s are each compared
     * with expectedCount. For example, expectedCount 3 with results [0,1,0] matches neither, so
     * the partial-failure toast is shown. Icons come from theme attributes, falling back to fixed
     * drawables when context is null.
     */
    private fun showRecognitionResultToast() {
        if (!isResumed) {
            return
        }

        val allSuccess = recognizedResults.filter { it == 0 }.size == expectedCount
        val allFailed = recognizedResults.filter { it == 1 }.size == expectedCount

        if (allSuccess) {
            ToastUtils.showIconToast(
                context,
                getString(StringResources.text_sticker_recognition_success),
                ResourcesCompat.getDrawable(
                    resources,
                    context?.let {
                        ThemeUtil.getThemeAttrResourceId(
                            EditColorIds.te_edit_loading_icon_text_recognition_success,
                            it
                        )
                    } ?: DrawableIds.icon_text_recognition_success,
                    null
                ),
                0
            )
        } else if (allFailed) {
            ToastUtils.showIconToast(
                context,
                getString(StringResources.text_sticker_recognition_failed),
                ResourcesCompat.getDrawable(
                    resources,
                    context?.let {
                        ThemeUtil.getThemeAttrResourceId(
                            EditColorIds.te_edit_loading_icon_text_recognition_failure,
                            it
                        )
                    } ?: DrawableIds.icon_text_recognition_failure,
                    null
                ),
                0
            )
        } else {
            ToastUtils.showIconToast(
                context,
                getString(StringResources.text_sticker_recognition_part_failed),
                ResourcesCompat.getDrawable(
                    resources,
                    context?.let {
                        ThemeUtil.getThemeAttrResourceId(
                            EditColorIds.te_edit_loading_icon_text_recognition_failure,
                            it
                        )
                    } ?: DrawableIds.icon_text_recognition_failure,
                    null
                ),
                0
            )
        }
    }

    /**
     * remove holds the existing caption stickers found at click time. Positive deletes them
     * through DeleteStickerListAction, rebuilds captionTypes from the current binding and starts
     * the run. Negative only calls isAlive on the dialog, so no run starts.
     */
    private fun showConfirmDialog(
        remove: List<StickerModel>
    ) {
        val twoButtonDialog = TwoButtonDialog(context)
        twoButtonDialog.createDialog()
        twoButtonDialog.let {
            it.setTitleText(getString(StringResources.text_sticker_recognition_dialog_title))
            it.setDescriptionText(getString(StringResources.text_sticker_recognition_dialog_content))
            it.setNegativeText(getString(StringResources.cancel))
            it.setPositiveText(getString(StringResources.text_continue))
            it.setListener(object : TwoButtonDialog.ButtonClickAdapter() {
                override fun onNegativeClick(dialog: BaseDialog<*>?) {
                    super.onNegativeClick(dialog)
                    twoButtonDialog.isAlive()
                }

                override fun onPositiveClick(dialog: BaseDialog<*>?) {
                    super.onPositiveClick(dialog)
                    textStickerViewModel.dispatch(
                        DeleteStickerListAction(remove)
                    )
                    captionTypes = collectSelectedTypes(binding)
                    startRecognition()
                    twoButtonDialog.isAlive()
                }
            })
            it.isReady()
        }
    }

    /**
     * Returns at once without a context. expectedCount and requestId are set and recognizedResults
     * is cleared before any task starts, so the new callbacks capture the new id and late results
     * from an earlier run are filtered out.
     */
    private fun startRecognition() {
        val context = context ?: return
        expectedCount = captionTypes.size
        requestId = UUID.randomUUID().toString()
        recognizedResults.clear()

        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog()
        }
        loadingDialog?.isReady()

        dispatchClearAiCaptions()

        captionTypes.forEach {
            when (it.source) {
                "video" -> {
                    Logger.info("TextStickerCaptionFragment", "开始识别视频原声")
                    // Source keys map to caption sources as follows: video to VIDEO, audio to
                    // SEPARATE, music to MUSIC, record to RECORD, tts to TTS.
                    textStickerViewModel.startVideoRecognize(context, recognitionCallback(StickerModel.CaptionSource.VIDEO, requestId))
                }

                "audio" -> {
                    Logger.info("TextStickerCaptionFragment", "开始识别提取的音频")
                    textStickerViewModel.startExtractRecognize(context, recognitionCallback(StickerModel.CaptionSource.SEPARATE, requestId))
                }

                "music" -> {
                    Logger.info("TextStickerCaptionFragment", "开始识别音乐")
                    textStickerViewModel.startMusicRecognize(context, recognitionCallback(StickerModel.CaptionSource.MUSIC, requestId))
                }

                "record" -> {
                    Logger.info("TextStickerCaptionFragment", "开始识别录音的音频")
                    textStickerViewModel.startRecordRecognize(context, recognitionCallback(StickerModel.CaptionSource.RECORD, requestId))
                }

                "tts" -> {
                    Logger.info("TextStickerCaptionFragment", "开始识别文本朗读的音频")
                    textStickerViewModel.startTtsRecognize(context, recognitionCallback(StickerModel.CaptionSource.TTS, requestId))
                }
            }
        }
    }

    /**
     * The check and append run in a main-thread post, so requestId and recognizedResults are
     * touched on one thread.
     */
    private fun onRecognitionFailed(id: String?) {
        MainThreadDispatcher.runOnMainThread {
            if (requestId != id) {
                return@runOnMainThread
            }
            recognizedResults.add(1)
            checkRecognitionComplete()
        }
    }

    /**
     * Stickers are built on the calling thread, and captions for which buildCaptionSticker returns
     * null are dropped. For example, 4 captions with one null sticker give 3 stickers and a
     * success entry. Null captions give null stickers: nothing is passed to
     * notifyCaptionsRecognized and a failure entry is added. An empty list is passed on but still
     * counts as a failure.
     */
    private fun handleRecognitionResult(captions: List<CaptionData>?, source: StickerModel.CaptionSource, id: String?) {
        val stickers = captions?.mapNotNull {
            textStickerViewModel.buildCaptionSticker(it, source)
        }
        MainThreadDispatcher.runOnMainThread {
            if (requestId != id) {
                return@runOnMainThread
            }
            stickers?.let { textStickerViewModel.notifyCaptionsRecognized(it, context) }
            recognizedResults.add(if (stickers.isNullOrEmpty()) 1 else 0)
            checkRecognitionComplete()
        }
    }

    /**
     * The dialog's button is wired to CancelRecognitionListener, which holds both this dialog and
     * the fragment.
     */
    private fun createLoadingDialog(): LoadingDialog {
        val loadingDialog = LoadingDialog(context)
        loadingDialog.createDialog()
        loadingDialog.setButtonClickListener(CancelRecognitionListener(loadingDialog, this))
        loadingDialog.setMessage(getString(StringResources.text_sticker_recognizing))
        return loadingDialog
    }

    /**
     * A nested class, so it can reach the fragment's private state through the reference it holds.
     * Cancel neither dispatches the nav action nor shows a toast, and recognizedResults stays as
     * it is until the next start clears it.
     */
    private class CancelRecognitionListener(
        private val dialog: LoadingDialog,
        private val fragment: TextStickerCaptionFragment,
    ) : View.OnClickListener {

        /**
         * Clears the fragment's dialog reference so the next start builds a new one. requestId is
         * cleared so callbacks from the cancelled run are ignored.
         */
        override fun onClick(view: View) {
            // Tasks are cancelled first; any callback that still arrives afterward fails the id
            // check once requestId is cleared below.
            fragment.textStickerViewModel.cancelTasks()
            dialog.isAlive()
            fragment.loadingDialog = null
            fragment.requestId = null
            ClickTracker.getInstance().onViewClicked(view)
        }
    }
}
