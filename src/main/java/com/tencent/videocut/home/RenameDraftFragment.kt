/*
 * Shows a rename screen for the current draft over an optional background bitmap taken from the
 * fragment arguments, with the text field prefilled from the activity-scoped DraftViewModel's edit
 * state. On view creation it attaches a KeyboardHelper and then opens the keyboard. When the
 * keyboard reports its height, showMaskAnimation places the cancel and confirm buttons above it
 * and slides the input container into the remaining space. Hiding the keyboard, tapping the left
 * mask or confirming a blank name all call toggleRename; a non-blank name goes to
 * refactorDraftName. onDestroyView removes the text watcher and releases the keyboard helper.
 */
package com.tencent.videocut.home

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.tencent.vcut.R
import com.tencent.videocut.draft.DraftViewModel
import lib.common.editor.databinding.FragmentRenameDraftBinding
import app.util.DensityUtils
import com.tencent.videocut.utils.KeyboardHelper
import app.util.KeyboardUtils
import app.util.ScreenUtils
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import lib.common.ui.widget.toast.ToastHelper

class RenameDraftFragment : BaseFragment(R.layout.fragment_rename_draft) {

    private lateinit var binding: FragmentRenameDraftBinding
    private val viewModel: DraftViewModel by activityViewModels()
    private var keyboardHelper: KeyboardHelper? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Confirm is disabled only for an empty field; a whitespace-only name still enables it and
        // is caught in the confirm click handler.
        override fun afterTextChanged(s: Editable?) {
            s?.let { binding.ivConfirm.isEnabled = it.isNotEmpty() }
        }
    }

    private val keyboardListener = object : KeyboardHelper.Listener {
        override fun onKeyboardShown(height: Int) {
            showMaskAnimation(height)
        }

        // Any dismissal of the keyboard leaves rename mode, so closing the keyboard cancels the
        // rename.
        override fun onKeyboardHidden() {
            viewModel.toggleRename()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRenameDraftBinding.bind(view)
        loadBackgroundBitmap()
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.etName.editText.removeTextChangedListener(textWatcher)
        detachKeyboardHelper()
    }

    private fun bindListeners() {
        // The helper and its listener are registered before setupEditText calls showKeyboard.
        attachKeyboardHelper()
        setupEditText()

        binding.ivMaskLeft.setOnClickListener {
            viewModel.toggleRename()
            ClickReporter.get().report(it)
        }

        binding.ivConfirm.setOnClickListener {
            val name = binding.etName.text
            // A blank name is not saved: the user sees a warning and rename mode is exited with
            // the old name kept.
            if (name.isNotBlank()) {
                viewModel.refactorDraftName(name)
            } else {
                ToastHelper.showToast(context, R.string.creation_empty_string_warn)
                viewModel.toggleRename()
            }
            ClickReporter.get().report(it)
        }
    }

    private fun attachKeyboardHelper() {
        val rootView = binding.root
        keyboardHelper = KeyboardHelper(rootView).apply {
            addListener(keyboardListener)
        }
    }

    private fun detachKeyboardHelper() {
        // The listener is removed before release, and nulling the field makes a second call a
        // no-op.
        keyboardHelper?.apply {
            removeListener(keyboardListener)
        }?.release()
        keyboardHelper = null
    }

    private fun setupEditText() {
        binding.etName.apply {
            // Int.MAX_VALUE leaves the name length effectively unlimited.
            setInputMaxCount(Int.MAX_VALUE)
            setDeleteIcon(R.drawable.icon_creation_input_delete)
            // With no edit state the field starts empty, so confirm stays disabled until text is
            // typed.
            setContent(viewModel.editState.value?.name ?: "")
        }.editText.apply {
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.black_30))
            addTextChangedListener(textWatcher)
            setSingleLine()
        }
        KeyboardUtils.showKeyboard(binding.etName.editText)
    }

    private fun showMaskAnimation(keyboardHeight: Int) {
        // The margin keeps the buttons 44dp above the keyboard, e.g. an 800px keyboard at density
        // 3 gives 800 + 132 = 932px.
        val bottomMargin = keyboardHeight + DensityUtils.dp2px(16f + 28f)
        val sideMargin = DensityUtils.dp2px(25f)

        binding.ivMaskLeft.apply {
            visibility = View.VISIBLE
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(sideMargin, 0, 0, bottomMargin)
            }
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.home_mask_appear_animation
                )
            )
        }

        binding.ivConfirm.apply {
            visibility = View.VISIBLE
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, sideMargin, bottomMargin)
            }
            startAnimation(AnimationUtils.loadAnimation(context, R.anim.home_mask_appear_animation))
        }

        // Centre the container in the space left above the keyboard
        val translateY =
            (ScreenUtils.getScreenHeight(binding.root.context) - keyboardHeight - DensityUtils.dp2px(
                30f * 2
            )) * 0.5F

        // translationY moves the container from its current window top to the target, e.g. screen
        // 2400, keyboard 800 and 60dp = 180px give (2400 - 800 - 180) * 0.5 = 710; with a top of
        // 300 the translation is 410.
        val location = IntArray(2)
        binding.clContainer.getLocationInWindow(location)
        ObjectAnimator.ofFloat(binding.clContainer, "translationY", translateY - location[1]).apply {
            duration = 200
            interpolator = LinearInterpolator()
        }.start()

        binding.flMaskBottom.apply {
            visibility = View.VISIBLE
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.home_mask_appear_animation
                )
            )
        }
    }

    /**
     * Without the argument the background view is left unset.
     */
    private fun loadBackgroundBitmap() {
        arguments?.getParcelable<Bitmap>(KEY_BG_BITMAP)?.let {
            binding.bgView.setBitmap(it)
        }
    }

    companion object {
        const val KEY_BG_BITMAP = "bg_bitmap"
    }
}
