/*
 * Edits one text item of a text-template sticker through an input panel that sits above the soft
 * keyboard. On view creation the panel height is computed, a keyboard listener is attached, the
 * edit field is bound and the keyboard opened, then the active sticker id and item index are read
 * from the view model and loaded into the field before state observers start. Each edit dispatches
 * UpdateStickerTextAction, and hiding the keyboard either closes this panel or opens the text list
 * panel. stickerUuid, textItemIndex, currentText, isSoftInputHidden and shouldOpenTextList are
 * shared by the observers, the text watcher and the keyboard callbacks.
 */
package com.tencent.videocut.module.cover.text

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.tencent.videocut.BackPressHandler
import app.core.editor.module.cover.CoverDimenRes
import app.core.editor.module.cover.CoverIdRes
import lib.videoapp.editor.modules.cover.CoverLayoutRes
import com.tencent.videocut.module.cover.databinding.CoverFragmentTextStickerTemplateInputBinding
import com.tencent.videocut.module.cover.state.action.ClosePanelAction
import com.tencent.videocut.module.cover.state.action.ShowPanelAction as OpenPanelAction
import com.tencent.videocut.module.cover.state.action.UpdateStickerTextAction
import com.tencent.videocut.module.cover.state.helper.TextStickerStoreHelper
import com.tencent.videocut.utils.KeyboardHelper
import app.util.KeyboardUtils as KeyboardUtil
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import app.feedback.util.ToastUtil
import com.tencent.libui.tagview.listener.OnTextInputListener as TextInputListener
import com.tencent.libui.widget.MultiEditText
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.cover.CoverViewModel

class TextStickerTemplateInputFragment : BaseFragment(CoverLayoutRes.cover_fragment_text_sticker_template_input), BackPressHandler {
    private val viewModelLazy = activityViewModels<CoverViewModel>()
    /**
     * An empty id makes updateStickerData return without touching the field.
     */
    private var stickerUuid = ""
    /**
     * Index into the active sticker's textItems; reset to 0 when another sticker is picked while
     * the keyboard is hidden.
     */
    private var textItemIndex = 0
    private lateinit var multiEditText: MultiEditText
    private var binding: CoverFragmentTextStickerTemplateInputBinding? = null
    private var keyboardHelper: KeyboardHelper? = null
    /**
     * Twice the input margin plus the input height, e.g. margin 8px and height 40px give 56px;
     * added to the keyboard height to size the whole view.
     */
    private var inputHeight = 0
    /**
     * Set when the editing layer index turns negative, meaning the tap left the sticker.
     */
    private var isSoftInputHidden = false
    private var openInputFromType = OpenInputFromType.DEFAULT
    /**
     * Never cleared once set here, so every later keyboard hide opens the text list.
     */
    private var shouldOpenTextList = false //已经触发过的
    private val editViewContextLazy = lazy { viewModel.viewContext }
    /**
     * Last text loaded or sent; the watcher compares against it so only real changes are
     * dispatched.
     */
    private var currentText = ""


    private val viewModel: CoverViewModel get() = viewModelLazy.value

    private val editViewContext: EditViewContext get() = editViewContextLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a field so the keyboard callback can resize the spacer; cleared in
        // onDestroyView.
        val binding = CoverFragmentTextStickerTemplateInputBinding.bind(view).also { this.binding = it }
        inputHeight = (resources.getDimension(CoverDimenRes.text_sticker_input_margin) * 2 +
                resources.getDimension(CoverDimenRes.text_sticker_input_height)
                ).toInt()
        setupKeyboardHelper()
        // Must run before initData, because updateStickerData uses the lateinit multiEditText.
        setupInputView(binding)
        initData()
        setupConfirmButton(binding)
        registerObservers()
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            // Skips dispatch when the field already holds currentText, as after updateStickerData
            // loads a value.
            if (currentText != s.toString()) {
                currentText = if (s.isEmpty()) "" else s.toString()
                sendTextUpdate(currentText)
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val keyboardListener = object : KeyboardHelper.Listener {
        override fun onKeyboardHidden() {
            // Hiding the keyboard ends editing and leaves this panel.
            navigateToSelf()
        }

        override fun onKeyboardShown(height: Int) {
            multiEditText.editText.isCursorVisible = true
            // The spacer takes the keyboard height and the root view becomes keyboard plus input,
            // e.g. 800 + 56 = 856px.
            binding?.viewKeyboardSpace?.layoutParams?.height = height
            binding?.viewKeyboardSpace?.requestLayout()
            view?.layoutParams?.height = height + inputHeight
        }
    }

    private fun dismissKeyboard() {
        hideSoftKeyboard()
    }

    private fun navigateToSelf() {
        // Closes this panel only when the text list was not opened instead.
        if (!openTemplateListIfNeeded()) {
            viewModel.dispatch(ClosePanelAction(TextStickerTemplateInputFragment::class.java))
        }
    }

    enum class OpenInputFromType {
        DEFAULT, //默认，非花字列表打开的编辑
        TEXT_TEMPLATE_EDIT_LIST //花字列表打开的编辑
    }

    private fun initData() {
        // A null active id is stored as empty.
        stickerUuid = viewModel.select { it.textLayerState.activeStickerId } ?: ""
        textItemIndex = viewModel.select { it.textLayerState.editingLayerIndex }
        // A missing argument or one of another type falls back to DEFAULT.
        openInputFromType = arguments?.getSerializable("input_from_type") as? OpenInputFromType
            ?: OpenInputFromType.DEFAULT
        updateStickerData()
    }

    private fun openTemplateListIfNeeded(): Boolean {
        //如果是从花字列表打开，回退的时候需要打开花字列表
        if (openInputFromType == OpenInputFromType.TEXT_TEMPLATE_EDIT_LIST || shouldOpenTextList) {
            viewModel.dispatch(OpenPanelAction(TextStickerTemplateTextListFragment::class.java))
            return true
        }
        return false
    }

    private fun setupKeyboardHelper() {
        // The helper and its listener exist only if the view is available.
        view?.let {
            keyboardHelper = KeyboardHelper(it).also { helper ->
                helper.addListener(keyboardListener)
            }
        }
    }

    private fun registerObservers() {
        viewModel.selectLive { it.textLayerState.activeStickerId }.observe(viewLifecycleOwner, object :
            Observer<String?> {
            override fun onChanged(value: String?) {
                //不是文本模版类型则禁止显示键盘
                if (viewModel.select { it.textLayerState.type } != StickerModel.Type.TEXT_TEMPLATE) {
                    dismissKeyboard()
                    return
                }
                value?.let {
                    // An empty id, as on deselection, keeps the previous sticker.
                    val isStickerChanged = stickerUuid != value && value.isNotEmpty()
                    if (isStickerChanged) {
                        stickerUuid = value
                        // E.g. editing item 2, tapping empty space (index -1), then another
                        // sticker loads that sticker's item 0.
                        if (isSoftInputHidden) {
                            //键盘隐藏状态下，表示点击其他贴子，重置 textItemIndex
                            textItemIndex = 0
                        }
                        updateStickerData()
                    }

                }
            }
        })
        viewModel.selectLive { it.textLayerState.editingLayerIndex }.observe(viewLifecycleOwner, object :
            Observer<Int> {
            override fun onChanged(value: Int) {
                // A non-negative index reloads that item; a negative one only marks the keyboard
                // state.
                if (value >= 0) { //还在原来的贴纸上
                    isSoftInputHidden = false
                    textItemIndex = value
                    updateStickerData()
                } else { //贴子点空了
                    isSoftInputHidden = true
                }

            }
        })
        viewModel.selectLive { it.textLayerState.textEditing }.observe(viewLifecycleOwner, object :
            Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // Mirrors the store's editing flag onto the edit view context.
                if (value) {
                    editViewContext.setEditing(true)
                } else {
                    editViewContext.setEditing(false)
                }
            }
        })
        viewModel.selectLive { it.mediaModel.stickers }.observe(viewLifecycleOwner, object :
            Observer<List<StickerModel>> {
            override fun onChanged(value: List<StickerModel>) {
                // The edited sticker was removed from the media model, so input is closed.
                if (value.firstOrNull { it.uuid == stickerUuid } == null) {
                    dismissKeyboard()
                }
            }
        })
        //点击了花字列表，退出编辑页面，展示列表
        viewModel.selectLive { it.textLayerState.textListRequested }.observe(viewLifecycleOwner, object : Observer<Boolean>{
            override fun onChanged(value: Boolean) {
                if(value) {
                    // Set before hiding so navigateToSelf opens the text list rather than closing.
                    shouldOpenTextList = true
                    dismissKeyboard()
                }
            }
        })
    }

    private fun updateStickerData() {
        val textItems = viewModel.select { it.mediaModel.stickers }.find { it.uuid == stickerUuid }?.textItems
        // E.g. a sticker with 2 items and index 2 returns here, as does a missing sticker (size
        // 0).
        if (stickerUuid.isEmpty() || textItemIndex < 0 || (textItems?.size ?: 0) <= textItemIndex) {
            return
        }
        val strTextId = textItems?.get(textItemIndex)?.text
        // Set before setText so the watcher sees equal text and does not dispatch the loaded value
        // back.
        currentText = strTextId ?: ""
        textItems?.get(textItemIndex)?.let { item ->
            // -1 means the text item has no length limit
            multiEditText.setInputMaxCount(if (item.maxLength != -1L) item.maxLength.toInt() else Int.MAX_VALUE)
        }
        multiEditText.editText.setText(strTextId)
        try {
            // Places the cursor after the text; an index error is logged rather than thrown.
            multiEditText.editText.setSelection(strTextId?.length ?: 0)
        } catch (e: StringIndexOutOfBoundsException) {
            Logger.e(TAG, "updateStickerData setSelection error", e)
        }
    }

    private fun hideSoftKeyboard() {
        KeyboardUtil.hideSoftInput(multiEditText.editText)
    }

    private fun setupInputView(binding: CoverFragmentTextStickerTemplateInputBinding) {
        multiEditText = binding.metTextStickerInput
        // Unlimited until updateStickerData applies the item's own limit.
        multiEditText.setInputMaxCount(Int.MAX_VALUE)
        multiEditText.editText.addTextChangedListener(textWatcher)

        multiEditText.setOnTextInputListener(object : TextInputListener {
            override fun onTextChanged(text: String) {}
            override fun onOutOfLimit() {
                //超过最大输入长度,Toast提示
                ToastUtil.show(context, context?.getString(CoverIdRes.words_out_of_limit)?:"")
            }
        })
        // The keyboard opens as soon as the panel is shown.
        KeyboardUtil.showSoftInput(multiEditText.editText)
    }

    private fun setupConfirmButton(binding: CoverFragmentTextStickerTemplateInputBinding) {
        binding.ivConfirm.setOnClickListener {
            // Confirm only hides the keyboard; each edit was already dispatched.
            dismissKeyboard()
            ClickReporter.get().report(it)
        }
    }

    private fun sendTextUpdate(text: String) {
        // Targets the sticker and item that are current when the text changes.
        viewModel.dispatch(UpdateStickerTextAction(stickerUuid, textItemIndex, text, StickerModel.Type.TEXT_TEMPLATE))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the store's text edit state before detaching the watcher and keyboard listener
        // and releasing the helper.
        TextStickerStoreHelper.clearEditState(viewModel.store)
        multiEditText.editText.removeTextChangedListener(textWatcher)
        keyboardHelper?.removeListener(keyboardListener)
        keyboardHelper?.release()
        keyboardHelper = null
        binding = null
    }

    /**
     * Back presses are not consumed here.
     */
    override fun onBackPressed(): Boolean = false

    companion object {
        private const val TAG = "TextStickerTemplateInputFragment"
    }
}
