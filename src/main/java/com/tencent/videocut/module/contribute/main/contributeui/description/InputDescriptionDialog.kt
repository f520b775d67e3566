/*
 * Shows a non-cancelable dialog for typing a template description, reading and writing state
 * through the activity-scoped ContributeViewModel. onViewCreated binds the view, attaches a
 * keyboard height listener to the edit text, sets the input limit and click handlers, raises the
 * keyboard and then observes the editing material to prefill the field. While the keyboard is up,
 * its height shifts the input box upward. Hiding the keyboard, tapping the blank area or
 * confirming each dismiss the dialog, and only confirm dispatches the typed text.
 */
package com.tencent.videocut.module.contribute.main.contributeui.description

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.draft.switchmap2.StringResources
import app.res.anim2.TemplateLayouts
import app.common.feature.template.contribute.TemplateStyles
import com.tencent.libui.tagview.listener.OnTextInputListener
import app.ui.ToastUtils
import app.util.ClickThrottleListener
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createConfirmDescriptionClickAction
import quaverio.action.CancelInputAction
import app.main.report.sdk.api.widget.dialog.ThemedDialog
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment
import videocut.contribute.binding.StickerInputBinding as DialogInputDescriptionBinding

/**
 * 输入模板描述的弹框
 */
class InputDescriptionDialog : BaseDialogFragment(TemplateLayouts.dialog_input_description) {

    /**
     * Scoped to the hosting activity, so actions go to the same store that the contribute screen
     * observes.
     */
    private val viewModel: ContributeViewModel by activityViewModels()
    private lateinit var binding: DialogInputDescriptionBinding
    /**
     * Set in initInputHelper and used afterwards only to detach keyboardListener.
     */
    private var inputHelper: KeyboardHeightHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches do not close the dialog, so it closes only through the
        // dismiss paths in this class.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireContext(), TemplateStyles.Dialog_Transparent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches keyboardListener from the helper created in onViewCreated.
        unregisterKeyboardListener()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including the one that follows dismissal after confirm, so a
        // confirm action is followed by this cancel action.
        viewModel.dispatch(CancelInputAction(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogInputDescriptionBinding.bind(view)
        // The helper is created before showKeyboard, so the listener is already attached when the
        // keyboard rises.
        initInputHelper()
        initTextInput()
        initListener()
        showKeyboard()
        initObserver()
    }

    private fun initTextInput() {
        // Typing past 5 triggers onOutOfLimit below.
        binding.metTextStickerInput.setInputMaxCount(5)
        binding.metTextStickerInput.setOnTextInputListener(object : OnTextInputListener {
            override fun onOutOfLimit() {
                // Falls back to an empty message when the fragment has no context.
                val toastInfo = context?.getString(StringResources.words_out_of_limit) ?: ""
                ToastUtils.showCenterToast(context, toastInfo)
            }

            override fun onTextChanged(content: String) {
            }
        })
    }

    private fun initListener() {
        binding.clBlank.setOnClickListener(ClickThrottleListener {
            dismissDialog()
        })
        binding.ivConfirm.setOnClickListener(ClickThrottleListener {
            // The text is sent as typed, even if empty, and it is dispatched before the dialog
            // closes.
            val input = binding.metTextStickerInput.editText.text.toString()
            viewModel.dispatch(createConfirmDescriptionClickAction(input))
            dismissDialog()
        })
    }

    private fun dismissDialog() {
        this@InputDescriptionDialog.dismiss()
    }

    private fun initInputHelper() {
        inputHelper = KeyboardHeightHelper(
            binding.metTextStickerInput.editText
        )
        inputHelper?.addListener(keyboardListener)
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.metTextStickerInput.editText)
    }

    private fun unregisterKeyboardListener() {
        inputHelper?.removeListener(keyboardListener)
    }

    /**
     * 监听键盘弹起与收起事件，键盘弹起时上移输入框，键盘收起后关闭弹窗
     */
    private val keyboardListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            // Moves the container up by the keyboard height. For example, a height of 800 gives a
            // translationY of -800f.
            translateInputBox(height)
        }

        // 键盘收起时关闭弹窗
        override fun onKeyboardHidden() {
            this@InputDescriptionDialog.dismiss()
        }

    }

    private fun setContent(content: String?) {
        // A null, empty or whitespace-only desc leaves the current field content unchanged.
        if (content.isNullOrBlank()) return
        binding.metTextStickerInput.setContent(content)
    }

    private fun initObserver() {
        viewModel.selectLiveData { state ->
            state.templateContributeState.descriptionSettingState.editingMaterial
        }.observe(viewLifecycleOwner, Observer {
            // Ignores emissions where no material is being edited.
            val material = it ?: return@Observer
            setContent(material.desc)
        })
    }

    private fun translateInputBox(translateY: Int) {
        val translation = -translateY.toFloat()
        binding.clInputBoxContainer.translationY = translation
    }

    companion object {
    }
}
