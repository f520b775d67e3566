/*
 * Edits one text item of a text-template sticker through an input box that sits above the soft
 * keyboard. On view creation, it reads the active sticker id and editing layer index from the
 * store. It then loads that item's text and length limit into the box, dispatches a player-status
 * action and shows the keyboard. Each edit goes to the store as an UpdateTextStickerAction, and
 * store observers reload the box when the selection changes. When the keyboard hides,
 * finishEditing posts a message if the text differs from what was loaded, then dispatches a
 * navigation action for this fragment.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.edit.common.Checkable
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.UpdateTextStickerAction
import app.suite.editor.module.edit.R
import app.suite.editor.module.edit.databinding.FragmentTextStickerTemplateInputBinding
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.viewmodel.ReducerViewModelFactory
import app.util.KeyboardHeightHelper
import app.util.KeyboardUtils
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.ToastUtils
import com.tencent.libui.tagview.listener.OnTextInputListener
import com.tencent.libui.widget.MultiEditText
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.preview.PreviewViewModel
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerTemplateInputViewModel

/**
 * 文字/特效文字模板输入Fragment
 */
class TextStickerTemplateInputFragment : BaseFragment(R.layout.fragment_text_sticker_template_input),
    Checkable {

    companion object {
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the keyboard listener reaches it only
     * through safe calls.
     */
    private var binding: FragmentTextStickerTemplateInputBinding? = null

    /**
     * Assigned in bindViews; the keyboard listener, text watcher, observers and updateStickerData
     * all dereference it, so none of them may run before bindViews.
     */
    private lateinit var multiEditText: MultiEditText

    //编辑字幕框的高度
    private var inputHeight = 0

    //是否在输入中
    private var isKeyboardShowing: Boolean = false

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built on the activity-scoped editViewModel's store, so its
     * select and dispatch read and change shared editor state.
     */
    private val textStickerViewModel: TextStickerTemplateInputViewModel by viewModels {
        ReducerViewModelFactory(editViewModel.store)
    }

    private val previewViewModel: PreviewViewModel by activityViewModels()

    /**
     * Empty means no sticker is bound; updateStickerData and isTextModified both do nothing in
     * that case.
     */
    private var stickerUuid: String = ""
    private var textIndex: Int = 0

    /**
     * Read once on first access and then cached for the fragment's lifetime.
     */
    private val editViewContext: EditViewContext? by lazy { previewViewModel.editViewContext }

    private var keyboardHelper: KeyboardHeightHelper? = null

    // 防止文本变化事件重复向上发送消息
    private var currentText: String = ""
    /**
     * Snapshot of the text as loaded; isTextModified compares it with currentText when editing
     * ends.
     */
    private var originalText: String = ""

    /**
     * Detaches the watcher and keyboard listener before releasing the helper, so later keyboard or
     * text events cannot touch views that are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        multiEditText.editText.removeTextChangedListener(textWatcher)
        keyboardHelper?.removeListener(keyboardListener)
        keyboardHelper?.release()
        keyboardHelper = null
        binding = null
    }

    override fun isChecked(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inputBinding = FragmentTextStickerTemplateInputBinding.bind(view)
        binding = inputBinding

        // Box height plus its top and bottom margins, truncated to whole pixels: margin 12 and
        // height 48 give 72.
        inputHeight = (resources.getDimension(R.dimen.text_sticker_input_margin) * 2 + resources.getDimension(
            R.dimen.text_sticker_input_height
        )).toInt()

        // Order matters: bindViews must set multiEditText before initData writes into it.
        // Observers are registered after stickerUuid is known, so the first activeId emission
        // equals it and does not trigger a reload.
        initKeyboardHelper()
        bindViews(inputBinding)
        initData()
        bindConfirmButton(inputBinding)
        registerObservers()
        sendInitEvent()
    }

    private fun initData() {
        //获取字幕相关的信息
        stickerUuid = textStickerViewModel.select { it.stickerState.activeId } ?: ""
        // May be negative; updateStickerData then skips loading.
        textIndex = textStickerViewModel.select { it.stickerState.editingLayerIndex }
        updateStickerData()
    }

    private fun sendInitEvent() {
        textStickerViewModel.dispatch(ChangePlayerStatusAction(false))
    }

    private fun initKeyboardHelper() {
        view?.let {
            keyboardHelper = KeyboardHeightHelper(it)
            keyboardHelper?.addListener(keyboardListener)
        }
    }

    /**
     * Keyboard高度变更，键盘弹出时，控制占位区域的高度
     */
    private val keyboardListener = object : KeyboardHeightHelper.KeyboardHeightListener {
        // The placeholder takes the keyboard's height and the root grows by the input area: an 800
        // px keyboard with inputHeight 72 gives a root of 872.
        override fun onKeyboardHeightChanged(height: Int) {
            multiEditText.editText.isCursorVisible = true
            binding?.placeholderView?.layoutParams?.height = height
            binding?.placeholderView?.requestLayout()
            view?.layoutParams?.height = height + inputHeight
        }

        // Closing the keyboard by any route ends the edit session.
        override fun onKeyboardHidden() {
            finishEditing()
        }
    }

    private fun registerObservers() {
        //监听stickerUuid
        textStickerViewModel.selectAsLiveData { it.stickerState.activeId }
            .observe(viewLifecycleOwner, object : Observer<String?> {
                override fun onChanged(s: String?) {
                    // Any sticker type other than TEXT_TEMPLATE closes input before the id is even
                    // checked.
                    if (textStickerViewModel.select { it.stickerState.type } != StickerModel.Type.TEXT_TEMPLATE) {
                        dismissKeyboardInternal()
                        return
                    }
                    if (s != null && stickerUuid != s && s.isNotEmpty()) {
                        stickerUuid = s
                        // Keeps the current index unless a negative layer index set
                        // isKeyboardShowing. In that case, switching to sticker B while editing
                        // layer 2 of A starts B at layer 0.
                        textIndex = if(!isKeyboardShowing) textIndex else 0
                        updateStickerData()
                    }
                }
            })

        textStickerViewModel.selectAsLiveData { it.stickerState.editingLayerIndex }
            .observe(viewLifecycleOwner, object : Observer<Int> {
                override fun onChanged(t: Int) {
                    // A non-negative index selects a layer and reloads it. A negative one only
                    // raises the flag used when the sticker changes.
                    if (t >= 0) {
                        isKeyboardShowing = false
                        textIndex = t
                        updateStickerData()
                    } else {
                        isKeyboardShowing = true
                    }
                }
            })

        textStickerViewModel.selectAsLiveData { it.stickerState.isInputFragmentOpened }
            .observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    if (t) {
                        editViewContext?.setEditing(true)
                    } else {
                        editViewContext?.setEditing(false)
                    }
                }
            })

        // 监听showKeyboard状态变化
        textStickerViewModel.selectAsLiveData { it.previewState.shouldShowKeyboard }
            .observe(viewLifecycleOwner, object : Observer<Boolean> {
                // Only a true value acts; false leaves the keyboard as it is.
                override fun onChanged(t: Boolean) {
                    if (t) {
                        KeyboardUtils.toggleKeyboard(multiEditText.editText)
                    }
                }
            })

        // 监听贴纸列表变化，删除后自动收起
        textStickerViewModel.selectAsLiveData { it.mediaModel.stickers }
            .observe(viewLifecycleOwner, object : Observer<List<StickerModel>> {
                override fun onChanged(t: List<StickerModel>) {
                    // If the bound sticker was removed from the list, input is closed.
                    val sticker = t.firstOrNull { sticker -> sticker.uuid == stickerUuid }
                    if (sticker == null) {
                        dismissKeyboardInternal()
                    }
                }
            })
    }

    private fun updateStickerData() {
        //获取字幕数据
        val stickerModel: StickerModel? =
            textStickerViewModel.select { it.mediaModel.stickers }.firstOrNull { it.uuid == stickerUuid }

        val textItems = stickerModel?.textItems

        // Guards the lookup: with 3 items, index 3 fails 3 > 3 and nothing loads. A missing
        // sticker counts as 0 items.
        if (stickerUuid.isNotEmpty() && textIndex >= 0 && (textItems?.size ?: 0) > textIndex) {
            //刷新编辑框
            val text = textItems?.get(textIndex)?.text
            // Both fields are set before setText, so the watcher that setText fires sees an
            // unchanged currentText and does not dispatch the loaded text back.
            currentText = text ?: ""
            originalText = currentText

            // 设置最大输入长度：-1 表示没有限制，使用 Int.MAX_VALUE；其他情况使用实际值
            textItems?.get(textIndex)?.let { stickerText ->
                val maxLen = if (stickerText.maxLength != -1L) {
                    stickerText.maxLength.toInt()
                } else {
                    Int.MAX_VALUE
                }
                multiEditText.setInputMaxCount(maxLen)
            }

            multiEditText.editText.setText(text)
            // Moves the caret to the end. If the box holds fewer characters than text,
            // setSelection throws, and the exception is ignored so the caret stays where it is.
            try {
                multiEditText.editText.setSelection(text?.length?:0)
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    private fun isTextModified(): Boolean {
        // Without a bound sticker, nothing counts as modified.
        return originalText != currentText && stickerUuid.isNotEmpty()
    }

    private fun finishEditing() {
        if (isTextModified()) {
            // The message is sent only on change, but the navigation action is always dispatched.
            textStickerViewModel.dispatch(MessageAction(getString(R.string.text_sticker_edit_template)))
        }
        //隐藏面板
        textStickerViewModel.dispatch(FragmentNavAction(TextStickerTemplateInputFragment::class.java))
    }

    private fun bindViews(binding: FragmentTextStickerTemplateInputBinding) {
        multiEditText = binding.metTextStickerInput

        // 初始设置为最大值
        multiEditText.setInputMaxCount(Int.MAX_VALUE)
        multiEditText.editText.addTextChangedListener(textWatcher)
        multiEditText.setOnTextInputListener(object : OnTextInputListener {
            override fun onTextChanged(text: String) {}

            override fun onOutOfLimit() {
                // Falls back to an empty message when the fragment has no context.
                ToastUtils.showCenterToast(
                    context, getContext()?.getString(
                        R.string.words_out_of_limit
                    ) ?: ""
                )
            }

        })

        KeyboardUtils.showKeyboard(multiEditText.editText)
    }

    private fun hideKeyboard() {
        KeyboardUtils.toggleKeyboard(multiEditText.editText)
    }

    private fun dismissKeyboardInternal() {
        hideKeyboard()
    }

    private fun bindConfirmButton(binding: FragmentTextStickerTemplateInputBinding) {
        binding.ivConfirm.setOnClickListener {
            // Editing ends through the keyboard listener's onKeyboardHidden, not here directly.
            dismissKeyboardInternal()
            ClickTracker.getInstance().track(it)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Clearing the box stores and sends a single space instead of an empty string.
            // Deleting the last character of "a" therefore dispatches " ".
            if (s != null && currentText != s.toString()) {
                currentText = if (s.isEmpty()) {
                    " "
                } else {
                    s.toString()
                }
                sendTextChange(currentText)
            }
        }
    }

    /**
     * Targets whatever sticker and layer are bound at the moment of the edit, always as a
     * TEXT_TEMPLATE update.
     */
    private fun sendTextChange(text: String) {
        textStickerViewModel.dispatch(
            UpdateTextStickerAction(
                stickerId = stickerUuid,
                replaceIndex = textIndex,
                content = text,
                type = StickerModel.Type.TEXT_TEMPLATE
            )
        )
    }
}
