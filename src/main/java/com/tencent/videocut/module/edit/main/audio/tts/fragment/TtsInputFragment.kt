/*
 * A panel where the user types up to 300 characters, picks a voice tone from a horizontal list,
 * previews it, and adds the spoken audio to the edit. Keyboard callbacks resize the panel and
 * toggle the confirm button. Hiding the keyboard hands the typed text to the tone adapter and
 * stores it in generatedText. Generating reuses the selected tone's loaded audio when its text
 * matches generatedText and it has a path; otherwise it requests new audio behind a cancellable
 * loading dialog. Success dispatches AddAudioAction and navigates back, and the panel flag is
 * restored from the preview state captured at creation.
 */
package com.tencent.videocut.module.edit.main.audio.tts.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.edit.action2.ChangePlayerStatusAction
import app.video.common.module.edit.R
import app.ui.binding4.ToneInputBinding as FragmentTtsInputBinding
import video.cut.audio.voice.AudioReporter
import app.edit.tts.TtsDownloadListener
import app.tts.model.TtsAudioInfo
import app.tts.model.TtsTextInfo
import app.switchmap.tts.toAudioModel
import app.switchmap.tts.TtsToneData
import app.editor.view.MultiEditTextView
import app.edit.action3.AddAudioAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.UpdateFlagAction
import app.edit.viewmodel.ReducerViewModelFactory
import app.report7.ReportListener
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import app.util.NetworkUtil
import app.thread.MainThreadDispatcher
import video.report.api.ui.base.BaseFragment
import resource.ids.Player as MediaPlayerCore
import app.ui.dialog.LoadingDialog
import app.ui.ToastUtils
import app.guide.iconlist.adapter.SpaceItemDecoration
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.libui.widget.MultiEditText
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.audio.tts.AudioPlayer
import com.tencent.videocut.module.edit.main.audio.tts.TtsDubbingManager
import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneAdapter
import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneItemStatue
import com.tencent.videocut.module.edit.main.audio.tts.viewmodel.TtsInputViewModel
import com.tencent.videocut.utils.VideoUtils

/**
 * tts文本输入及音色选择面板
 */
class TtsInputFragment : BaseFragment(R.layout.fragment_tts_input) {
    /**
     * Assigned in onViewCreated; every use goes through a safe call, so calls made before that do
     * nothing.
     */
    private var binding: FragmentTtsInputBinding? = null
    private var keyboardWatcher: KeyboardHeightHelper? = null
    private var textInput: MultiEditText? = null
    /**
     * Input box height plus its margin on both sides, in pixels; for example, a 12px margin and a
     * 100px box give 124. It is added to the keyboard height when sizing the panel.
     */
    private var inputViewHeight: Int = 0
    private var toneAdapter: TtsToneAdapter? = null
    /**
     * Created on the first preview in playAudio, then released and set back to null in
     * onDestroyView.
     */
    private var audioPlayer: AudioPlayer? = null
    /**
     * The tone most recently reported by the adapter callbacks; the generate button and
     * startDubbing both work from it.
     */
    private var selectedTtsData: TtsToneData? = null
    /**
     * While this is non-null and showing, a generation is in progress. Clearing or dismissing it
     * is how the callbacks detect a cancellation.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by the loading dialog's button and consumed once by checkTtsLoadCancelled, so the next
     * onLoadSuccess is ignored.
     */
    private var isPlayCancelled = false
    /**
     * Text as of the last keyboard hide. It is compared with the selected tone's audio text to
     * decide whether new audio must be requested.
     */
    private var generatedText = ""

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Built on the store of the activity-scoped EditViewModel, so the actions it dispatches reach
     * the shared editor state.
     */
    private val ttsInputViewModel: TtsInputViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }

    //进入面板时的标记值，销毁时恢复
    private var showPanelOnPause = true

    /**
     * Any of the codes 6, 7, 9, 10 or 11 resets every tone item's status; other codes are ignored.
     * The reset is posted through MainThreadDispatcher, so the adapter is touched on the main
     * thread whatever thread reports the change.
     */
    private val audioPlayerListener = object : MediaPlayerCore.OnStateChangeListener {
        override fun onStateChange(status: Int, code: Int) {
            when (code) {
                6, 7, 9, 10, 11 -> {
                    MainThreadDispatcher.runOnMainThread {
                        toneAdapter?.resetStatus()
                    }
                }
                else -> {
                }
            }
        }
    }

    private val panelListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHidden() {
            // This is null when the binding or text is missing, and null takes the else branch
            // rather than closing the panel.
            val isEmpty = binding?.textInput?.text?.isEmpty()
            // An empty input closes the panel only while resumed. Otherwise the panel drops back
            // to its fixed height and the typed text is committed.
            if (isEmpty == true && isResumed) {
                exitToEdit()
            } else {
                view?.layoutParams?.height = resources.getDimensionPixelOffset(R.dimen.tts_panel_height)
                view?.requestLayout()
                binding?.textInput?.editText?.clearFocus()
                binding?.confirmButton?.visibility = View.GONE
                binding?.textInput?.hideDeleteIcon()
                // The adapter gets the current text, so tones it loads afterwards speak this text.
                toneAdapter?.setContent(textInput?.text ?: "")
                //记录失去焦点前的输入
                generatedText = textInput?.text ?: ""
            }
            // Reapplies the flag read at creation, undoing the hide dispatched while the keyboard
            // was up.
            updatePanelState()
        }

        override fun onKeyboardHeightChanged(height: Int) {
            binding?.confirmButton?.visibility = View.VISIBLE
            // Panel height is keyboard height plus the input area; for example, 800 + 124 gives
            // 924px.
            view?.layoutParams?.height = height + inputViewHeight
            view?.requestLayout()
            if (binding?.textInput?.text.isNullOrEmpty()) {
                binding?.textInput?.hideDeleteIcon()
            } else {
                binding?.textInput?.showDeleteIcon()
            }
            // Typing stops any preview and hides the panel flag until the keyboard goes away.
            audioPlayer?.stop()
            dispatchHidePanel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player and keyboard watcher are released here, and the panel flag is restored for
        // the screen underneath.
        audioPlayer?.release()
        audioPlayer = null
        keyboardWatcher?.removeListener(panelListener)
        keyboardWatcher?.release()
        keyboardWatcher = null
        updatePanelState()
    }

    companion object {}

    /**
     * 页面不可见时停止tts
     */
    override fun onPause() {
        super.onPause()
        // stopAudio also resets item statuses, so no tone stays marked as playing.
        stopAudio()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTtsInputBinding.bind(view)
        ttsInputViewModel.dispatch(ChangePlayerStatusAction(false))
        this.binding = binding
        // The sum is computed in floats and truncated once at the end.
        inputViewHeight = (2 * resources.getDimension(R.dimen.tts_input_view_margin) +
            resources.getDimension(R.dimen.tts_input_view_height)).toInt()
        // Read once here; updatePanelState reapplies it after the keyboard hides and when the view
        // is destroyed.
        showPanelOnPause = ttsInputViewModel.selectValue { it.previewState.isFullScreenVisible }
        initKeyboardWatcher()
        initViews(binding)
        // Initial visibility follows connectivity; loadToneList checks it again before observing.
        setPanelVisibility(NetworkUtil.isNetworkConnected(view.context))
        loadToneList()
        observeInputFocus()
    }

    /**
     * 开始tts转换
     * 成功后直接生成音频
     */
    private fun startDubbing() {
        // Does nothing when no tone is selected. It synthesizes generatedText, not whatever is
        // currently in the input box.
        selectedTtsData?.let {
            val tts = TtsTextInfo(it.id, generatedText)
            TtsDubbingManager.requestTtsAudio(
                listOf(tts),
                object : TtsDownloadListener {
                    override fun onSuccess(audioList: List<TtsAudioInfo>) {
                        // Results that arrive after the fragment detached or the dialog was
                        // cancelled or dismissed are dropped.
                        if (checkReqTtsCancelled()) return
                        MainThreadDispatcher.runOnMainThread {
                            val audioInfo = audioList.firstOrNull()
                            if (audioInfo == null) {
                                loadingDialog?.dismiss()
                                ToastUtils.instance.showCenterToast(
                                    context,
                                    R.string.generate_tts_failed
                                )
                            } else {
                                loadingDialog?.dismiss()
                                // The tone is copied with the new audio info, so generateAudio
                                // finds a path.
                                generateAudio(it.copy(ttsAudioInfo = audioInfo))
                            }
                        }
                    }

                    override fun onFailure(errCode: Int, errMsg: String) {
                        if (checkReqTtsCancelled()) return
                        loadingDialog?.dismiss()
                        ToastUtils.instance.showCenterToast(
                            context,
                            context?.getString(R.string.generate_tts_failed)
                        )
                    }

                    fun checkReqTtsCancelled(): Boolean {
                        // Counts as cancelled when the fragment has no context, the dialog's
                        // button cleared loadingDialog, or the dialog is no longer showing.
                        return context == null || loadingDialog == null || loadingDialog?.isShowing == false
                    }
                }
            )
        }
    }

    private fun loadToneList() {
        context?.let {
            // When offline, this only stops the retry view's loading state and leaves the error
            // view visible; retrying calls this method again.
            if (!NetworkUtil.isNetworkConnected(it)) {
                binding?.networkError?.setLoadingState(false)
                return
            }
            setPanelVisibility(true)
        }
        ttsInputViewModel.toneListLiveData()
            .observe(viewLifecycleOwner) {
                binding?.networkError?.setLoadingState(false)
                toneAdapter?.submitItems(it)
            }
    }

    private fun initKeyboardWatcher() {
        // The watcher measures against the root view, so it cannot be set up before the view
        // exists.
        val parentView = view ?: return
        keyboardWatcher = KeyboardHeightHelper(parentView)
        keyboardWatcher?.addListener(panelListener)
    }

    private fun observeInputFocus() {
        // When preview playback starts, the keyboard is hidden, which in turn triggers
        // onKeyboardHidden.
        ttsInputViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner) {
            if (it) {
                textInput?.let { input -> KeyboardUtils.hideKeyboard(input.editText) }
            }
        }
    }

    private fun updatePanelState() {
        if (showPanelOnPause) {
            dispatchShowPanel()
        } else {
            dispatchHidePanel()
        }
    }

    private fun dispatchShowPanel() {
        ttsInputViewModel.dispatch(UpdateFlagAction(true))
    }

    /**
     * The dialog button dismisses the dialog, flags the cancel, and clears loadingDialog, so both
     * pending TTS request callbacks and tone-load callbacks treat the result as cancelled.
     */
    fun createLoadingDialog(): LoadingDialog {
        return LoadingDialog(context).apply {
            createDialog()
            setButtonClickListener(ClickThrottleListener {
                dismiss()
                isPlayCancelled = true
                loadingDialog = null
            })
            setMessage(getString(R.string.generating_tts_audio))
        }
    }

    private fun showLoadingDialog() {
        // One dialog instance is reused until the button clears it.
        if (loadingDialog == null) {
            loadingDialog = createLoadingDialog()
        }
        loadingDialog?.isReady()
    }

    private fun stopAudio() {
        audioPlayer?.stop()
        toneAdapter?.resetStatus()
    }

    private fun dispatchHidePanel() {
        ttsInputViewModel.dispatch(UpdateFlagAction(false))
    }

    private fun exitToEdit() {
        // The parent's height is pinned to the current root height before navigating away.
        binding?.let {
            val rootView = it.rootView
            (rootView.parent as? ViewGroup)?.apply {
                //父布局高度固定为当前根布局高度
                layoutParams?.height = rootView.height
            }
        }
        stopAudio()
        // Navigation is requested by dispatching an action that carries this fragment's class.
        ttsInputViewModel.dispatch(FragmentNavAction(TtsInputFragment::class.java))
    }

    private fun setPanelVisibility(visible: Boolean) {
        binding?.networkError?.visibility = if (visible) View.GONE else View.VISIBLE
        binding?.toneList?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Starts disabled and becomes enabled once any tone begins loading.
     */
    private fun setConfirmEnabled(needGenerate: Boolean) {
        if (needGenerate) {
            binding?.startGenerate?.isEnabled = true
            binding?.startGenerate?.setTextColor(resources.getColor(R.color.common_assist_c2))
        } else {
            binding?.startGenerate?.isEnabled = false
            binding?.startGenerate?.setTextColor(resources.getColor(R.color.white_alpha_27))
        }
    }

    private fun initViews(binding: FragmentTtsInputBinding) {
        initInputView(binding)
        //列表
        initToneList(binding)
        //确认生成
        initConfirmView(binding)
        //取消|生成
        initBottomView(binding)
        //重试
        initRetryView(binding)
    }

    private fun initInputView(binding: FragmentTtsInputBinding) {
        context?.let {
            textInput = binding.textInput.apply {
                setEditTextLayout(MultiEditTextView(it))
                // The input is capped at 300 characters.
                setInputMaxCount(300)
                // The text handed on by video to text (its panel opened by the route) fills the input.
                activity?.intent?.getStringExtra("video_to_text_data")?.let { editText.setText(it) }
                editText.onFocusChangeListener =
                    View.OnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            // 获得焦点时停止播放
                            audioPlayer?.stop()
                        }
                    }
            }
        }
        // The keyboard opens at once, so onKeyboardHeightChanged sizes the panel on entry.
        KeyboardUtils.showKeyboard(binding.textInput.editText)
    }

    private fun initRetryView(binding: FragmentTtsInputBinding) {
        binding.networkError.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                loadToneList()
            }
        })
    }

    private fun initToneList(binding: FragmentTtsInputBinding) {
        toneAdapter = TtsToneAdapter().apply {
            setSource("1")
            setListener(object : TtsToneAdapter.OnToneActionListener {
                override fun onLoadStart(toneData: TtsToneData, position: Int) {
                    // The first tone chosen enables the generate button, and the list scrolls to
                    // it.
                    setConfirmEnabled(true)
                    //更新生成的Item
                    selectedTtsData = toneData
                    //滚动到中间
                    binding.toneList.smoothScrollToPosition(position)
                }

                override fun onLoadSuccess(toneData: TtsToneData, position: Int) {
                    // Consumes the cancel flag, so only one success is skipped.
                    if (checkTtsLoadCancelled()) return
                    val audioInfo = toneData.ttsAudioInfo
                    selectedTtsData = toneData
                    // A showing dialog means generate was pressed while this tone was still
                    // loading, so the finished load completes the generation instead of a preview.
                    if (loadingDialog?.isShowing == true) {
                        loadingDialog?.dismiss()
                        generateAudio(toneData)
                        return
                    }
                    // When not resumed, playAudio returns false and the item keeps its status.
                    val result = playAudio(audioInfo)
                    if (result) {
                        toneData.status = TtsToneItemStatue.PLAYING
                        notifyItemChanged(position)
                    }

                }

                override fun onLoadError(toneData: TtsToneData, position: Int) {
                    selectedTtsData = toneData
                    val context = context
                    // Whether the dialog is showing chooses between the generation-failed and
                    // playback-failed messages.
                    if (loadingDialog?.isShowing == true) {
                        loadingDialog?.dismiss()
                        ToastUtils.instance.showCenterToast(context, context?.getString(R.string.generate_tts_failed))
                    } else {
                        ToastUtils.instance.showCenterToast(context, context?.getString(R.string.tts_playing_failed))
                    }
                }

                fun checkTtsLoadCancelled(): Boolean {
                    return if (isPlayCancelled) {
                        isPlayCancelled = false
                        true
                    } else {
                        false
                    }
                }
            })
        }
        with(binding.toneList) {
            adapter = toneAdapter
            layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpaceItemDecoration(
                    DensityUtils.dp2px(10.0f),
                    DensityUtils.dp2px(15.0f)
                )
            )
        }
    }

    private fun initConfirmView(binding: FragmentTtsInputBinding) {
        binding.confirmButton.setOnClickListener(ClickThrottleListener {
            // This button only hides the keyboard; onKeyboardHidden does the remaining work.
            KeyboardUtils.hideKeyboard(binding.textInput)
        })
        setConfirmEnabled(false)
    }

    private fun initBottomView(binding: FragmentTtsInputBinding) {
        binding.ttsCancelBtn.setOnClickListener(ClickThrottleListener {
            exitToEdit()
        })
        binding.startGenerate.setOnClickListener(
            ClickThrottleListener {
                val toneData = selectedTtsData
                // While the tone is still loading, only the dialog is shown. The tone's own
                // onLoadSuccess or onLoadError then finishes the generation.
                if (toneData?.status == TtsToneItemStatue.LOADING) {
                    stopAudio()
                    showLoadingDialog()
                    return@ClickThrottleListener
                }
                // If the user previewed with "hi" and then typed "hi there", the texts differ and
                // new audio is requested. Matching text with a file path goes straight to
                // generateAudio.
                if (toneData?.ttsAudioInfo?.ttsTextInfo?.text != generatedText || toneData?.ttsAudioInfo?.path.isNullOrEmpty()) {
                    stopAudio()
                    showLoadingDialog()
                    startDubbing()
                } else {
                    generateAudio(toneData)
                }
            }
        )
        // The parameters are read when the report fires. text_num is the length of the selected
        // tone's audio text, or "0" when there is none.
        AudioReporter.reportTextReadCreate(binding.startGenerate, object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return mapOf(
                    "action_id" to "1000001",
                    "tts_id" to selectedTtsData?.id.orEmpty(),
                    "tts_from" to "1",
                    "text_num" to (selectedTtsData?.ttsAudioInfo?.ttsTextInfo?.text?.length?.toString() ?: "0")
                )
            }
        })
    }

    /**
     * 将选中音色的tts音频添加到编辑中，音频无效时提示生成失败
     */
    private fun generateAudio(toneData: TtsToneData?) {
        // Both a null tone and a tone without an audio path end in the failure toast.
        if (toneData == null || toneData.ttsAudioInfo?.path.isNullOrEmpty()) {
            ToastUtils.instance.showCenterToast(context, context?.getString(R.string.generate_tts_failed))
            return
        }
        // The clip is inserted at the player's current position, or at 0 when there is no player.
        val currentTime = editViewModel.tavSession.player?.currentPosition ?: 0L
        val duration = VideoUtils.getDuration(toneData.ttsAudioInfo.path)
        ttsInputViewModel.dispatch(
            AddAudioAction(
                toneData.toAudioModel(
                    currentTime,
                    duration,
                    "1"
                )
            )
        )
        ToastUtils.instance.showCenterToast(context, getString(R.string.generate_tts_audio_success))
        // Every successful insert closes the panel.
        exitToEdit()
    }

    /**
     * Returns true once play has been called. It returns false when not resumed or when the
     * fragment has no context, and in that case no player is created.
     */
    private fun playAudio(audioInfo: TtsAudioInfo): Boolean {
        // 页面不在前台时不播放
        if (!isResumed) return false
        val context = context ?: return false
        if (audioPlayer == null) {
            audioPlayer = AudioPlayer(context).apply {
                setStateListener(audioPlayerListener)
            }
        }
        audioPlayer?.play(audioInfo.path)
        return true
    }

}
