/*
 * Shows a text box above the soft keyboard for editing a template's sub-text, and keeps it in step
 * with the activity-scoped TemplateEditViewModel. Observers on view-model state load the edited
 * sub-text and its length limit into the box, and show or hide the keyboard as sticker editing,
 * the edit scene or the bottom detail panel change. Typed text is dispatched as text-input actions
 * while editing. When KeyboardHeightHelper reports the keyboard hidden, the final text is
 * committed with isLastUpdate and the keyboard state is set to false. While the keyboard is open,
 * its height moves the input container up, resizes the root view and is sent to the view model as
 * the input area height.
 */
package com.tencent.videocut.template.edit.main.text.input

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.page.PageSource
import app.lib.edit.template.core.R
import app.template.ui.binding2.TextInputBoxBinding as FragmentInputTextBinding
import app.template.mapper.findTemplateEditScene
import app.template.edit.textmap.caption.TextEditReporter
import app.edit.action.KeyBoardStateChangeAction
import app.report7.ElementReporter
import app.report7.ReportListener
import app.util.ClickThrottleListener
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import lib.shared.base.core.android.ui.fragment.BaseDialogFragment
import app.ui.ToastUtils
import com.tencent.libui.tagview.listener.OnTextInputListener
import com.tencent.videocut.template.edit.main.TemplateEditScene
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.quaverio.actioncreator.createContentTranslateAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.createTextInputAction

class TemplateEditInputTextFragment :
    BaseDialogFragment(
        layoutRes = R.layout.fragment_input_text
    ),
    PageSource {
    override fun getPageId(): String = "10100011"

    companion object

    /**
     * Editing position from state, or -1 when none is set; reports send it 1-based, so -1 becomes
     * "0".
     */
    private val position: Int
        get() = viewModel.select { it.textEditState.editingPosition } ?: -1

    private val templateId: String
        get() = viewModel.select { it.templateModel.materialId }

    override fun getPageParams(): Map<String, String> = mapOf(
            "mode_id" to templateId
        )

    private val viewModel: TemplateEditViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inputTextBinding: FragmentInputTextBinding
    /**
     * Largest keyboard height reported so far; it only grows and is never reset here.
     */
    private var keyboardHeight: Int = 0
    private var keyboardHeightHelper: KeyboardHeightHelper? = null

    private var inputText = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first because initKeyboardHelper reads the binding's editText.
        inputTextBinding = FragmentInputTextBinding.bind(view)

        // 初始化键盘高度辅助类
        initKeyboardHelper()

        // No limit until the editing sub-text observer supplies the real maximum.
        inputTextBinding.metTemplateTextInput.setInputMaxCount(Int.MAX_VALUE)
        initTextInputListener()
        initObservers()
        initListeners()
        initReports()
    }

    private fun initListeners() {
        // The confirm tap only asks for the keyboard to close. The text is committed with
        // isLastUpdate from onKeyboardHidden.
        inputTextBinding.ivConfirm.setOnClickListener(ClickThrottleListener {
            onConfirmClick()
        })

        inputTextBinding.metTemplateTextInput.setOnTextInputListener(object : OnTextInputListener {
            override fun onTextChanged(text: String) {
                // Every keystroke is pushed to the view model so the preview follows the typing.
                viewModel.dispatch(createTextInputAction(text))
            }

            override fun onOutOfLimit() {
                inputTextBinding.metTemplateTextInput.run {
                    ToastUtils.showCenterToast(
                        context,
                        context?.getString(R.string.words_out_of_limit) ?: ""
                    )
                }
            }
        })
    }

    private fun onConfirmClick() {
        inputText = inputTextBinding.metTemplateTextInput.editText.text.toString()
        viewModel.dispatch(KeyBoardStateChangeAction(false))
    }

    private fun initObservers() {
        viewModel.selectLive { it.menuState.findTemplateEditScene() }
            .observe(viewLifecycleOwner) { scene ->
                if (scene != TemplateEditScene.TEXT) {
                    hideKeyboard()
                }
            }

        viewModel.selectLive { it.detailFragmentState.bottom }
            .observe(viewLifecycleOwner) { state ->
                if (state.isShow) {
                    hideKeyboard()
                }
            }

        viewModel.selectLive { it.textEditState.editingSubText }
            .observe(viewLifecycleOwner) { subTextModel ->
                inputText = subTextModel?.content ?: ""
                // -1 means no limit. For example, maxLength 20 gives a limit of 20, while a null
                // sub-text gives -1 and so Int.MAX_VALUE.
                val maxLength = subTextModel?.maxLength ?: -1L
                inputTextBinding.metTemplateTextInput.setInputMaxCount(
                    if (maxLength != -1L) {
                        maxLength.toInt()
                    } else {
                        Int.MAX_VALUE
                    }
                )

                // A null sub-text clears the box instead of keeping the previous content.
                inputTextBinding.metTemplateTextInput.setContent(subTextModel?.content ?: "")
            }

        // 处理贴纸显示可输入状态的键盘显示
        viewModel.selectLive { it.stickerState.isEditing }
            .observe(viewLifecycleOwner) { show ->
                if (show) {
                    showKeyboard()
                } else {
                    hideKeyboard()
                }
                // The root view is bound to ElementReporter again on every change of sticker
                // editing state.
                view?.let { ElementReporter.bindView(it) }
            }
    }

    private fun initReports() {
        // The root view is registered with ElementReporter before the input box and confirm button
        // reporters are attached.
        view?.let { ElementReporter.bindView(it) }

        TextEditReporter.reportEditInputBox(
            inputTextBinding.metTemplateTextInput,
            object : ReportListener {
                // Values are read each time getParam is called, so they reflect the state at
                // report time and not at registration.
                override fun getParam(): Map<String, Any> = mapOf(
                        "mode_id" to templateId,
                        "num" to (position + 1).toString()
                    )
            }
        )

        TextEditReporter.reportEditSure(
            inputTextBinding.ivConfirm,
            object : ReportListener {
                override fun getParam(): Map<String, Any> = mapOf(
                        "mode_id" to templateId,
                        "is_mode_text" to if (viewModel.select { it.functionApplyState.isEditText }) "1" else "0",
                        "text_mode_id" to viewModel.getCurrentStickerModelId()
                    )
            }
        )
    }

    private fun initTextInputListener() {
        inputTextBinding.metTemplateTextInput.run {
            setOnTextInputListener(object : OnTextInputListener {
                override fun onOutOfLimit() {
                    ToastUtils.showCenterToast(
                        context,
                        context?.getString(R.string.words_out_of_limit) ?: ""
                    )
                }

                override fun onTextChanged(text: String) {
                }
            })
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(inputTextBinding.metTemplateTextInput)
    }

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(inputTextBinding.metTemplateTextInput.editText)
    }

    /**
     * Only the keyboard-hidden callback calls this; it sends the final text with isLastUpdate set.
     */
    private fun submitText() {
        inputText = inputTextBinding.metTemplateTextInput.editText.text.toString()
        viewModel.dispatch(
            createTextInputAction(
                inputText = inputText,
                isLastUpdate = true
            )

        )
    }

    /**
     * Hides the keyboard when the fragment stops so it does not stay open over other screens.
     */
    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    private fun updateInputBoxTranslation(bottomMargin: Int) {
        // A negative translation moves the container up; a height of 800 gives -800f.
        val offsetY = -bottomMargin.toFloat() // 负值表示向上移动
        inputTextBinding.clInputBoxContainer.translationY = offsetY
    }

    // 初始化键盘工具类
    private fun initKeyboardHelper() {
        // keyboardListener is a property initialised when the fragment is constructed, so it
        // already exists here even though it is declared further down.
        keyboardHeightHelper = KeyboardHeightHelper(inputTextBinding.metTemplateTextInput.editText).apply {
            addListener(keyboardListener)
        }
    }

    // 键盘高度监听器
    private val keyboardListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        override fun onKeyboardHeightChanged(height: Int) {
            inputTextBinding.clInputBoxContainer.visibility = View.VISIBLE
            // A smaller later height does not shrink the layout. For example, reports of 600 then
            // 400 keep 600.
            if (height > keyboardHeight) {
                keyboardHeight = height
            }
            updateInputBoxTranslation(keyboardHeight)
            // 延迟设置高度
            view?.let {
                // Posting waits for a layout pass, so the container's height is measured after it
                // became VISIBLE. With a keyboard of 600 and a container of 120, the root view
                // becomes 720 tall, and 720 is sent as the input area height.
                it.post {
                    val layoutParams = it.layoutParams
                    layoutParams.height = keyboardHeight + inputTextBinding.clInputBoxContainer.height
                    it.layoutParams = layoutParams
                    translateContent(it.context, layoutParams.height)
                }
            }
        }

        override fun onKeyboardHidden() {
            inputTextBinding.clInputBoxContainer.visibility = View.GONE
            // The commit comes before the keyboard-state action, and the root height of 0
            // collapses the dialog's content area.
            submitText()
            viewModel.dispatch(KeyBoardStateChangeAction(false))
            view?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = 0
                it.layoutParams = layoutParams
            }
        }
    }

    // 在视图销毁时释放资源
    override fun onDestroyView() {
        super.onDestroyView()
        releaseKeyboardHelper()
    }

    private fun releaseKeyboardHelper() {
        // Detaches the listener so later keyboard events do not touch a binding whose view has
        // been destroyed.
        keyboardHeightHelper?.removeListener(keyboardListener)
    }

    private fun translateContent(context: Context, height: Int) {
        // Sends the input area height, together with a Context, so the view model can shift the
        // edited content above the input box.
        viewModel.dispatch(
            createContentTranslateAction(
                context = context,
                inputAreaHeight = height
            )
        )
    }
}
