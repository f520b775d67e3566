/*
 * Shows the text recognized from a video in an editable field, where the user can copy it, clear
 * it, or pass it to the editor route with one of two panel ids. The text is read once from the
 * activity-scoped VideoToTextViewModel when the view is created. After that, the keyboard listener
 * callbacks drive padding, scrolling, focus, the clear button and whether copy is enabled. Report
 * parameters are computed on demand by comparing the field with the recognized text. The keyboard
 * watcher is created after the binding exists and is released in onDestroyView, together with
 * hiding the keyboard.
 */
package com.tencent.videocut.picker.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import app.draft.media.MediaProvider
import app.feedback.util.ToastUtil
import app.core.editor.report.page.PageParamsHost
import app.shared.editor.picker.R
import app.shared.editor.picker.databinding.VideoToTextFragmentBinding
import app.shared.editor.picker.report.ReportBinder
import app.shared.editor.picker.viewmodel.text.VideoToTextViewModel
import com.tencent.videocut.report.core.ReportParamProvider
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.videocut.utils.KeyboardHelper
import app.util.KeyboardUtils as KeyboardUtil
import video.report.api.ui.base.BaseFragment

class VideoToTextFragment : BaseFragment(R.layout.video_to_text_fragment), PageParamsHost {

    lateinit var binding: VideoToTextFragmentBinding
    private val viewModel: VideoToTextViewModel by activityViewModels()

    private var keyboardWatcher: KeyboardHelper? = null
    /**
     * When the keyboard is shown, the caret position is saved and focus is dropped. The container
     * is then padded by the keyboard height, and scrollToOffset brings back focus and the caret
     * after layout. Copy stays disabled while the keyboard is up. When the keyboard is hidden, the
     * scroll and caret go back to the start and the padding is removed.
     */
    private val keyboardListener = object : KeyboardHelper.Listener {
        override fun onKeyboardShown(keyboardHeight: Int) {
            // Read before focus is cleared, because this offset is what scrollToOffset later uses
            // to restore the caret.
            val pos = binding.etUserInput.selectionStart
            binding.etUserInput.clearFocus()
            updateBottomPadding(keyboardHeight)
            scrollToOffset(pos)
            binding.tvCopy.isEnabled = false
            updateClearButton()
            // Asks for a new layout so the padding change takes effect before the posted scroll
            // runs.
            view?.requestLayout()
        }

        override fun onKeyboardHidden() {
            binding.slEditContainer.scrollY = 0
            binding.etUserInput.setSelection(0)
            binding.etUserInput.clearFocus()
            // Hidden directly here, since updateClearButton does nothing once the watcher reports
            // the keyboard as hidden.
            binding.ivClearAll.visibility = View.GONE
            updateBottomPadding(0)
            binding.tvCopy.isEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned first: binding is lateinit, and every later step, the listeners and
        // onDestroyView all read it.
        binding = VideoToTextFragmentBinding.bind(view)
        initUI()
        initKeyboardWatcher()
        initReporting()
    }

    private fun initReporting() {
        val provider = object : ReportParamProvider {
            override fun getParam(): Map<String, Any> {
                return getReportParams()
            }
        }

        ReportBinder.bindTts(binding.tvGoTts, provider)
        ReportBinder.bindRecord(binding.tvGoRecord, provider)
        ReportBinder.bindClose(binding.ivClose, provider)
        ReportBinder.bindCopy(binding.tvCopy, provider)
        ReportBinder.bindContainer(binding.videoToTextContainer)
    }

    /**
     * is_alter_word is "0" only when the field exactly equals recognizedText. For example,
     * recognized "hello" edited to "hello!" gives "1", while clearing and retyping "hello" gives
     * "0" again.
     */
    private fun getReportParams(): Map<String, Any> {
        val text = binding.etUserInput.text.toString()
        val isAlterWord = if (text == viewModel.recognizedText) "0" else "1"
        val params = HashMap<String, Any>()
        params["is_alter_word"] = isAlterWord
        return params
    }

    private fun initUI() {
        // The watcher is added after this setText, so the initial fill does not go through
        // updateClearButton.
        binding.etUserInput.setText(viewModel.recognizedText)

        binding.tvCopy.setOnClickListener(DebounceClickListener { copyText() })

        binding.tvGoRecord.setOnClickListener(DebounceClickListener { openPanel(PANEL_RECORD) })

        binding.tvGoTts.setOnClickListener(DebounceClickListener { openPanel(PANEL_TTS) })

        binding.ivClearAll.setOnClickListener(DebounceClickListener { clearInput() })

        // Close only resets textChanged in the shared view model; it does not finish or navigate
        // here.
        binding.ivClose.setOnClickListener(DebounceClickListener { markUnchanged() })

        binding.etUserInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateClearButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun openPanel(panelId: String) {
        Router.build(UriBuilder.scheme("tvc").host("edit").build())
            .withSerializable("extra_media_model", Router.getService(MediaProvider::class.java).createDefaultMediaModel())
            .withString(PANEL_ID, panelId)
            .withString(VIDEO_TO_TEXT_DATA, binding.etUserInput.text.toString())
            .navigate(binding.root.context)
        activity?.finish()
    }

    private fun clearInput() {
        binding.etUserInput.setText("")
        updateClearButton()
    }

    private fun markUnchanged() {
        viewModel.textChanged.value = false
    }

    private fun copyText() {
        val context = binding.root.context
        // If the clipboard service is missing or of another type, nothing is copied and no toast
        // is shown.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            val clip = ClipData.newPlainText("label", binding.etUserInput.text)
            clipboard.setPrimaryClip(clip)
            ToastUtil.show(context, R.string.copy_toast)
        }
    }

    private fun initKeyboardWatcher() {
        // Called from onViewCreated, so view is present. If it were null, no watcher would exist
        // and the clear button would never be shown.
        view?.let {
            keyboardWatcher = KeyboardHelper(it)
            keyboardWatcher?.addListener(keyboardListener)
        }
    }

    private fun updateClearButton() {
        // With no watcher the safe call yields null, which is not true, so visibility is left
        // unchanged.
        if (keyboardWatcher?.isKeyboardShown == true) {
            val s = binding.etUserInput.text
            binding.ivClearAll.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun scrollToOffset(offset: Int) {
        // Posted so the scroll uses the layout after the new padding. For example, if the offset
        // falls on line index 4 whose top is 240px, the container scrolls to y=240, then focus and
        // caret are restored.
        binding.root.post {
            val layout = binding.etUserInput.layout
            val lineIndex = layout.getLineForOffset(offset)
            val rect = Rect()
            layout.getLineBounds(lineIndex, rect)
            binding.slEditContainer.scrollTo(0, rect.top)
            binding.etUserInput.requestFocus()
            binding.etUserInput.setSelection(offset)
        }
    }

    private fun updateBottomPadding(bottom: Int) {
        binding.videoToTextContainer.updatePadding(bottom = bottom)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseKeyboardWatcher()
        // The binding is still usable after super.onDestroyView, and the keyboard is hidden from
        // the input field.
        KeyboardUtil.hideKeyboard(binding.etUserInput)
    }

    private fun releaseKeyboardWatcher() {
        keyboardWatcher?.removeListener(keyboardListener)
        keyboardWatcher?.release()
        keyboardWatcher = null
    }

    override fun getPageId(): String = "10200019"

    /**
     * Extra keys and panel ids passed to the edit route in openPanel.
     */
    companion object {
        private const val PANEL_ID = "panel_id"
        private const val VIDEO_TO_TEXT_DATA = "video_to_text_data"
        private const val PANEL_RECORD = "tvc_music_audio_record"
        private const val PANEL_TTS = "tvc_music_audio_text_read"
    }
}
