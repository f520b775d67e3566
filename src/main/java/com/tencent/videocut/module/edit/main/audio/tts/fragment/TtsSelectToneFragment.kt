/*
 * Lets the user pick a text-to-speech tone from a horizontal list and preview it. Depending on the
 * "SelectToneScene" argument, it then either adds a new audio clip for the active text sticker or
 * swaps the tone of a selected TTS audio clip. The adapter's load callbacks record selectedTone
 * and play the preview, or, while the loading dialog is showing, go straight to confirmTone. The
 * confirm button waits for a tone that is still loading, asks TtsDubbingManager to generate audio
 * through GenerateCallback, or confirms a tone whose file already exists. confirmTone leaves the
 * page first, then applyTone dispatches a store action or opens the add dialog, all through the
 * activity EditViewModel store that also backs the fragment's own view model.
 */
package com.tencent.videocut.module.edit.main.audio.tts.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.tts.AudioPlayer
import com.tencent.videocut.module.edit.main.audio.tts.TtsDubbingManager
import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneAdapter
import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneItemStatue
import com.tencent.videocut.module.edit.main.audio.tts.viewmodel.TtsSelectToneViewModel
import com.tencent.videocut.module.edit.main.preview.PreviewViewModel
import com.tencent.videocut.utils.VideoUtils
import app.edit.core.CommonColorIds
import app.resources.LayoutIds
import app.edit.core.StringResources
import app.edit.viewmodel.ReducerViewModelFactory
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action3.AddAudioFromTextAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.ReplaceTtsToneAction
import app.edit.tts.TtsDownloadListener
import app.switchmap.tts.TtsToneData
import app.switchmap.tts.toAudioModel
import app.tts.model.TtsAudioInfo
import app.tts.model.TtsTextInfo
import app.text.report.TextModeTracker
import app.ui.binding4.ToneListBinding as FragmentTtsSelectToneBinding
import app.report7.ElementReporter
import app.report7.ReportListener
import app.ui.ToastUtils
import app.ui.dialog.BaseDialog
import app.ui.dialog.LoadingDialog
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.NetworkUtil
import app.thread.MainThreadDispatcher
import shared.common.ui.decoration.SpacingItemDecoration
import resource.ids.Player
import video.cut.audio.voice.AudioReporter
import video.report.api.ui.base.BaseFragment

class TtsSelectToneFragment() : BaseFragment(LayoutIds.fragment_tts_select_tone) {
    
    private val editViewModelLazy: EditViewModel by activityViewModels()
    private var binding: FragmentTtsSelectToneBinding? = null
    private var adapter: TtsToneAdapter? = null
    private var audioPlayer: AudioPlayer? = null
    /**
     * Tone last touched by onLoadStart, onLoadSuccess or onLoadError; the confirm button,
     * generateTts and the report params read it, and it stays null until the first of those
     * callbacks fires.
     */
    private var selectedTone: TtsToneData? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by the loading dialog's button only when the selected tone is still loading; the next
     * adapter load result clears it, and a success result is then neither played nor confirmed.
     */
    private var stopOnTapPending: Boolean = false
    /**
     * Filled only in the AudioReplaceTone scene; its toneId preselects the matching list item and
     * buildAudioModel derives the replacement clip from it.
     */
    private var replaceAudioModel: AudioModel? = null
    /**
     * Written by the generate dialog's positive button before its action is dispatched, so the
     * dialog's report listener can read the text length and tone id.
     */
    private var generatedAudioModel: AudioModel? = null
    /**
     * Fragment-scoped, but built on the activity EditViewModel's store, so its dispatches and
     * selections act on the same edit state.
     */
    private val toneViewModelLazy: TtsSelectToneViewModel by viewModels { ReducerViewModelFactory(editViewModelLazy.store) }
    /**
     * An unknown or missing scene matches neither branch in initData or applyTone, so confirming
     * then only exits the page.
     */
    private var sceneName: String = ""
    /**
     * Filled only in TextGenerateTts; its uuid drives the exit observers and its startTime places
     * the new audio clip.
     */
    private var textSticker: StickerModel? = null
    private var ttsFrom: String = ""
    
    private val previewViewModelLazy: PreviewViewModel by activityViewModels()
    private val editViewContextLazy: EditViewContext? by lazy { previewViewModelLazy.editViewContext }
    
    private val playerStateListener: Player.OnStateChangeListener = object : Player.OnStateChangeListener {
        
        // For the listed state codes the adapter's item statuses are reset; the reset is posted to
        // the main thread because it updates list views.
        override fun onStateChange(preState: Int, state: Int) {
            when (state) {
                6, 7, 9, 10, 11 -> {
                    MainThreadDispatcher.runOnMainThread { adapter?.resetStatus() }
                }
            }
        }
    }
    /**
     * Text sent to the TTS request; it stays empty when the scene lookups in initData find
     * nothing.
     */
    private var sourceText: String = ""
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing and nulling the player lets playAudio create a fresh one if the view is
        // recreated.
        audioPlayer?.release()
        audioPlayer = null
    }
    
    override fun onPause() {
        super.onPause()
        // Pausing stops any preview and clears playing marks; playAudio also refuses to start
        // while the fragment is not resumed.
        stopPlayback()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTtsSelectToneBinding.bind(view)
        this.toneViewModelLazy.dispatch(ChangePlayerStatusAction(false))
        this.binding = binding
        // initViews must run before initData, because initViews creates the adapter and initData's
        // setContent and setSource calls are skipped on a null adapter.
        initViews(binding)
        initData()
        // First visibility pass from connectivity alone; observeToneList may then change the
        // network view's state.
        setLoadingVisible(NetworkUtil.isNetworkConnected(view.context))
        observeToneList()
        // Must come after initData, since the observers are only registered once sceneName is
        // known.
        registerObservers()
    }
    
    private fun initViews(binding: FragmentTtsSelectToneBinding) {
        initToneList(binding)
        initBottomView(binding)
        initRetryListener(binding)
    }
    
    private fun initData() {
        sceneName = arguments?.getString("SelectToneScene").orEmpty()
        when (sceneName) {
            "TextGenerateTts" -> {
                val stickerId = editViewModelLazy.select { it.stickerState.activeId }
                if (stickerId != null) {
                    // The active id is resolved against the current sticker list; a stale id
                    // leaves textSticker and sourceText empty.
                    val sticker = editViewModelLazy.select { state -> state.mediaModel.stickers.firstOrNull { it.uuid == stickerId } }
                    if (sticker != null) {
                        textSticker = sticker
                        // Only the first text item's text is read aloud.
                        sourceText = sticker.textItems.firstOrNull()?.text.orEmpty()
                        adapter?.setContent(sourceText)
                    }
                }
                ttsFrom = "2"
                adapter?.setSource(ttsFrom)
            }
            "AudioReplaceTone" -> {
                // Only a selected audio item (type 6) can have its tone replaced
                val audioId = editViewModelLazy.select { it.timeLineState.selectedItem }
                    ?.takeIf { it.type == 6 }
                // The timeline item's id is matched against audio uuids; no match leaves
                // replaceAudioModel null, so applyTone later dispatches nothing.
                val audioModel = audioId?.let { id ->
                    editViewModelLazy.select { state -> state.mediaModel.audios.firstOrNull { audio -> audio.uuid == id.id } }?.also {
                        sourceText = it.ttsInfo?.text.orEmpty()
                        adapter?.setContent(sourceText)
                    }
                }
                replaceAudioModel = audioModel
                ttsFrom = "3"
                adapter?.setSource(ttsFrom)
            }
        }
    }
    
    private fun registerObservers() {
        // Only the generate scene is tied to a sticker, so only it watches for that sticker going
        // away.
        if (sceneName != "TextGenerateTts") return
        
        toneViewModelLazy
            .selectLiveData { it.stickerState.isTextFragmentOpened }
            .observe(viewLifecycleOwner) { editViewContextLazy?.setEditing(it) }
        
        toneViewModelLazy
            .selectLiveData { it.mediaModel.stickers }
            .observe(viewLifecycleOwner) { stickers ->
                if (stickers.none { it.uuid == textSticker?.uuid }) exitPage()
            }
        
        toneViewModelLazy
            .selectLiveData { it.stickerState.activeId }
            .observe(viewLifecycleOwner) { selectedId ->
                if (selectedId != textSticker?.uuid && textSticker != null) exitPage()
            }
    }
    
    private fun observeToneList() {
        val context = context
        if (context != null) {
            // When offline, the network view's loading state is turned off and nothing is
            // observed; the retry listener calls this method again.
            if (!NetworkUtil.isNetworkConnected(context)) {
                binding?.networkError?.setLoadingState(false)
                return
            }
            setLoadingVisible(true)
        }
        this.toneViewModelLazy.toneListLiveData().observe(viewLifecycleOwner) { toneList ->
            binding?.networkError?.setLoadingState(false)
            // In the replace scene, the clip's current tone is marked selected on the item itself
            // before the list is submitted.
            val selectedToverId = replaceAudioModel?.ttsInfo?.toneId.orEmpty()
            val selectIndex = toneList.indexOfFirst { it.id == selectedToverId }
            if (selectIndex >= 0) {
                toneList[selectIndex].isSelected = true
            }
            adapter?.submitItems(toneList)
            // Scroll to the selected tone, or to the first one
            val scrollIndex: Int = if (selectIndex >= 0) selectIndex else 0
            binding?.toneList?.scrollToPosition(scrollIndex)
        }
    }
    
    private fun initToneList(binding: FragmentTtsSelectToneBinding) {
        val toneAdapter = TtsToneAdapter()
        val player = toneAdapter
        adapter = player
        player.setListener(object : TtsToneAdapter.OnToneActionListener {
            // One-shot flag. A load success or a load error consumes it, so the first load that
            // succeeds after the dialog button was tapped is neither played nor confirmed.
            private fun consumeStopOnTap(): Boolean {
                if (stopOnTapPending) {
                    stopOnTapPending = false
                    return true
                }
                return false
            }
            
            // Any tap that starts loading enables the confirm button, records the tone and centers
            // its item.
            override fun onLoadStart(toneData: TtsToneData, pos: Int) {
                updateConfirmButton(true)
                selectedTone = toneData
                binding.toneList.smoothScrollToPosition(pos)
            }
            
            override fun onLoadSuccess(toneData: TtsToneData, pos: Int) {
                if (consumeStopOnTap()) {
                    return
                }
                val audioInfo = toneData.ttsAudioInfo
                selectedTone = toneData
                // A showing dialog means the confirm button was pressed while this tone loaded, so
                // the result is confirmed instead of previewed.
                if (loadingDialog?.isShowing() == true) {
                    loadingDialog?.isAlive()
                    confirmTone(toneData)
                } else {
                    toneData.status = TtsToneItemStatue.PLAYING
                    toneAdapter.notifyItemChanged(pos)
                    // playAudio returns false when the fragment is paused or detached; statuses
                    // are then reset so no item stays marked as playing.
                    if (playAudio(audioInfo)) {
                        toneData.status = TtsToneItemStatue.PLAYING
                        toneAdapter.notifyItemChanged(pos)
                    } else {
                        toneAdapter.resetStatus()
                    }
                }
            }
            
            override fun onLoadError(toneData: TtsToneData, pos: Int) {
                // The pending flag is cleared here too, so it never carries over to a later load.
                consumeStopOnTap()
                selectedTone = toneData
                // The toast text depends on whether the user was waiting on the dialog or only
                // previewing.
                if (loadingDialog?.isShowing() == true) {
                    loadingDialog?.isAlive()
                    ToastUtils.instance.showCenterToast(
                        context,
                        context?.getString(StringResources.generate_tts_failed)
                    )
                } else {
                    ToastUtils.instance.showCenterToast(
                        context,
                        context?.getString(StringResources.tts_playing_failed))
                }
            }
        })
        val recyclerView = binding.toneList
        recyclerView.adapter = toneAdapter
        // Orientation 0 is RecyclerView's horizontal orientation.
        recyclerView.layoutManager = CenterLayoutManager(
            recyclerView.context, 0, false
        )
        // Item spacing: 10dp horizontally and 15dp vertically, converted to pixels.
        val horizontalInterval = DensityUtils.dp2px(10.0f)
        val verticalInterval = DensityUtils.dp2px(15.0f)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                horizontalInterval, verticalInterval
            )
        )
    }
    
    /**
     * Plays a preview file and reports false only when the fragment is not resumed or has no
     * context; after play is called it returns true whatever happens next.
     */
    private fun playAudio(audioInfo: TtsAudioInfo): Boolean {
        if (!isResumed) {
            return false
        }
        val context = context ?: return false
        // The player is built lazily once per view and gets the state listener once, at creation.
        if (this.audioPlayer == null) {
            this.audioPlayer = AudioPlayer(context)
            this.audioPlayer?.setStateListener(playerStateListener)
        }
        this.audioPlayer?.play(audioInfo.path)
        return true
    }
    
    private fun stopPlayback() {
        audioPlayer?.stop()
        adapter?.resetStatus()
    }
    
    /**
     * Receives the TtsDubbingManager result for a tone that had no audio file yet and confirms the
     * generated file while the loading dialog is still showing.
     */
    private inner class GenerateCallback(
        private val toneData: TtsToneData, private val fragment: TtsSelectToneFragment
    ) : TtsDownloadListener {
        
        override fun onSuccess(ttsAudioInfoList: List<TtsAudioInfo>) {
            if (isStale()) {
                return
            }
            MainThreadDispatcher.runOnMainThread {
                // Only the first returned audio info is used; an empty list shows the failure
                // toast.
                val audioInfo = ttsAudioInfoList.firstOrNull()
                if (audioInfo == null) {
                    ToastUtils.instance.showCenterToast(
                        fragment.context,
                        StringResources.generate_tts_failed
                    )
                } else {
                    fragment.loadingDialog?.isAlive()
                    // The confirmed tone is a copy carrying the new audio info; selectedTone
                    // itself keeps its old info.
                    fragment.confirmTone(toneData.copy(ttsAudioInfo = audioInfo))
                }
            }
        }
        
        override fun onFailure(errCode: Int, errMsg: String) {
            if (isStale()) {
                return
            }
            fragment.loadingDialog?.isAlive()
            ToastUtils.instance.showCenterToast(
                fragment.context,
                fragment.context?.getString(StringResources.generate_tts_failed)
            )
        }
        
        /**
         * A result is dropped when the fragment is detached or the dialog is gone, which includes
         * after its button nulls loadingDialog.
         */
        private fun isStale(): Boolean = fragment.context == null || fragment.loadingDialog?.isShowing() != true
    }
    
    /**
     * Sends one text-info request pairing the selected tone id with sourceText; with no selected
     * tone it sends nothing.
     */
    private fun generateTts() {
        val toneData = selectedTone ?: return
        val textInfo = TtsTextInfo(
            toneData.id, sourceText
        )
        TtsDubbingManager.requestTtsAudio(
            listOf(textInfo),
            GenerateCallback(
                toneData = toneData, fragment = this
            )
        )
    }
    
    /**
     * Rejects a missing tone or one with no audio path with a failure toast; otherwise it stops
     * the player state, leaves the page and applies the tone.
     */
    private fun confirmTone(toneData: TtsToneData?) {
        if (toneData == null || toneData.ttsAudioInfo.path.isEmpty()) {
            ToastUtils.instance.showCenterToast(
                context,
                context?.getString(StringResources.generate_tts_failed)
            )
            return
        }
        toneViewModelLazy.dispatch(ChangePlayerStatusAction(false))
        // exitPage runs before applyTone, so playback has stopped and navigation has been
        // requested before the store changes or the add dialog opens.
        exitPage()
        applyTone(toneData)
    }
    
    private fun applyTone(toneData: TtsToneData) {
        // The clip length is read from the audio file itself and feeds both scenes.
        val duration = VideoUtils.getDuration(toneData.ttsAudioInfo.path)
        when (sceneName) {
            "TextGenerateTts" -> {
                // Without a sticker the new clip starts at 0.
                showGenerateDialog(toneData, duration, textSticker?.startTime ?: 0L)
            }
            "AudioReplaceTone" -> {
                val model = replaceAudioModel ?: return
                val updated = buildAudioModel(model, toneData, duration, ttsFrom)
                ToastUtils.instance.showCenterToast(
                    context, getString(StringResources.generate_tts_audio_success)
                )
                toneViewModelLazy.dispatch(ReplaceTtsToneAction(updated))
            }
        }
    }
    
    /**
     * Rebuilds the replaced clip around the new file. A clip that used its whole source takes the
     * new full length; otherwise its selection is capped by it. Example: select 5000, source 8000,
     * new 6000 gives min(6000, 5000) = 5000; select and source both 8000 with equal start times
     * gives 6000.
     */
    private fun buildAudioModel(
        model: AudioModel, toneData: TtsToneData, duration: Long, ttsFrom: String
    ): AudioModel {
        var selectDuration = duration
        if (model.selectDuration < selectDuration) {
            selectDuration = model.selectDuration
        }
        
        val isChangeRange = model.selectDuration == model.sourceDuration && model.selectStartTime == model.sourceStartTime
        val updatedModel = model.copy(
            path = toneData.ttsAudioInfo.path,
            sourceStartTime = 0L,
            sourceDuration = duration,
            selectDuration = if (isChangeRange) duration else selectDuration,
            ttsInfo = AudioModel.TtsInfo(
                toneData.ttsAudioInfo.ttsTextInfo.text,
                toneData.ttsAudioInfo.ttsTextInfo.toneId,
                ttsFrom
            )
        )
        
        return updatedModel
    }
    
    private fun showGenerateDialog(toneData: TtsToneData, duration: Long, startTime: Long) {
        val dialog = TwoButtonDialog(this.context)
        dialog.createDialog()
        dialog.dialog?.let { d -> ElementReporter.bindDialogPage(d) }
        TextModeTracker.reportElementProvider(
            dialog.getPositiveView(),
            "textread_create_success_btn",
            object : ReportListener {
                
                // Evaluated when the report is built, so it reads whatever generatedAudioModel
                // holds then; text_num is an Int length, or the string "0" when absent.
                override fun getParam(): MutableMap<String, Any> {
                    val ttsInfo = generatedAudioModel?.ttsInfo
                    return mutableMapOf<String, Any>(
                        "action_id" to "1000001",
                        "text_num" to (ttsInfo?.text?.length
                            ?: "0"),
                        "tts_id" to (ttsInfo?.toneId ?: ""),
                    )
                }
            }
        )
        dialog.setTitleText(getString(StringResources.generate_tts_audio_dialog_tips))
        dialog.setNegativeText(getString(StringResources.cancel))
        dialog.setPositiveText(getString(StringResources.generate_tts_audio_dialog_go))
        // The listener carries the tone, start time and duration so either button can build the
        // clip.
        dialog.setListener(ConfirmDialogListener(dialog, this, toneData, startTime, duration))
        dialog.isReady()
    }
    
    /**
     * Stops any preview before asking the store to navigate away from this fragment.
     */
    private fun exitPage() {
        stopPlayback()
        this.toneViewModelLazy.dispatch(FragmentNavAction(TtsSelectToneFragment::class.java))
    }
    
    companion object
    
    /**
     * Both buttons add the same clip, built by toAudioModel from the tone, start time, duration
     * and ttsFrom, and differ only in the boolean passed to AddAudioFromTextAction.
     */
    private class ConfirmDialogListener(
        private val dialog: TwoButtonDialog,
        private val fragment: TtsSelectToneFragment,
        private val toneData: TtsToneData,
        private val startTime: Long,
        private val duration: Long
    ) : TwoButtonDialog.ButtonClickAdapter() {
        
        override fun onNegativeClick(dialog: BaseDialog<*>?) {
            super.onNegativeClick(dialog)
            fragment.toneViewModelLazy.dispatch(
                AddAudioFromTextAction(
                    toneData.toAudioModel(
                        startTime, duration, fragment.ttsFrom
                    ), false
                )
            )
            this.dialog.isAlive()
        }
        
        override fun onPositiveClick(dialog: BaseDialog<*>?) {
            super.onPositiveClick(dialog)
            val audioModel = toneData.toAudioModel(
                startTime, duration, fragment.ttsFrom
            )
            // Stored before dispatch so the positive-button report listener can read this clip's
            // text and tone.
            fragment.generatedAudioModel = audioModel
            fragment.toneViewModelLazy.dispatch(
                AddAudioFromTextAction(
                    audioModel, true
                )
            )
            this.dialog.isAlive()
        }
    }
    
    private fun setLoadingVisible(shouldShow: Boolean) {
        // 8 and 0 are View.GONE and View.VISIBLE: true hides the network view and shows the list,
        // false does the reverse.
        this.binding?.networkError?.visibility = if ((shouldShow)) 8 else 0
        this.binding?.toneList?.visibility = if ((shouldShow)) 0 else 8
    }
    
    private fun initRetryListener(binding: FragmentTtsSelectToneBinding) {
        binding.networkError.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            
            override fun onRetry() {
                // Retry checks connectivity again and, when online, observes the tone list once
                // more.
                observeToneList()
            }
        })
    }
    
    private fun updateConfirmButton(enable: Boolean) {
        val button = this.binding?.startGenerate
        if (enable) {
            // Enabled and disabled states differ in text color as well as clickability.
            button?.setEnabled(true)
            button?.setTextColor(resources.getColor(CommonColorIds.common_assist_c2))
        } else {
            button?.setEnabled(false)
            button?.setTextColor(resources.getColor(CommonColorIds.white_alpha_27))
        }
    }
    
    private fun initBottomView(binding: FragmentTtsSelectToneBinding) {
        binding.toneTitle.setOnClickListener(ClickThrottleListener { exitPage() })
        // Three cases: a tone still loading waits behind the dialog until onLoadSuccess or
        // onLoadError; a tone with no file starts generation; a ready file is confirmed at once.
        binding.startGenerate.setOnClickListener(ClickThrottleListener {
            val toneData = selectedTone
            if (toneData?.status == TtsToneItemStatue.LOADING) {
                stopPlayback()
                showLoadingDialog()
            } else if (toneData?.ttsAudioInfo?.path.isNullOrEmpty()) {
                stopPlayback()
                showLoadingDialog()
                generateTts()
            } else {
                confirmTone(toneData)
            }
        })
        // text_num here is a String length, unlike the Int used by the dialog report.
        AudioReporter.reportTextReadCreate(
            binding.startGenerate,
            object : ReportListener {
                
                override fun getParam(): MutableMap<String, Any> {
                    return mutableMapOf<String, Any>(
                        "action_id" to "1000001",
                        "tts_id" to (selectedTone?.id ?: ""),
                        "tts_from" to this@TtsSelectToneFragment.ttsFrom,
                        "text_num" to (selectedTone?.ttsAudioInfo?.ttsTextInfo?.text?.length?.toString() ?: "0")
                    )
                }
            }
        )
        // Stays disabled until onLoadStart fires for some tone.
        updateConfirmButton(false)
    }
    
    private fun showLoadingDialog() {
        // The dialog is reused until its button clears the field, after which a new one is built.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog()
        }
        loadingDialog?.isReady()
    }
    
    private fun createLoadingDialog(): LoadingDialog {
        val dialog = LoadingDialog(context)
        dialog.createDialog()
        dialog.setButtonClickListener(ClickThrottleListener {
            dialog.isAlive()
            // Marks the pending load to be ignored only if the tone is still loading; nulling the
            // field makes GenerateCallback treat later results as stale.
            stopOnTapPending = selectedTone?.status == TtsToneItemStatue.LOADING
            loadingDialog = null
        })
        dialog.setMessage(getString(StringResources.generating_tts_audio))
        return dialog
    }
}
