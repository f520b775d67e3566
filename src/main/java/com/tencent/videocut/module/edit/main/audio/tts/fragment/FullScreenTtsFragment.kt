/*
 * Provides a full-screen panel where the user enters text, picks a voice tone, previews the
 * synthesized speech and adds it to the edit timeline. The tone list comes from TtsInputViewModel
 * LiveData into TtsToneAdapter, whose OnToneListener callbacks hand generated audio to
 * AudioPlayer; the player's state and progress listeners then drive the play button, the seek bar
 * and the sentence highlighting in the text. The generate button either reuses audio already made
 * for the same text or shows a loading dialog and requests dubbing through TtsDubbingManager, with
 * ToneGenerateCallback passing the result to applyGeneratedAudio, which dispatches
 * AddTtsAudioAction and pops the fragment. The fields inputText, currentToneData, loadingDialog,
 * loadingCancelled and dialogShowing are shared across these paths to drop late results and block
 * playback while the input dialog is open.
 */
package com.tencent.videocut.module.edit.main.audio.tts.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.ui.dialog.LoadingDialog
import com.tencent.libui.iconlist.CenterLayoutManager
import app.ui.ToastUtils
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.player.PlayerListener
import com.tencent.report.sdk.core.click.ClickCollector
import com.tencent.report.sdk.core.inject.fragment.BaseBottomFragment
import app.config2.GlobalContext
import com.tencent.videocut.base.store.fragment.PopFragmentAction
import com.tencent.videocut.base.store.panel.PanelDragEnableAction
import com.tencent.videocut.utils.DebounceClickListener
import app.util.DensityUtils
import com.tencent.videocut.common.NetUtils
import com.tencent.videocut.common.TimeFormatUtils
import com.tencent.videocut.utils.thread.ThreadUtils
import com.tencent.videocut.module.edit.R
import com.tencent.videocut.module.edit.databinding.FragmentTtsFullScreenBinding
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.TtsReporter
import com.tencent.videocut.module.edit.main.audio.tts.AudioPlayer
import com.tencent.videocut.module.edit.main.audio.tts.TtsDubbingCallback
import com.tencent.videocut.module.edit.main.audio.tts.TtsDubbingManager
import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneAdapter
import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneItemStatue
import com.tencent.videocut.module.edit.main.audio.tts.data.TtsAudioData
import app.tts.model.TtsAudioInfo
import com.tencent.videocut.module.edit.main.audio.tts.data.TtsSentence
import app.switchmap.tts.TtsToneData
import app.switchmap.tts.toAudioModel
import com.tencent.videocut.module.edit.main.audio.tts.viewmodel.TtsInputViewModel
import com.tencent.videocut.module.edit.store.action.AddTtsAudioAction
import com.tencent.videocut.module.edit.viewmodel.TtsInputViewModelFactory
import com.tencent.videocut.reduxcore.Store
import app.report7.ElementReporter
import com.tencent.videocut.report.core.ReportParamProvider
import com.tencent.videocut.report.element.ReportUtils
import com.tencent.videocut.utils.VideoUtils
import app.guide.iconlist.adapter.SpaceItemDecoration

import kotlin.math.min

import com.tencent.libui.R as LibUiR

class FullScreenTtsFragment : BaseBottomFragment(R.layout.fragment_tts_full_screen) {

    /**
     * Assigned in onViewCreated; every later access goes through a safe call because the binding
     * is null before that.
     */
    private var binding: FragmentTtsFullScreenBinding? = null
    private val editViewModelLazy = activityViewModels<EditViewModel>()
    /**
     * Scoped to this fragment; the factory needs the activity-scoped EditViewModel's store, so
     * editViewModel is resolved the first time inputViewModel is used.
     */
    private val inputViewModelLazy = viewModels<TtsInputViewModel>(
        ownerProducer = { this },
        factoryProducer = { TtsInputViewModelFactory(editViewModel.getStore() as Store<*>) }
    )
    private var toneAdapter: TtsToneAdapter? = null
    /**
     * The player is built on the first access of audioPlayer and released in onDestroyView.
     */
    private val audioPlayerLazy = lazy { AudioPlayer(GlobalContext.getContext()) }
    private var currentToneData: TtsToneData? = null
    /**
     * Adapter position of the last selected tone, reused by setInputText to reselect the same tone
     * after the text changes.
     */
    private var toneIndex: Int = 0
    private var loadingDialog: LoadingDialog? = null

    /**
     * Set when the user closes the loading dialog; onAudioReady consumes it once, and
     * onToneSelected clears it.
     */
    private var loadingCancelled = false

    private var currentSentence: TtsSentence? = null
    /**
     * Index of the sentence last highlighted; onAudioReady uses it to resume from that sentence
     * when playback did not end normally.
     */
    private var currentSentenceIndex = 0
    /**
     * True only when a seek drag began while audio was playing, so releasing the bar resumes
     * playback only in that case.
     */
    private var isSeeking = false
    /**
     * True while the input dialog is open; playSentenceAudio refuses to start playback during that
     * time.
     */
    private var dialogShowing = false
    private var inputText = ""

    /**
     * Character offset of the last touch-down in the text view, handed to the input dialog as its
     * cursor position; stays -1 until a touch lands.
     */
    private var lastClickedIndex = -1

    override fun onDestroyView() {
        super.onDestroyView()
        audioPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        audioPlayer.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTtsFullScreenBinding.bind(view)
        // Panel dragging is turned off so vertical gestures in the text area scroll the text
        // instead of moving the panel.
        inputViewModel.dispatch(PanelDragEnableAction(false))

        this.binding = binding
        val gestureDetector = GestureDetector(requireContext(), BottomDragDetectListener())
        // Only a single tap, as reported by BottomDragDetectListener, opens the input dialog; any
        // other gesture returns false so the scroll view keeps handling it.
        binding.textScrollView.setOnTouchListener { _, event ->
            if (gestureDetector.onTouchEvent(event)) {
                showInputDialog()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
        binding.textInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The top padding is subtracted so the touch y is in the text layout's coordinates
                // before it is mapped to a line and then to a character offset.
                val paddingTop = resources.getDimensionPixelOffset(R.dimen.d10)
                val currentLine =
                    binding.textInput.layout.getLineForVertical((event.y.toInt() - paddingTop))
                val offset = binding.textInput.layout.getOffsetForHorizontal(currentLine, event.x)
                lastClickedIndex = offset
            }
            false
        }
        // Starting with empty text resets the player and progress and fills the character counter
        // before any tone is loaded.
        setInputText("")
        initViews(binding)
        setLoadingVisible(NetUtils.isNetworkAvailable(view.context))
        loadToneList()
        readIntentText()

        val decorView = activity?.window?.decorView
        // Without the activity's content view the method returns here, skipping the height setup,
        // the automatic dialog and the report bindings below.
        val target = decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return
        // The container is sized to the full content area so the panel covers the whole screen.
        binding.container.layoutParams.height = target.height
        binding.container.requestLayout()
        // The input dialog opens on its own when the intent supplied no text.
        if (inputText.isEmpty()) {
            showInputDialog()
        }

        // textread_play
        ElementReporter.bindElement(binding.playerController, "textread_play",
            extInfo = mapOf("action_id" to DEFAULT_REPORT_ACTION_ID))
        // textread_progressbar
        ElementReporter.bindElement(binding.playerProgressBar, "textread_progressbar",
            extInfo = mapOf("action_id" to DEFAULT_REPORT_ACTION_ID), reportClick = false)
    }

    private fun initViews(binding: FragmentTtsFullScreenBinding) {
        initToneList(binding)
        initBottomView(binding)
        bindRetry(binding)
        bindControls(binding)
    }

    /**
     * Playback is paused and the adapter told it stopped before the dialog opens; the dialog gets
     * the current text, cursor offset and scroll position. Confirming replaces the text, while
     * closing with empty text leaves the page.
     */
    private fun showInputDialog() {
        dialogShowing = true
        audioPlayer.pause()
        toneAdapter?.onPlayStopped()
        val inputDialogFragment = InputDialogFragment()
        inputDialogFragment.setText(inputText)
        inputDialogFragment.setCursorIndex(lastClickedIndex)
        inputDialogFragment.setScrollY(binding?.textScrollView?.scrollY ?: 0)
        inputDialogFragment.setOnTextConfirm {
            dialogShowing = false
            setInputText(it)
        }
        inputDialogFragment.setOnInputClose {
            dialogShowing = false
            if (inputText.isEmpty()) {
                exitPage()
            }
        }
        inputDialogFragment.show(parentFragmentManager, null)
    }

    /**
     * Sends one request covering the whole input text with the selected tone, and does nothing if
     * no tone is selected. The result goes to ToneGenerateCallback, not through the adapter.
     */
    private fun generateTtsAudio() {
        val currentToneData = currentToneData ?: return
        val toneTtsAudioData = listOf(
            TtsAudioData(
                currentToneData.ttsId,
                inputText,
                currentToneData.toneType
            )
        )
        TtsDubbingManager.requestDubbing(toneTtsAudioData, ToneGenerateCallback(currentToneData, this))
    }

    private fun loadToneList() {
        // The return inside let leaves loadToneList itself, so when offline no observer is added
        // and only the loading state is cleared, leaving the retry view for the user.
        context?.let {
            if (!NetUtils.isNetworkAvailable(it)) {
                binding?.networkStateView?.setLoadingState(false)
                return
            }
            setLoadingVisible(true)
        }
        inputViewModel.getToneList()
            .observe(viewLifecycleOwner, Observer {
                binding?.networkStateView?.setLoadingState(false)
                toneAdapter?.setData(it)
            })
    }

    /**
     * The dialog is reused while it exists; after the user closes it the reference is null, so the
     * next call builds a new one.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog()
        }
        loadingDialog?.show()
    }

    private fun stopAudio() {
        audioPlayer.stop()
        toneAdapter?.onPlayPaused()
    }

    /**
     * Cancel is disabled so only the close button ends the dialog; that button sets
     * loadingCancelled and nulls the reference, which makes ToneGenerateCallback treat any later
     * result as stale.
     */
    private fun createLoadingDialog(): LoadingDialog {
        return LoadingDialog(context).also { loadingDialog ->
            loadingDialog.disableCancel()
            loadingDialog.setOnCloseClickListener(DebounceClickListener {
                loadingDialog.dismiss()
                loadingCancelled = true
                this.loadingDialog = null
            })
            loadingDialog.setMessage(getString(R.string.generating_tts_audio))
        }
    }

    /**
     * The parent's height is set to the root's current height before the pop, and audio is stopped
     * so nothing keeps playing after the panel leaves.
     */
    private fun exitPage() {
        val originalHeight = binding?.root?.height ?: 0
        (binding?.root?.parent as? ViewGroup)?.also {
            it.layoutParams?.height = originalHeight
        }
        stopAudio()
        inputViewModel.dispatch(PopFragmentAction(FullScreenTtsFragment::class.java))
    }

    private fun readIntentText() {
        activity?.intent?.apply {
            getStringExtra("video_to_text_data")?.also {
                // Text longer than the limit is cut to its first MAX_TEXT_NUM characters; for
                // example a 3500-character extra keeps characters 0 to 2999.
                if (it.length > MAX_TEXT_NUM) {
                    setInputText(it.substring(0, MAX_TEXT_NUM))
                } else {
                    setInputText(it)
                }
            }
        }
    }

    private fun bindControls(binding: FragmentTtsFullScreenBinding) {
        // The empty listener makes the mask clickable so it consumes taps instead of passing them
        // to views beneath it while it is shown.
        binding.playerMask.setOnClickListener {
        }
        binding.playerController.setOnClickListener { view ->
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause()
            } else {
                audioPlayer.resume()
            }
            ClickCollector.getInstance().onViewClicked(view)
        }
        binding.playerProgressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The seek bar counts whole seconds, since updateProgress sets its max to the
                    // duration divided by 1000, so progress 12 becomes a seek to 12000 ms.
                    val seekTime = (progress * 1000).toLong()
                    audioPlayer.seekTo(seekTime)
                    highlightCurrentSentence(seekTime, audioPlayer.getDuration())
                    updateProgress(seekTime, audioPlayer.getDuration())
                }
            }

            // Playback is paused for every drag, but isSeeking records whether it was playing so
            // onStopTrackingTouch only resumes in that case.
            override fun onStartTrackingTouch(bar: SeekBar?) {
                if (audioPlayer.isPlaying()) {
                    isSeeking = true
                }
                audioPlayer.pause()
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                if (isSeeking) {
                    audioPlayer.resume()
                    isSeeking = false
                }
                // textread_progressbar
                ReportUtils.reportClick(binding.playerProgressBar, "textread_progressbar",
                    mapOf("action_id" to DEFAULT_REPORT_ACTION_ID))
                ClickCollector.getInstance().onViewClicked(bar)
            }
        })
    }

    private fun initToneList(binding: FragmentTtsFullScreenBinding) {
        toneAdapter = TtsToneAdapter(false).also {
            it.setTtsFrom("1")
            it.setOnToneListener(object : TtsToneAdapter.OnToneListener {
                // Results are dropped once after a cancelled loading dialog and whenever the text
                // changed since the audio was made. If the loading dialog is still showing, the
                // result answers a generate request and goes straight to the timeline; otherwise
                // it is played as a preview.
                override fun onAudioReady(
                    ttsToneData: TtsToneData,
                    ttsAudioDatum: List<TtsAudioInfo>,
                    position: Int,
                    normalExit: Boolean
                ) {
                    if (consumeLoadingCancelled()) {
                        return
                    }
                    if (ttsToneData.audioInfo.textData.text != inputText) {
                        return
                    }
                    this@FullScreenTtsFragment.binding?.playerMask?.visibility = View.GONE

                    val audioData = ttsToneData.audioInfo
                    currentToneData = ttsToneData
                    if (loadingDialog?.isShowing() == true) {
                        loadingDialog?.dismiss()
                        applyGeneratedAudio(ttsToneData)
                        return
                    }

                    val sentences = ttsToneData.audioInfo.sentences
                    // When playback did not end normally it resumes at the remembered sentence;
                    // sentence times are seconds, so a sentence starting at 7 gives a seek of 7000
                    // ms.
                    val seekTime = if (!normalExit && sentences.size > currentSentenceIndex) {
                        sentences[currentSentenceIndex].startTime * 1000
                    } else {
                        0L
                    }

                    playSentenceAudio(audioData, seekTime, true)
                }

                // Returns false without playing when the fragment is not resumed or the input
                // dialog is open. The listeners are set again before each play, and the seek
                // happens before play so playback starts at seekTime.
                fun playSentenceAudio(audioData: TtsAudioInfo, seekTime: Long, autoPlay: Boolean): Boolean {
                    if (!this@FullScreenTtsFragment.isResumed || dialogShowing) {
                        return false
                    }
                    if (!autoPlay) {
                        toneAdapter?.onPlayStopped()
                    }
                    context?.also {
                        audioPlayer.setOnStateChangeListener(playerStateListener)
                        audioPlayer.setOnProgressListener(playerProgressListener)
                        audioPlayer.seekTo(seekTime)
                        audioPlayer.play(audioData.audioPath, seekTime, autoPlay)
                        return true
                    }
                    return false
                }

                // Drops the first result that arrives after the loading dialog was closed
                fun consumeLoadingCancelled(): Boolean {
                    if (loadingCancelled) {
                        loadingCancelled = false
                        return true
                    }
                    return false
                }

                // The toast depends on the loading dialog: while it is showing the failure is
                // reported as a generation failure, otherwise as a playback failure.
                override fun onAudioFailed(ttsToneData: TtsToneData, position: Int) {
                    currentToneData = ttsToneData
                    if (loadingDialog?.isShowing() == true) {
                        ToastUtils.showCenterToast(context, context?.getString(R.string.generate_tts_failed))
                    } else {
                        ToastUtils.showCenterToast(context, context?.getString(R.string.tts_playing_failed))
                    }
                }

                // Selecting a tone stops playback, covers the controls with the mask, clears any
                // pending cancellation, re-enables the generate button and scrolls the list so the
                // chosen item is centred.
                override fun onToneSelected(ttsToneData: TtsToneData, position: Int) {
                    if (audioPlayer.isPlaying()) {
                        audioPlayer.stop()
                    }
                    this@FullScreenTtsFragment.binding?.playerMask?.visibility = View.VISIBLE
                    loadingCancelled = false
                    setEditEnabled(true)
                    currentToneData = ttsToneData
                    toneIndex = position
                    binding.toneListRsv.smoothScrollToPosition(position)
                }
            })
            binding.toneListRsv.also { selectionView ->
                selectionView.adapter = it
                selectionView.layoutManager =
                    CenterLayoutManager(selectionView.context, RecyclerView.HORIZONTAL, false)
                // Items are spaced 10 dp apart and the list gets 15 dp of padding, both converted
                // to pixels for SpaceItemDecoration.
                val itemHorizontalSpace = DensityUtils.dp2px(10F)
                val selectionPadding = DensityUtils.dp2px(15F)
                selectionView.addItemDecoration(SpaceItemDecoration(itemHorizontalSpace, selectionPadding))
            }
        }
    }

    private fun initBottomView(binding: FragmentTtsFullScreenBinding) {
        binding.closeButton.setOnClickListener(DebounceClickListener { exitPage() })
        binding.startGenerate.setOnClickListener(DebounceClickListener {
            // While the tone's audio is still loading, only the dialog is shown so the pending
            // result is applied by onAudioReady. If finished audio exists for the same text it is
            // applied at once; otherwise a new dubbing request is sent.
            if (currentToneData?.status == TtsToneItemStatue.LOADING) {
                stopAudio()
                showLoadingDialog()
            } else {
                val text = currentToneData?.audioInfo?.textData?.text
                val sameText = text == inputText
                val audioUrl = currentToneData?.audioInfo?.audioPath
                if (sameText && !audioUrl.isNullOrEmpty()) {
                    applyGeneratedAudio(currentToneData)
                    return@DebounceClickListener
                } else {
                    stopAudio()
                    showLoadingDialog()
                    generateTtsAudio()
                }

            }
        })
        TtsReporter.bindStartGenerate(binding.startGenerate, object : ReportParamProvider {
            override fun getParam(): Map<String, Any> {
                val params = mutableMapOf<String, Any>()
                params["action_id"] = DEFAULT_REPORT_ACTION_ID
                params["tts_id"] = currentToneData?.ttsId ?: ""
                params["tts_from"] = "1"
                // The text count comes from the text of the generated audio, not the current
                // input, and is "0" when no audio exists.
                params["text_num"] = currentToneData?.audioInfo?.textData?.text?.length?.toString() ?: "0"
                return params
            }
        })
    }

    private val audioPlayer: AudioPlayer by audioPlayerLazy
    private val inputViewModel: TtsInputViewModel by inputViewModelLazy
    private val editViewModel: EditViewModel by editViewModelLazy

    /**
     * The seek bar works in whole seconds: 65400 ms of 130900 ms gives progress 65 with max 130,
     * while the time labels show the exact values.
     */
    private fun updateProgress(currentPosition: Long, duration: Long) {
        binding?.currentTime?.text = TimeFormatUtils.formatTime(currentPosition)
        binding?.totalTime?.text = TimeFormatUtils.formatTime(duration)
        binding?.playerProgressBar?.max = duration.div(1000).toInt()
        binding?.playerProgressBar?.progress = currentPosition.div(1000).toInt()
        highlightCurrentSentence(currentPosition, duration)
    }

    private fun setEditEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.startGenerate?.isEnabled = true
            binding?.startGenerate?.setTextColor(resources.getColor(R.color.common_assist_c2))
        } else {
            binding?.startGenerate?.isEnabled = false
            binding?.startGenerate?.setTextColor(resources.getColor(R.color.white_alpha_27))
        }
    }

    /**
     * The branch is chosen by the previous state, not the new one, and every UI change is posted
     * to the main thread. Leaving the state coded 10 also resets the time labels and seek bar to
     * zero.
     */
    private val playerStateListener = object : PlayerListener.OnStateChangeListener {
        override fun onStateChange(state: Int, oldState: Int) {
            // State codes are defined by the player
            when (oldState) {
                5 -> {
                    ThreadUtils.runOnMainThread {
                        toneAdapter?.onPlayStarted()
                        binding?.playerController?.setImageResource(R.drawable.icon_edit_player_pause_normal)
                    }
                }
                6, 7, 9, 11 -> {
                    ThreadUtils.runOnMainThread {
                        toneAdapter?.onPlayPaused()
                        binding?.playerController?.setImageResource(R.drawable.icon_edit_player_play_normal)
                    }
                }
                10 -> {
                    ThreadUtils.runOnMainThread {
                        toneAdapter?.onPlayStopped()
                        binding?.playerController?.setImageResource(R.drawable.icon_edit_player_play_normal)
                        updateProgress(0, 0)
                    }
                }
                else -> {
                }
            }
        }
    }

    private val playerProgressListener = object : PlayerListener.OnProgressListener {
        override fun onProgress(progress: Long, duration: Long) {
            updateProgress(progress, duration)
        }
    }


    /**
     * Sentences are matched by time, and the text is only re-spanned and scrolled when the matched
     * sentence changes, not on every progress tick.
     */
    private fun highlightCurrentSentence(progress: Long, duration: Long) {
        // 根据进度找到当前句子
        val currentData = currentToneData ?: return
        val sentences = currentData.audioInfo?.sentences ?: return

        val playTime = progress / 1000
        // Sentence times are in seconds, so progress in milliseconds is cut down to whole seconds
        // first. For example, 2500 ms gives 2, which falls inside a sentence spanning 0 to 3. The
        // start bound is inclusive, so a sentence starting at 0 matches from the first second.
        var index = sentences.indexOfFirst { it.startTime <= playTime && it.endTime >= playTime }
        // Playback past the last sentence's end keeps the last sentence highlighted. With an empty
        // list the end defaults to 0, lastIndex is -1, and the check below returns.
        if (playTime > sentences.lastOrNull()?.endTime ?: 0L) {
            index = sentences.lastIndex
        }
        if (index == -1) {
            return
        }
        val audioDatum = sentences[index]
        // Returning here avoids rebuilding the span and restarting the scroll animation on every
        // progress update within the same sentence.
        if (audioDatum == currentSentence) {
            return
        }
        currentSentence = audioDatum
        currentSentenceIndex = index
        val textHeight = binding?.textInput?.height ?: 0
        // The scroll target is the played fraction of the text height, centred by subtracting half
        // the text area and clamped at 0; for example 30000 ms of 60000 ms with a 2000 px text and
        // a 400 px area gives 800.
        var layoutY = textHeight * (progress.toFloat() / duration.toFloat())
        layoutY -= (binding?.textArea?.height ?: 0) / 2
        if (layoutY < 0) {
            layoutY = 0f
        }
        // 往上滚动
        binding?.textScrollView?.smoothScrollTo(0, layoutY.toInt())
        // Searching from the summed length of the earlier sentences ties a repeated sentence to
        // its own occurrence; with earlier lengths 5 and 7 the search starts at 12.
        val sentenceLength = sentences.take(index).map { it.text }.sumBy { it?.length ?: 0 }
        val start = inputText.indexOf(audioDatum.text ?: "", sentenceLength)
        if (start == -1) {
            return
        }
        // The span covers one character past the sentence, capped at the text end; a 5-character
        // sentence found at 13 is coloured from 13 up to 19.
        val end =
            min(start + (audioDatum.text?.length ?: 0) + 1, inputText.length)
        val spannableString = SpannableString(inputText)
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.main_color_c1)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.textInput?.text = spannableString
    }

    /**
     * The text is trimmed, then given to the adapter, and the current tone is reselected so the
     * adapter state follows the new text. Empty text resets the player, the progress, the sentence
     * index and shows the mask.
     */
    private fun setInputText(inputText: String) {
        val targetText = inputText.trim()
        binding?.textInput?.text = targetText
        this@FullScreenTtsFragment.inputText = targetText
        toneAdapter?.setInputText(targetText)

        currentToneData?.also {
            toneAdapter?.selectTone(requireContext(), it, toneIndex, false)
        }

        if (targetText.isEmpty()) {
            audioPlayer.reset()
            updateProgress(0L, 0L)
            currentSentenceIndex = 0
            binding?.playerMask?.visibility = View.VISIBLE
        }
        val format = resources.getString(LibUiR.string.text_cnt_limit_format)
        val text = String.format(
            format,
            targetText.length,
            MAX_TEXT_NUM
        )
        val limitText = SpannableString(text)
        // The white span covers as many leading characters as the count has digits, so a length of
        // 125 colours the first three characters of the formatted label.
        limitText.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0,
            targetText.length.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.textCount?.text = limitText
    }

    /**
     * Passing true shows the tone list and hides the network state view; false shows the network
     * state view and hides the list but keeps its space.
     */
    private fun setLoadingVisible(visible: Boolean) {
        binding?.networkStateView?.visibility = if (visible) View.GONE else View.VISIBLE
        binding?.toneListRsv?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun bindRetry(binding: FragmentTtsFullScreenBinding) {
        binding.networkStateView.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                loadToneList()
            }
        })
    }

    /**
     * A missing tone or empty audio path only shows a failure toast. Otherwise the clip is
     * inserted at the editor player's current position, or 0 with no player, with its length read
     * from the audio file, and the page closes.
     */
    private fun applyGeneratedAudio(ttsToneData: TtsToneData?) {
        val generatedAudio = ttsToneData?.audioInfo?.audioPath
        if (ttsToneData == null || generatedAudio.isNullOrEmpty()) {
            ToastUtils.showCenterToast(context, context?.getString(R.string.generate_tts_failed))
            return
        }

        val editorPlayer = editViewModel.getPlayerHolder().getPlayer()
        val currentPosition = editorPlayer?.getCurrentPosition() ?: 0L
        val textDuration = VideoUtils.getDuration(generatedAudio)
        val command = ttsToneData.toAudioModel(currentPosition, textDuration, "1")
        inputViewModel.dispatch(AddTtsAudioAction(command))
        ToastUtils.showCenterToast(context, getString(R.string.generate_tts_audio_success))
        exitPage()
    }

    // Detects a single tap on the text area
    class BottomDragDetectListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            return true
        }
    }

    /**
     * Links one dubbing request to the tone it was made for and the fragment that will apply the
     * result.
     */
    class ToneGenerateCallback(
        private val toneItem: TtsToneData,
        private val fragment: FullScreenTtsFragment
    ) : TtsDubbingCallback {

        /**
         * A result counts as stale once the fragment has no context or the loading dialog was
         * closed or is no longer showing, so results after the user closes the dialog are ignored.
         */
        private fun isStale(): Boolean {
            return fragment.context == null || fragment.loadingDialog == null || fragment.loadingDialog?.isShowing() != true
        }

        override fun onSuccess(ttsAudioInfoList: List<TtsAudioInfo>, msgCode: Long) {
            if (isStale()) {
                return
            }
            ThreadUtils.runOnMainThread {
                // Only the first returned audio is used; it is copied into the requested tone so
                // applyGeneratedAudio sees the new path and text.
                val audioInfo = ttsAudioInfoList.firstOrNull()
                if (audioInfo == null) {
                    ToastUtils.showCenterToast(
                        fragment.context,
                        R.string.generate_tts_failed
                    )
                } else {
                    fragment.loadingDialog?.dismiss()
                    fragment.applyGeneratedAudio(toneItem.copy(audioInfo = audioInfo))
                }
            }
        }

        /**
         * On failure the loading dialog is dismissed and a generation-failed toast is shown,
         * unless the result is already stale.
         */
        override fun onFailure(code: Int, errMsg: String, msgCode: Long) {
            if (isStale()) {
                return
            }
            fragment.loadingDialog?.dismiss()
            ToastUtils.showCenterToast(fragment.context, fragment.context?.getString(R.string.generate_tts_failed))
        }
    }

    companion object {
        /**
         * Limit shared by the intent-text cut in readIntentText and the counter label in
         * setInputText.
         */
        private const val MAX_TEXT_NUM = 3000
        private const val DEFAULT_REPORT_ACTION_ID = "1000001"
    }
}
