/*
 * Lets the user rename the current draft on a blurred copy of a bitmap passed in the arguments.
 * The input is pre-filled with the draft name and the keyboard opens. Each keyboard height report
 * places the close and confirm buttons above the keyboard and slides the input toward the centre
 * of the space left. Closing, hiding the keyboard or confirming a blank name toggles rename state
 * on the activity-scoped DraftViewModel, and a non-blank name goes to refactorDraftName. The
 * keyboard helper lives from onViewCreated until onDestroyView.
 */
package com.tencent.videocut.base.draft.fragment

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
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.common.base.module.draft.R
import app.draft.binding.DraftRenameBinding as FragmentRenameDraftBinding
import app.util.DensityUtils
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import app.util.ScreenUtils
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.ToastUtils

class RenameDraftFragment : BaseFragment(R.layout.draft_rename) {

    private lateinit var binding: FragmentRenameDraftBinding

    /**
     * Created in setupKeyboardListener and set back to null in releaseKeyboardListener, so it
     * exists only while the view does.
     */
    private var keyboardHelper: KeyboardHeightHelper? = null

    private val viewModel: DraftViewModel by activityViewModels()

    /**
     * Keyboard callbacks drive the layout: every height change re-runs showActionButtons, and
     * hiding the keyboard leaves rename mode the same way the close button does.
     */
    private val keyboardListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            showActionButtons(height)
        }

        override fun onKeyboardHidden() {
            viewModel.toggleRenameState()
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Text made only of spaces still enables confirm; the click handler rejects it with
        // isNotBlank.
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                binding.ivConfirm.isEnabled = it.isNotEmpty()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRenameDraftBinding.bind(view)

        applyBackgroundBitmap()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.nameInput.editText.removeTextChangedListener(textWatcher)
        releaseKeyboardListener()
    }

    /**
     * The keyboard listener is registered before setupEditText calls showKeyboard, so the first
     * height report is not missed.
     */
    private fun setupClickListeners() {
        setupKeyboardListener()
        setupEditText()
        binding.closeButton.setOnClickListener {
            viewModel.toggleRenameState()
            ClickTracker.getInstance().trackClick(it)
        }

        binding.ivConfirm.setOnClickListener {
            val content = binding.nameInput.text
            // showRefreshing runs before the blank check, so it is called for valid and blank
            // names alike.
            viewModel.showRefreshing()
            if (content.isNotBlank()) {
                viewModel.refactorDraftName(content)
            } else {
                ToastUtils.showCenterToast(context, R.string.creation_empty_string_warn)
                viewModel.toggleRenameState()
            }
            ClickTracker.getInstance().trackClick(it)
        }
    }

    private fun setupEditText() {
        binding.nameInput.apply {
            setInputMaxCount(Int.MAX_VALUE)
            setDeleteIcon(R.drawable.icon_creation_input_delete)
            // Falls back to an empty string when there is no single draft or its name is null.
            setContent(viewModel.getEditState().singleDraft?.name.orEmpty())
            editText.run {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textSize = 16f
                setTextColor(ContextCompat.getColor(context, R.color.black_30))

                // The watcher is added after setContent, so the pre-filled name does not pass
                // through it and does not change ivConfirm's enabled state.
                addTextChangedListener(textWatcher)
                setSingleLine()
            }
        }

        KeyboardUtils.showKeyboard(binding.nameInput.editText)
    }

    private fun setupKeyboardListener() {
        keyboardHelper = KeyboardHeightHelper(binding.root).apply {
            addListener(keyboardListener)
        }
    }

    private fun applyBackgroundBitmap() {
        // 获取传递的背景Bitmap
        val bgBitmap = arguments?.getParcelable<Bitmap>("bg_bitmap")
        if (bgBitmap != null) {
            binding.blurBackground.blurAndShow(bgBitmap)
        }
        // Clearing the arguments means a later view creation finds no bitmap and skips the blur.
        arguments?.clear()
    }

    private fun releaseKeyboardListener() {
        keyboardHelper?.removeListener(keyboardListener)
        keyboardHelper?.release()
        keyboardHelper = null
    }

    /**
     * Margins are recomputed on each call. For example, if dp2px(44f) is 132 and the keyboard is
     * 800 px tall, both buttons sit 932 px above the bottom.
     */
    private fun showActionButtons(keyboardHeight: Int) {
        // 计算按钮底部的间距
        val bottomMargin = DensityUtils.dp2px(44f) + keyboardHeight
        val horizontalMargin = DensityUtils.dp2px(25f)
        // 关闭按钮
        binding.closeButton.apply {
            isVisible = true

            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(horizontalMargin, 0, 0, bottomMargin)
            layoutParams = params

            // 执行淡入动画
            val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.home_mask_appear_animation)
            startAnimation(fadeInAnimation)
        }

        // 确认按钮
        binding.ivConfirm.apply {
            isVisible = true

            // 设置底部边距
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, horizontalMargin, bottomMargin)
            layoutParams = params

            // 执行淡入动画
            val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.home_mask_appear_animation)
            startAnimation(fadeInAnimation)
        }

        // Worked example: screen 2400, keyboard 900, and dp2px(60f) of 180 give (1500 - 180) * 0.5
        // = 660 px as the target top.
        val screenHeight = ScreenUtils.getScreenHeight(binding.root.context) - keyboardHeight
        val targetPosition = (screenHeight - DensityUtils.dp2px(60f)) * 0.5f
        // 设置输入框位置
        binding.editContainer.apply {
            val location = IntArray(2)
            getLocationInWindow(location)

            // The translation is the target minus the container's current y in the window,
            // animated linearly over 200 ms.
            ObjectAnimator.ofFloat(this, "translationY", (targetPosition - location[1])).apply {
                duration = 200
                interpolator = LinearInterpolator()
                start()
            }
        }

        // 显示编辑栏
        binding.nameInput.apply {
            isVisible = true
            val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.home_mask_appear_animation)
            startAnimation(fadeInAnimation)
        }
    }
}
