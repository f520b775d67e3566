/*
 * Runs the editor's audio-recording panel. A record button starts and stops recording through
 * RecordAudioViewModel after a microphone permission check. An optional teleprompter text box
 * writes its text and on/off flag into the shared edit store. Recording status comes back as
 * LiveData, and each change restyles the button, tips and animations; while recording, a full-size
 * clickable blocker is also laid over sibling views. Panel heights follow the keyboard and
 * teleprompter state, are set on the root layout and are dispatched to the store, and
 * onDestroyView resets them.
 */
package com.tencent.videocut.module.edit.main.audio.record

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.ToastUtils
import app.edit.common.record.RecordPermissionHelper
import app.config2.AppContextHolder
import app.device.service.ConfigService
import app.edit.core.CommonColorIds
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.edit.core.StringResources
import app.ui.binding4.RecordAudioBinding
import video.cut.audio.voice.AudioReporter
import app.report7.ReportListener
import app.edit.action3.FragmentNavAction
import app.edit.action3.UpdateBottomDetailHeightAction
import app.edit.action3.UpdateTeleprompterSwitchAction
import app.edit.action3.UpdateTeleprompterTextAction
import app.edit.action3.UpdateTimelineTrackHeight
import app.edit.viewmodel.ReducerViewModelFactory
import app.clip.convert.getDimenInt
import app.util.ClickThrottleListener
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.edit.main.EditViewModel

/**
 * Open so a subclass can override onRecordStatusChanged or reach the binding and view model
 * through the two public getters.
 */
open class RecordAudioFragment : BaseFragment() {
    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * The factory wraps the activity-scoped EditViewModel's store, so actions dispatched here
     * change the same state the rest of the editor reads.
     */
    private val recordAudioViewModel by viewModels<RecordAudioViewModel> {
        ReducerViewModelFactory(editViewModel.store)
    }

    /**
     * Resolved through Router on first use, which only happens after a permanent permission
     * denial.
     */
    private val preferenceService: ConfigService by lazy {
        Router.getService(ConfigService::class.java)
    }

    /**
     * Created in initKeyboardHelper once the fragment view exists; stays null if there is no view.
     */
    private var keyboardHeightHelper: KeyboardHeightHelper? = null
    /**
     * Built on the first RECORDING status and reused afterwards, so its Z value is fixed at
     * creation time.
     */
    private var touchBlockerView: View? = null
    /**
     * Holds the container's elevation from before addTouchBlocker raised it, so removeTouchBlocker
     * can put it back.
     */
    private var savedTranslationZ: Float = 0f
    /**
     * The looping pulse on recordingAnimation; it is cancelled before a new one starts, so at most
     * one is held.
     */
    private var recordingAnimator: ObjectAnimator? = null

    /**
     * When the keyboard hides, the panel scrolls back to the top, moves the caret to the start,
     * returns to the default height, drops focus and hides the confirm and clear buttons. Each
     * height change shows them again.
     */
    private val keyboardListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHidden() {
            binding.slEditContainer.scrollY = 0
            binding.etUserInput.setSelection(0)
            setPanelHeight(binding.root.context.getDimenInt(EditDimenIds.record_audio_panel_height))
            binding.etUserInput.clearFocus()
            hideEditControls()
        }

        override fun onKeyboardHeightChanged(height: Int) {
            showEditControls()
            // For example, a 700 px keyboard with d150 resolving to 150 px gives an 850 px panel.
            setPanelHeight(height + binding.root.context.getDimenInt(EditDimenIds.d150))
            view?.requestLayout()
        }
    }

    private lateinit var binding: RecordAudioBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // With attach false, the returned root is not added to container here; the fragment
        // manager places it.
        binding = RecordAudioBinding.inflateWithAttach(inflater, container, false)
        val root = binding.root
        FragmentViewHelper.attach(this, root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view goes, the store's timeline track height and bottom detail height are reset
        // so they no longer carry this panel's sizes.
        recordAudioViewModel.dispatch(UpdateTimelineTrackHeight(-1))
        recordAudioViewModel.dispatch(UpdateBottomDetailHeightAction(0))
    }

    /**
     * 权限请求launcher，用于录音权限申请
     */
    private lateinit var permission: ActivityResultLauncher<String>

    override fun onPause() {
        super.onPause()
        // Pausing stops recording and removes the blocker directly instead of relying on a STOP
        // status reaching the observer.
        recordAudioViewModel.stopRecording()
        removeTouchBlocker()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 注册权限请求launcher
        permission = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // 权限已授予，开始/停止录音
                recordAudioViewModel.toggleRecording()
            } else {
                // 权限被拒绝，显示提示
                ToastUtils.instance.showToastRes(binding.root.context, StringResources.record_permission_failed_tips)
                // After a denial, a false result here means the system will no longer show the
                // rationale, so a preference flag is stored for that case.
                val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.RECORD_AUDIO
                )
                if (!shouldShow) {
                    preferenceService.setBoolean("record_permission", "record_permission_key", true)
                }
            }
        }
        
        // The helper reads the fragment's view, which exists by now. The click handlers set in
        // initView use the launcher registered just above.
        initKeyboardHelper()
        initView()
        observeRecordStatus()
        // Measuring is deferred until after layout; see updateBottomOffsetAfterLayout.
        updateBottomOffsetAfterLayout(view)
        bindTeleprompterAndReport()
    }

    fun getViewBinding(): RecordAudioBinding = binding

    fun getViewModel(): RecordAudioViewModel = recordAudioViewModel

    private fun bindTeleprompterAndReport() {
        // The listeners build their parameters when the report is made, so the checkbox state and
        // recording status are read at that moment, not at binding time.
        AudioReporter.reportMusicPromptExpose(binding.cbTeleprompter, object : ReportListener {
            override fun getParam(): Map<String, Any> = getReportParams()
        })
        AudioReporter.reportRecordButtonExpose(binding.animateBtn, object : ReportListener {
            override fun getParam(): Map<String, Any> = mapOf(
                "action_id" to getReportActionId(),
                "prompt_status" to if (binding.cbTeleprompter.isChecked) "1" else "0"
            )
        })
    }

    private fun getReportParams(): Map<String, Any> {
        return mapOf(
            "action_id" to "1000001",
            "prompt_status" to if (binding.cbTeleprompter.isChecked) "1" else "0"
        )
    }

    /**
     * The action id reported for the record button depends on whether status is RECORDING when the
     * report is made.
     */
    private fun getReportActionId(): String {
        return if (recordAudioViewModel.status.value == RecordAudioViewModel.RecordStatus.RECORDING) "1006002" else "1006001"
    }

    private fun bindTeleprompterCheck() {
        initTeleprompterStatus()
        // The store keeps a disable flag, so the switch action carries the negation of isChecked.
        // The panel is then resized and, if enabled, filled from the stored text.
        binding.cbTeleprompter.setOnCheckedChangeListener { button, isChecked ->
            editViewModel.dispatch(UpdateTeleprompterSwitchAction(!isChecked))
            applyPanelState(binding, isChecked)
            ClickTracker.instance.track(button, isChecked)
        }
    }

    private fun initTeleprompterStatus() {
        val disableTeleprompter = editViewModel.select {
            it.mediaModel.globalConfig?.disableTeleprompter
        }
        // Only an explicit false checks the box; a missing config, a null flag or true all leave
        // it unchecked.
        binding.cbTeleprompter.isChecked = disableTeleprompter == false
        applyPanelState(binding, binding.cbTeleprompter.isChecked)
    }

    /**
     * Shows the text box at the teleprompter panel height or hides it at the c3 height. A stored
     * text that is null or empty leaves the field's current text untouched.
     */
    private fun applyPanelState(binding: RecordAudioBinding, enableTeleprompter: Boolean) {
        val panelHeight = if (enableTeleprompter) {
            binding.editContainer.visibility = View.VISIBLE
            val teleprompterText = editViewModel.select {
                it.mediaModel.globalConfig?.teleprompterText
            }
            if (!teleprompterText.isNullOrEmpty()) {
                binding.etUserInput.setText(teleprompterText)
            }
            binding.root.context.getDimenInt(EditDimenIds.record_audio_panel_height)
        } else {
            binding.editContainer.visibility = View.GONE
            binding.root.context.getDimenInt(EditDimenIds.bottom_panel_height_c3)
        }
        setPanelHeight(panelHeight)
    }

    private fun initView() {
        // Confirm dispatches a navigation action naming this fragment's class.
        binding.confirm.setOnClickListener { view ->
            recordAudioViewModel.dispatch(FragmentNavAction(RecordAudioFragment::class.java))
            ClickTracker.instance.track(view)
        }
        // One throttled instance serves both animateBtn and playBtn, so both toggle the same
        // recording. When ensureRecordPermission returns true, toggling is left to the permission
        // callback.
        val clickFilter = ClickThrottleListener {
            // 检查录音权限
            if (ensureRecordPermission()) {
                return@ClickThrottleListener
            }
            recordAudioViewModel.toggleRecording()
        }
        binding.animateBtn.setOnClickListener(clickFilter)
        binding.playBtn.setOnClickListener(clickFilter)
        bindTeleprompterCheck()
        // Clearing goes through setText, so the watcher below also dispatches an empty
        // teleprompter text.
        binding.ivClearAll.setOnClickListener(ClickThrottleListener {
            binding.etUserInput.setText("")
        })
        binding.confirmButton.setOnClickListener(ClickThrottleListener {
            KeyboardUtils.hideKeyboard(binding.etUserInput)
        })
        
        // This is added after bindTeleprompterCheck, so the first fill from the store does not
        // echo back as an update. Later setText calls, including the intent extra below, do
        // dispatch.
        binding.etUserInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let { text ->
                    editViewModel.dispatch(UpdateTeleprompterTextAction(text))
                }
            }
        })
        // The text handed on by video to text (its panel opened by the route) fills the teleprompter.
        activity?.intent?.getStringExtra("video_to_text_data")?.let { binding.etUserInput.setText(it) }
    }

    private fun initKeyboardHelper() {
        // Returns without a helper if the view is absent.
        val rootView = view ?: return
        keyboardHeightHelper = KeyboardHeightHelper(rootView).apply {
            addListener(keyboardListener)
        }
    }

    /**
     * 检查录音权限，如果没有则发起权限申请
     * @return true表示没有权限并已发起申请，false表示权限已授予
     */
    private fun ensureRecordPermission(): Boolean {
        // A true result means the permission is missing and the dialog has been shown with the
        // launcher, so the caller must not toggle recording itself.
        if (ContextCompat.checkSelfPermission(
                AppContextHolder.appContext,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            RecordPermissionHelper.showPermissionDialog(this, permission)
            return true
        }
        return false
    }

    /**
     * The blocker sits one above the highest Z among the root group's children, and the fragment's
     * container goes one above the blocker. For example, a sibling maximum of 4 gives the blocker
     * 5 and the container 6, so only this panel takes touches while recording.
     */
    private fun addTouchBlocker() {
        if (touchBlockerView == null) {
            touchBlockerView = View(binding.root.context).apply {
                isClickable = true
                ViewCompat.setTranslationZ(this, calculateMaxTranslationZ() + 1)
            }
        }
        getFragmentView()?.let { fragmentView ->
            savedTranslationZ = fragmentView.translationZ
            touchBlockerView?.let { blocker ->
                ViewCompat.setTranslationZ(fragmentView, blocker.translationZ + 1)
                getRootGroup()?.addView(blocker, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    /**
     * Removes the blocker from the root group and restores the container's saved elevation.
     */
    private fun removeTouchBlocker() {
        touchBlockerView?.let { 
            getRootGroup()?.removeView(it)
        }
        getFragmentView()?.let {
            ViewCompat.setTranslationZ(it, savedTranslationZ)
        }
    }

    /**
     * The root group is the grandparent of this fragment's root view, one level above the
     * container that getFragmentView returns.
     */
    private fun getRootGroup() = view?.parent?.parent as? ViewGroup

    /**
     * requireView throws if called while the fragment has no view.
     */
    private fun getFragmentView() = requireView().parent as? View

    /**
     * Only direct children of the root group are scanned; with no group or no children the result
     * is 0.
     */
    private fun calculateMaxTranslationZ(): Float {
        var maxZ = 0f
        getRootGroup()?.let { group ->
            for (i in 0 until group.childCount) {
                maxZ = ViewCompat.getTranslationZ(group.getChildAt(i)).coerceAtLeast(maxZ)
            }
        }
        return maxZ
    }

    /**
     * Alpha animates over 300 ms, and visibility switches to VISIBLE only when the animation ends.
     */
    private fun fadeInView(view: View) {
        view.animate().alpha(1f).setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            }).start()
    }

    /**
     * INVISIBLE keeps the view's layout space, so the surrounding layout does not shift while
     * confirm is hidden.
     */
    private fun fadeOutView(view: View) {
        view.animate().alpha(0f).setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.INVISIBLE
                }
            }).start()
    }

    /**
     * Only INITIAL, RECORDING and STOP change the UI; any other status is ignored.
     */
    open fun onRecordStatusChanged(status: RecordAudioViewModel.RecordStatus) {
        with(binding.animateBtn) {
            when (status) {
                RecordAudioViewModel.RecordStatus.INITIAL -> {
                    setImageResource(DrawableIds.bg_record_yellow_circle)
                    setTeleprompterVisible(true)
                    setEditTextFocusable(true)
                }
                RecordAudioViewModel.RecordStatus.RECORDING -> {
                    showRecordingState()
                    addTouchBlocker()
                    setTeleprompterVisible(false)
                    setEditTextFocusable(false)
                }
                RecordAudioViewModel.RecordStatus.STOP -> {
                    showStoppedState()
                    removeTouchBlocker()
                    setTeleprompterVisible(true)
                    setEditTextFocusable(true)
                }
                else -> {}
            }
        }
    }

    private fun setTeleprompterVisible(visible: Boolean) {
        if (visible) {
            binding.tvTipsTeleprompter.visibility = View.VISIBLE
            binding.cbTeleprompter.visibility = View.VISIBLE
        } else {
            binding.tvTipsTeleprompter.visibility = View.GONE
            binding.cbTeleprompter.visibility = View.GONE
        }
    }

    /**
     * The recording drawable's animation is started if it is an AnimatedVectorDrawable. Confirm
     * fades out, the play ring dims from white to 40% white, and the pulse starts.
     */
    private fun showRecordingState() {
        with(binding.animateBtn) {
            setImageResource(DrawableIds.bg_record_recording)
            (drawable as? AnimatedVectorDrawable)?.start()
        }
        fadeOutView(binding.confirm)
        animateRingColor(
            binding.playBtn,
            Color.WHITE,
            ContextCompat.getColor(binding.animateBtn.context, CommonColorIds.white_alpha_40)
        )
        binding.tip.text = binding.tip.context.getText(StringResources.text_recording_audio_tip)
        setRecordingAnimation(true)
    }

    private fun showStoppedState() {
        binding.tip.text = binding.tip.context.getText(StringResources.text_record_audio_tip)
        // Confirm at full opacity means the recording fade-out never began. In that case only the
        // idle icon is set, and the stop animation, ring fade and pulse cancel are skipped.
        if (binding.confirm.alpha == 1f) {
            binding.animateBtn.setImageResource(DrawableIds.bg_record_yellow_circle)
            return
        }
        with(binding.animateBtn) {
            setImageResource(DrawableIds.bg_record_stop)
            (drawable as? AnimatedVectorDrawable)?.start()
        }
        fadeInView(binding.confirm)
        animateRingColor(
            binding.playBtn,
            ContextCompat.getColor(binding.animateBtn.context, CommonColorIds.white_alpha_40),
            Color.WHITE
        )
        setRecordingAnimation(false)
    }

    private fun animateRingColor(playBtn: SingleRingView, fromColor: Int, toColor: Int) {
        // ArgbEvaluator blends each colour channel separately, which plain integer interpolation
        // between two packed colours would not. A non-Int value falls back to white.
        ValueAnimator.ofInt(fromColor, toColor).apply {
            setEvaluator(ArgbEvaluator())
            duration = 300
            addUpdateListener {
                val color = it.animatedValue as? Int ?: Color.WHITE
                playBtn.setRingColor(color)
            }
        }.start()
    }

    private fun setRecordingAnimation(isStart: Boolean) {
        if (isStart) {
            binding.recordingAnimation.visibility = View.VISIBLE

            recordingAnimator?.cancel()
            // Alpha goes 1 to 0 to 1 over 1332 ms and repeats until the stop branch cancels it.
            recordingAnimator = ObjectAnimator.ofFloat(binding.recordingAnimation, "alpha", 1f, 0f, 1f).apply {
                duration = 1332
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        } else {
            recordingAnimator?.cancel()
            recordingAnimator = null
            // clearAnimation only affects view Animations; the ObjectAnimator is stopped by the
            // cancel above.
            binding.recordingAnimation.clearAnimation()
            binding.recordingAnimation.visibility = View.GONE
        }
    }

    private fun observeRecordStatus() {
        recordAudioViewModel.status.observe(viewLifecycleOwner, Observer {
            onRecordStatusChanged(it)
        })
    }

    private fun updateBottomOffsetAfterLayout(c3Root: View) {
        // Posting waits until measured sizes exist. The extra height is this panel's height minus
        // the menu fragment's, for example 900 − 600 = 300. With no menu fragment or view, nothing
        // is dispatched.
        c3Root.post {
            val menuTag = resources.getString(StringResources.menu_fragment_tag)
            val menuFragment = requireActivity()
                .supportFragmentManager
                .findFragmentByTag(menuTag)
            val menuView = menuFragment?.view ?: return@post
            val extraHeight = c3Root.measuredHeight - menuView.measuredHeight
            recordAudioViewModel.dispatch(UpdateTimelineTrackHeight(extraHeight))
        }
    }

    private fun setPanelHeight(height: Int) {
        // The store is told the new height, and the same value is applied directly to the root's
        // layout params.
        recordAudioViewModel.dispatch(UpdateBottomDetailHeightAction(height))
        binding.root.layoutParams.height = height
        binding.root.requestLayout()
    }

    private fun showEditControls() {
        binding.confirmButton.visibility = View.VISIBLE
        binding.ivClearAll.visibility = View.VISIBLE
        // While the confirm and clear buttons show, the scroll container's right margin is d34;
        // hideEditControls sets it back to d10.
        val params = binding.slEditContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.rightMargin = binding.slEditContainer.context.getDimenInt(EditDimenIds.d34)
        binding.slEditContainer.layoutParams = params
    }

    private fun hideEditControls() {
        binding.confirmButton.visibility = View.GONE
        binding.ivClearAll.visibility = View.GONE
        val params = binding.slEditContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.rightMargin = binding.slEditContainer.context.getDimenInt(EditDimenIds.d10)
        binding.slEditContainer.layoutParams = params
    }

    /**
     * Both flags are needed to stop touch focus, so the text cannot be edited while recording.
     */
    private fun setEditTextFocusable(focusable: Boolean) {
        binding.etUserInput.isFocusable = focusable
        binding.etUserInput.isFocusableInTouchMode = focusable
    }

    companion object

}
