/*
 * Provides a full-screen text entry dialog whose public fields are read once in onViewCreated to
 * fill the editor, so later changes to them do not reach it. On confirm, the edited text is
 * compared with the original and onInputConfirm is called only on a change. Text longer than
 * LIMIT_COUNT instead opens a second, non-cancelable dialog that delivers the first LIMIT_COUNT
 * characters. The back press and the close button both call onInputCancel. onStart stretches the
 * window to full size with no dim and a transparent background, and exposure and click events are
 * reported for the close button and the root view.
 */
package com.tencent.videocut.module.edit.main.audio.tts.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.tencent.libui.dialog.DialogType
import app.util.KeyboardUtils as KeyboardUtil
import lib.shared.app.module.edit.R
import lib.shared.app.module.edit.databinding.DialogTtsInputBinding
import lib.shared.app.module.edit.main.audio.tts.view.InputEditTextLayout
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.report.sdk.event.collect.ClickReporter
import lib.shared.base.core.android.ui.dialog.FullScreenDialog
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment
import video.report.api.ui.fragment.FragmentViewHelper
import lib.shared.ui.dialog.DialogFactory

/**
 * TTS 文本输入弹窗：
 * 1.输入框初始化已有文字，可设置光标位置与滚动位置；
 * 2.支持3000字限制，超过时弹窗提示截断；
 * 3.确认时文字有变更才回调；关闭时回调取消。
 */
class InputDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * This value serves both as the editor's max count and as the check on confirm: 3000
         * characters pass, while 3001 opens the cut-off dialog.
         */
        private const val LIMIT_COUNT = 3000
    }

    var text: String = ""
    /**
     * A value of -1 means no caret position was given, so the caret goes to the end of the text.
     */
    var selectionIndex = -1
    /**
     * This is the offset applied to the text_input_scroller ScrollView 100 ms after the view is
     * created.
     */
    var scrollY = 0
    var onInputConfirm: (String) -> Unit = {}
    var onInputCancel: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : FullScreenDialog(requireContext(), theme) {
            override fun onBackPressed() {
                super.onBackPressed()
                // The back press reports cancellation in the same way as the close button.
                onInputCancel.invoke()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 上报曝光
        dialog?.let { ReportHelper.bindDialog(it) }
        val root = inflater.inflate(R.layout.dialog_tts_input, container, false)
        FragmentViewHelper.attach(this, root)
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            dimAmount = 0f
        }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 绑定表现层
        val binding = DialogTtsInputBinding.bind(view)
        // 设置已有文本
        binding.textInput.setEditTextLayout(InputEditTextLayout(view.context))
        binding.textInput.setInputMaxCount(LIMIT_COUNT)
        binding.textInput.editText.setText(text)

        // An index of -1, or one equal to or past text.length, puts the caret at the end; for
        // example, text "abc" with index 5 places it at 3.
        if (selectionIndex != -1 && selectionIndex < text.length) {
            binding.textInput.editText.setSelection(selectionIndex)
        } else {
            binding.textInput.editText.setSelection(text.length)
        }

        // 先延迟滚动位置
        view.postDelayed({
            view.findViewById<ScrollView>(R.id.text_input_scroller).scrollY = this.scrollY
            KeyboardUtil.showKeyboard(binding.textInput.editText)
        }, 100)

        // 设置点击事件
        binding.btnClose.setOnClickListener {
            // Cancellation is reported even when the text was edited, and none of the edited text
            // is delivered.
            dismiss()
            onInputCancel.invoke()
            ClickReporter.getInstance().reportClick(it)
        }
        binding.btnConfirm.setOnClickListener {
            val inputText = binding.textInput.editText.text.toString()
            if (inputText.length > LIMIT_COUNT) {
                // 超过限制
                showCutOffDialog(inputText)
            } else {
                // Unchanged text dismisses with no callback at all, neither confirm nor cancel.
                if (this.text != inputText) {
                    // 文字变更，回调
                    onInputConfirm.invoke(inputText)
                }
                dismiss()
            }
            ClickReporter.getInstance().reportClick(it)
        }

        // 关闭按钮上报
        ReportHelper.bindViewExposure(binding.btnClose, "textread_close", params = mapOf("action_id" to "1000001"))

        // 输入弹框曝光上报
        ReportHelper.bindViewExposure(binding.root, "textread_float", reportImmediately = false)
    }

    private fun showCutOffDialog(inputText: String) {
        DialogFactory.create(requireContext(), DialogType.TwoHorizontalBtn).apply {
            // Because this dialog is not cancelable, the user must pick a button, and the cancel
            // button leaves the input dialog open for further editing.
            setCancelable(false)
            setTitle(R.string.tts_cut_off_title)
            setMessage(R.string.tts_cut_off_msg)
            setNegativeButton(R.string.tts_cut_off_cancel)
            setPositiveButton(R.string.tts_cut_off_confirm) { dialog, _ ->
                onInputConfirm.invoke(inputText.substring(0, LIMIT_COUNT))
                dialog.dismiss()
                // The lambda's dialog is only the cut-off dialog, so the input dialog is closed
                // here as well.
                this@InputDialogFragment.dismiss()
            }
        }.build().show()
    }
}
