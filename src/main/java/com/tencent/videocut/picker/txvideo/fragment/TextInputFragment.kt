/*
 * Drives the article-to-video input screen: the user pastes a link to extract an article's title
 * and text, edits both, and submits them to make a video. Text inputs, extraction and generation
 * state live in activity-scoped view models, and this fragment observes their LiveData to update
 * buttons, counters and dialogs. A submit runs resetInputState, which starts generation in the
 * view model; its SUCCESS result goes through PsgConverter into mediaPicker, whose completion
 * callback opens the editor. The pendingSubmit flag gates the auth observers, and progressDialog,
 * errorDialog and cancelDialog are created on demand and set back to null when dismissed. The
 * binding must be set before any lazy property or listener that reads it runs.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.libui.widget.CompoundDrawableEditText
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tav.router.core.ext.hostAndPath
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel
import com.tencent.videocut.picker.txvideo.MaterialAuthDialogFragment
import com.tencent.videocut.picker.txvideo.report.Psg2VideoReporter
import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel
import app.picker.material2.MaterialMainViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.TextInputViewModel
import com.tencent.videocut.picker.utils.psg.PsgConverter
import com.tencent.videocut.picker.utils.psg.ResultStatus

import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.videocut.report.core.ReportParamProvider
import app.device.service.PermissionService as ContributeSwitchService
import app.config2.GlobalContext
import app.core.editor.report.page.PageParamsHost
import app.image.ImageLoader2 as ImageLoader
import com.tencent.videocut.utils.DebounceClickListener
import com.tencent.videocut.utils.KeyboardHelper
import app.util.KeyboardUtils as KeyboardUtil
import app.util.ScreenUtils
import app.util.StatusBarUtil
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.databinding.FragmentTextInputBinding
import com.tencent.videocut.picker.text2video.constant.ErrorCodes
import com.tencent.videocut.picker.text2video.loader.MediaResourceLoader
import com.tencent.videocut.picker.txvideo.data.PsgInfo as ArticleInfo
import com.tencent.videocut.picker.txvideo.data.ErrorInfo
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult as GenerateResult
import com.tencent.videocut.picker.text2video.util.ExtractTextHelper
import app.ui.dialog.LoadingDialog
import app.ui.dialog.BaseDialog as LoadingDialogApi
import app.ui.dialog.LoadingDialog2 as LoadingProgressDialog
import app.feedback.util.ToastUtil
import video.report.api.ui.base.BaseFragment

/**
 * Acts as a PageParamsHost, so its page id and the article-type param are supplied to reporting
 * for this page.
 */
class TextInputFragment : BaseFragment(R.layout.fragment_text_input), PageParamsHost {

    companion object {
        /**
         * Stores the model as a Serializable under "psg_2_video_model". onViewCreated reads the
         * same key and skips all setup if the value is missing or not an IPsg2VideoModel, so both
         * sides must use this key.
         */
        fun newInstance(psg2VideoModel: IPsg2VideoModel) = TextInputFragment().apply {
            arguments = Bundle().apply {
                putSerializable("psg_2_video_model", psg2VideoModel)
            }
        }
    }

    /**
     * All three view models are scoped to the activity. Inputs and task state therefore outlive
     * this fragment's view, and initView and initData restore the fields from them.
     */
    private val textInputViewModel by activityViewModels<TextInputViewModel>()
    private val materialMainViewModel by activityViewModels<MaterialMainViewModel>()
    /**
     * Lazy because binding is lateinit: the helper can only be built after onViewCreated has
     * assigned binding, and initView is the first place that touches it.
     */
    private val keyboardStateHelper: KeyboardHelper by lazy { KeyboardHelper(binding.root) }
    /**
     * A null value means no progress dialog is showing. updateVideoGenerationProgress builds one
     * on the first update, and dismissProgressDialog sets this back to null so the next generation
     * gets a fresh dialog.
     */
    private var progressDialog: LoadingProgressDialog? = null
    private var errorDialog: TwoButtonDialog? = null
    private var cancelDialog: TwoButtonDialog? = null
    private var extractingDialog: LoadingDialog? = null
    /**
     * Non-null while an auth dialog instance is held. The authErrorCode observer checks for null
     * so it does not open a second dialog, and showMaterialAuthDialog(false) clears it.
     */
    private var materialAuthDialog: MaterialAuthDialogFragment? = null
    private val materialAuthViewModel by activityViewModels<MaterialAuthViewModel>()
    /**
     * One span instance is used for both over-limit fields. updateContentSpan removes it by this
     * same instance, so it must not be replaced by a new object.
     */
    private val textSpan by lazy {
        ForegroundColorSpan(
            ContextCompat.getColor(
                binding.edtInputPsgTitle.context,
                R.color.default_text_color_alpha_45
            )
        )
    }

    /**
     * Read only by showDebugMessage, to check the visual-debug flag.
     */
    private val featureConfigService by lazy { Router.getService(ContributeSwitchService::class.java) }
    /**
     * Loads media for the converted model. Its callback is set in observeData, resetInputState
     * resets it before each generation, and dismissProgressDialog cancels it.
     */
    private val mediaPicker = MediaResourceLoader()
    private lateinit var binding: FragmentTextInputBinding

    /**
     * Set to true when the user submits, either from the generate button or the continue button of
     * the out-of-limit dialog. Until then, the auth-error and auth-success observers do nothing,
     * so an auth state reported before a submit neither opens the auth dialog nor starts
     * generation.
     */
    private var pendingSubmit = false

    /**
     * Holds the converter created for the latest SUCCESS state, so the cancel dialog can stop it
     * and drop the reference.
     */
    private var psgConverter: PsgConverter? = null

    /**
     * Reports the article type of the model that initData placed in the view model.
     */
    override fun getPageParams(): Map<String, String> {
        return mapOf(
            "article_type" to textInputViewModel.psg2VideoModel.reportArticleType
        )
    }

    override fun getPageId() = "page_article_input"

    /**
     * Unhooks the content field from the keyboard helper before the helper is released.
     */
    override fun onDestroy() {
        binding.edtInputPsgContent.removeKeyboardListener(keyboardStateHelper)
        keyboardStateHelper.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned before anything else so that later calls and the lazy properties
        // that read it find it set.
        binding = FragmentTextInputBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        // The auth check runs before the argument check, so it happens even when the model
        // argument is missing.
        materialAuthViewModel.checkAuthState()
        val psg2VideoModel = arguments?.get("psg_2_video_model")
        // Without a valid model the view keeps its layout but gets no listeners, data or
        // observers.
        if (psg2VideoModel !is IPsg2VideoModel) return

        // initData must come before observeData: the observers and the progress dialog read
        // psg2VideoModel, which initData stores in the view model.
        initView()
        initData(psg2VideoModel)
        observeData()
    }

    private fun observeData() {
        // inputValid switches tvGenerateVideo, and generateEnabled switches tvExtractText, each
        // following the latest value.
        textInputViewModel.inputValid.observe(viewLifecycleOwner) { isValid ->
            binding.tvGenerateVideo.isEnabled = isValid
        }

        textInputViewModel.generateEnabled.observe(viewLifecycleOwner) { isValid ->
            binding.tvExtractText.isEnabled = isValid
        }

        textInputViewModel.extractState.observe(viewLifecycleOwner) {
            handleExtractState(it)
        }

        textInputViewModel.generateState.observe(viewLifecycleOwner) {
            handleGenerateState(it)
        }

        // Null progress is ignored. Any other value creates the progress dialog if it is absent
        // and sets its progress.
        textInputViewModel.taskProgress.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            updateVideoGenerationProgress(it)
        }

        // Acts only after a submit. For example, with pendingSubmit true, a code that needsAuth
        // accepts, no dialog held and an auth result already SUCCEED, nothing is shown. With any
        // other auth status, the auth dialog opens.
        materialAuthViewModel.authErrorCode.observe(viewLifecycleOwner) { errorCode ->
            if (!pendingSubmit) {
                return@observe
            }
            if (ErrorCodes.needsAuth(errorCode) && materialAuthDialog == null) {
                val authState = materialAuthViewModel.getAuthResultLiveData().value
                if (authState?.status == LoadStatus.SUCCEED) {
                    return@observe
                }
                showMaterialAuthDialog(true)
            }
        }

        // On SUCCEED, setLoading(false) reaches the loading observer below, which calls
        // showMaterialAuthDialog(false) and so closes the auth dialog.
        materialAuthViewModel.getAuthResultLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                LoadStatus.SUCCEED -> {
                    Logger.i("TextInputFragment", "Auth success")
                    materialMainViewModel.setLoading(false)
                    ToastUtil.showSuccessToast(context, R.string.text_to_video_auth_success)

                    // A successful auth after a submit re-runs generation: resetInputState resets
                    // mediaPicker and then calls generateVideo.
                    if (pendingSubmit) {
                        resetInputState()
                    }
                }
                else -> {}
            }
        }

        // true shows (or reuses) the auth dialog, and false dismisses it and clears the field.
        materialMainViewModel.loading.observe(viewLifecycleOwner) {
            showMaterialAuthDialog(it)
        }

        textInputViewModel.errorMsg.observe(viewLifecycleOwner) {
            // An empty message falls back to the default generating description. Nothing happens
            // while no progress dialog exists.
            progressDialog?.setDescription(it.ifEmpty { getString(R.string.generating_video_time_desc) })
        }

        // On completion, the editor is opened first. dismissProgressDialog then cancels
        // mediaPicker and closes the progress dialog, the task is reset, and any open cancel
        // dialog is closed. Loader progress and taskProgress feed the same dialog through
        // updateVideoGenerationProgress.
        mediaPicker.setCallback(object : MediaResourceLoader.Callback {
            override fun onComplete(mediaModel: MediaModel) {
                openEditor(mediaModel)
                dismissProgressDialog()
                textInputViewModel.resetTask()
                dismissCancelDialog()
            }

            override fun onProgress(progress: Int) {
                updateVideoGenerationProgress(progress)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        activity?.apply {
            // 沉浸式状态栏，状态栏背景透明
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }

        // With the layout drawn under the status bar, the placeholder is given the status bar's
        // height so that the content starts below it.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight()
        binding.statusBarPlaceholder.layoutParams.height = statusBarHeight

        // Sets the counter for whatever text the field holds now. initData recomputes it after
        // restoring saved content.
        updateContentCount(binding.edtInputPsgContent.text)

        binding.tvChooseIpTips.apply {
            // The debounced listener drops rapid repeat taps before the dialog is shown.
            setOnClickListener(DebounceClickListener {
                showSelectedIpDialog()
            })

            Psg2VideoReporter.reportChooseIpTips(this)
        }

        // 给edtInputPsgContent增加键盘状态监听
        binding.edtInputPsgContent.apply {
            // The content field passes keyboard events to the helper, and the helper calls
            // keyboardListener, which is registered just below.
            setShouldAddScrollParam(true)
            addKeyboardListener(keyboardStateHelper)
        }

        keyboardStateHelper.addListener(keyboardListener)

        binding.clIpContainer.apply {
            // An empty debounced listener makes the container clickable with no action of its own.
            // The report call then registers it.
            setOnClickListener(DebounceClickListener {})
            Psg2VideoReporter.reportChooseIp(this)
        }

        binding.edtInputUrl.apply {
            requestFocus()
            // The keyboard is requested 100 ms after focus through a posted runnable, not at once.
            postDelayed(ShowKeyboardRunnable(this), 100)

            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The clear button shows only for non-blank text. For example, "  " keeps it
                    // GONE.
                    binding.tvClearInputUrl.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    Psg2VideoReporter.reportExtractLinkBox(binding.edtInputUrl)
                }
            }

            Psg2VideoReporter.reportExtractLinkBoxExposure(this)
        }

        // Restoring the URL runs the TextWatcher above, so the clear button matches. The
        // doAfterTextChanged that writes back to the view model is attached later in initData, so
        // this setText does not write back.
        textInputViewModel.urlInput.value?.apply {
            binding.edtInputUrl.setText(this)
        }

        Psg2VideoReporter.reportExtractLinkButton(binding.tvExtractText)
        Psg2VideoReporter.reportGenerateVideo(binding.tvGenerateVideo, object : ReportParamProvider {
            // The provider is called when the report fires, so the counts reflect the text at that
            // moment. A null text counts as "0".
            override fun getParam(): Map<String, Any> {
                val title = binding.edtInputPsgTitle.text
                val content = binding.edtInputPsgContent.text
                return mapOf(
                    "title_words_num" to "${title?.length ?: 0}",
                    "text_words_num" to "${content?.length ?: 0}"
                )
            }
        })

        binding.tvClearInputUrl.setOnClickListener(DebounceClickListener {
            binding.edtInputUrl.setText("")
        })

        binding.tvSaveDraft.setOnClickListener(DebounceClickListener {
            // prepareDraft returns whether the draft was saved, and the toast text is chosen from
            // that result.
            val saveDraftSuccess = textInputViewModel.prepareDraft()
            ToastUtil.showToast(context, (if (saveDraftSuccess) R.string.psg_to_video_save_draft_done else R.string.psg_to_video_save_draft_fail))
        })
    }

    /**
     * Assigned when the fragment is constructed, before initView registers it. Its callbacks read
     * binding only when the keyboard changes, which is after binding is set.
     */
    private val keyboardListener = object : KeyboardHelper.Listener {
        override fun onKeyboardShown(keyboardHeight: Int) {
            (binding.edtInputPsgContent.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = keyboardHeight
            view?.requestLayout()
        }

        override fun onKeyboardHidden() {
            (binding.edtInputPsgContent.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = ScreenUtils.dp2px(4f)
            // 隐藏键盘时取消焦点
            binding.edtInputUrl.clearFocus()
            binding.edtInputPsgTitle.clearFocus()
            binding.edtInputPsgContent.clearFocus()
            // The layout margin changed, so a new layout pass is requested for the view.
            view?.requestLayout()
        }
    }

    private fun initData(psg2VideoModel: IPsg2VideoModel) {
        // Must be set first: the IP fields, hints and later reports all read the model back from
        // the view model.
        textInputViewModel.psg2VideoModel = psg2VideoModel

        binding.titleBar.setLeftBtnClickListener(DebounceClickListener {
            activity?.onBackPressed()
        })

        val config = psg2VideoModel.config
        // In IP mode, the container shows the model's IP title, subtitle and cover. In any other
        // mode it is GONE.
        if (config.isIpMode()) {
            binding.clIpContainer.visibility = View.VISIBLE
            binding.tvIpTitle.text = textInputViewModel.psg2VideoModel.IPTitle
            binding.tvIpSubtitle.text = textInputViewModel.psg2VideoModel.IPSubtitle

            binding.rivIpCover.apply {
                val builder = ImageLoader.load(context, textInputViewModel.psg2VideoModel.IPCoverUrl)
                // The placeholder color shows until the cover image has loaded.
                builder.placeholder(R.color.white_alpha_05)
                builder.into(this)
            }
        } else {
            binding.clIpContainer.visibility = View.GONE
        }

        binding.edtInputPsgTitle
            .apply {
                hint = context.getString(textInputViewModel.psg2VideoModel.inputTitleHintTextResourceId)
                // Restored text is set here, before the watcher below is attached, so
                // updateContentSpan and updateTitleLimitTip are called for it here.
                textInputViewModel.titleInput.value?.apply {
                    setText(this)
                }
                // 28 is the title limit. Characters past it are greyed, and updateTitleLimitTip
                // shows the tip while the length is over 28.
                updateContentSpan(text, 28)
                updateTitleLimitTip(text)
            }.doAfterTextChanged { editable ->
                textInputViewModel.setTitleInput(editable?.toString() ?: "")
                updateContentSpan(editable, 28)
                updateTitleLimitTip(editable)
            }

        binding.edtInputPsgContent
            .apply {
                hint = context.getString(textInputViewModel.psg2VideoModel.inputContentHintTextResourceId)
                // Restored content is set before its watcher exists, so updateContentCount and
                // updateContentSpan are called for it here.
                textInputViewModel.contentInput.value?.apply {
                    setText(this)
                }
                // 3000 is the content limit. It is used for both the grey span and the counter.
                updateContentSpan(text, 3000)
                updateContentCount(text)
            }.doAfterTextChanged { editable ->
                textInputViewModel.setContentInput(editable?.toString() ?: "")
                updateContentSpan(editable, 3000)
                updateContentCount(editable)
            }

        // Only stores the URL. The clear-button visibility comes from the TextWatcher set in
        // initView.
        binding.edtInputUrl.doAfterTextChanged { editable ->
            textInputViewModel.setUrlInput(editable?.toString() ?: "")
        }

        // Both branches send the URL as built by buildBaseUrl.
        binding.tvExtractText.setOnClickListener(DebounceClickListener {
            // When a title or content is already there, the confirmation dialog is shown first;
            // otherwise extraction starts at once. Both paths send the same base URL.
            if (textInputViewModel.hasTitleOrContent()) {
                showExtractAgainDialog()
            } else {
                textInputViewModel.extractText(buildBaseUrl(binding.edtInputUrl.text?.toString() ?: ""))
            }
        })

        binding.tvGenerateVideo.setOnClickListener(DebounceClickListener {
            // When needsTruncation is true, the user confirms in showOutOfLimitDialog, whose
            // continue button sets pendingSubmit and calls resetInputState just like the else
            // branch here. That path does not hide the debug message.
            if (textInputViewModel.needsTruncation()) {
                showOutOfLimitDialog()
            } else {
                hideDebugMessage()
                // The flag is set before generation starts, so the auth observers respond to the
                // auth outcome of this submit.
                pendingSubmit = true
                resetInputState()
            }
        })
    }

    /**
     * Builds the string from the parsed URI's scheme, "://" and hostAndPath. No other part of the
     * URI is added here.
     */
    private fun buildBaseUrl(url: String): String {
        val uri = Uri.parse(url)
        return "${uri.scheme}://${uri.hostAndPath()}"
    }

    // 设置文章内容字数统计
    private fun updateContentCount(text: Editable?) {
        // The resource formats the count against 3000, and the span colors the text before the
        // first "/". For example, 3012 characters pick text_input_content_num_color, while 3000 or
        // fewer keep the default 45% alpha color.
        val count = text?.length ?: 0
        val totalCount = getString(R.string.input_psg_content_num, count, 3000)
        val spannableString = SpannableString(totalCount)
        spannableString.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(
                binding.edtInputPsgTitle.context,
                if (count > 3000) R.color.text_input_content_num_color else R.color.default_text_color_alpha_45
            )
        ), 0,
            totalCount.indexOf("/"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvTextNum.text = spannableString
    }

    // 设置标题字数超出的提示
    private fun updateTitleLimitTip(editable: Editable?) {
        // Empty or null text returns early and leaves the tip visibility and the line constraint
        // as they were.
        if (editable == null || editable.isEmpty()) {
            return
        }
        if (editable.toString().length > 28) {
            binding.tvInputPsgTitleLimitTip.visibility = View.VISIBLE
            // vLine is constrained under the tip while the tip is visible, and under the title
            // field otherwise, so the divider follows whichever is lowest.
            val params: ConstraintLayout.LayoutParams = binding.vLine.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = binding.tvInputPsgTitleLimitTip.id
        } else {
            binding.tvInputPsgTitleLimitTip.visibility = View.GONE
            val params: ConstraintLayout.LayoutParams = binding.vLine.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = binding.edtInputPsgTitle.id
        }
    }

    // 设置超出字数部分的文字颜色
    private fun updateContentSpan(editable: Editable?, overLimitCount: Int) {
        // Blank text leaves the spans as they are.
        if (editable.isNullOrBlank()) {
            return
        }

        val spannable = editable
        // For example, 31 characters with a limit of 28 set the span over indexes 28 to 31, so the
        // last three characters are greyed. Text at or under the limit has the shared span
        // removed.
        if (spannable.length > overLimitCount) {
            spannable.setSpan(
                textSpan,
                overLimitCount, spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.removeSpan(textSpan)
        }
    }

    /**
     * A nested (non-inner) class, so the posted runnable holds only the edit text and not the
     * fragment.
     */
    private class ShowKeyboardRunnable(
        private val text: CompoundDrawableEditText
    ) : Runnable {
        override fun run() {
            KeyboardUtil.showSoftInput(text)
        }
    }

    // region - dialog
    private fun showSelectedIpDialog() {
        // An information dialog with only a confirm button and no listener, so confirming just
        // closes it.
        TwoButtonDialog(context).run {
            createDialog()
            dialog?.window?.setDimAmount(0.6f)
            setTitleText(getString(R.string.selected_ip_dialog_title))
            setDescriptionText(getString(R.string.selected_ip_dialog_desc))
            setPositiveText(getString(R.string.selected_ip_dialog_confirm_btn_title))
            setNegativeText(null)
            show()
        }
    }

    /**
     * One specific error code switches the title, button and description, with separate
     * descriptions for IP and non-IP mode. Any other code, including the "-1" used for converter
     * failures, gets the network-error text.
     */
    private fun showGenerateError(errorCode: String?) {
        var cancelButton: String = getString(R.string.generate_video_try_now)
        var title: String = getString(R.string.generate_video_error_title)
        val desc: String = if (errorCode == "11704005") {
            cancelButton = getString(R.string.generating_failed_close_btn)
            title = getString(R.string.generating_failed_title)
            if (textInputViewModel.psg2VideoModel.config.isIpMode()) {
                getString(R.string.generate_cmt_video_error_desc_no_material)
            } else {
                getString(R.string.generate_ettm_video_error_desc_no_material)
            }
        } else {
            getString(R.string.generate_video_error_desc_network_error)
        }
        val dialog = TwoButtonDialog(context).apply {
            createDialog()
            dialog?.window?.setDimAmount(0.6f)
            setTitleText(title)
            setDescriptionText(desc)
            setPositiveText(cancelButton)
            setNegativeText(getString(R.string.copy_error_msg))
            showCloseButton()
            // Positive: for the specific code it cancels generation; otherwise it resets the task
            // and runs resetInputState again as a retry. Negative copies the task id and error
            // code.
            setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onPositiveClick(dialog: LoadingDialogApi<*>?) {
                    if (errorCode == "11704005") {
                        textInputViewModel.cancelGenerateVideo()
                    } else {
                        textInputViewModel.resetTask()
                        resetInputState()
                    }
                }

                override fun onNegativeClick(dialog: LoadingDialogApi<*>?) {
                    copyErrorInfo(errorCode)
                }

            })
        }
        // The reporting hooks are attached after createDialog and before show, while the dialog
        // and its buttons already exist.
        dialog.dialog?.let {
            ReportHelper.registerDialog(it)
        }

        dialog.dialog?.window?.decorView?.let {
            Psg2VideoReporter.reportGenerateFailDialog(it)
        }

        dialog.getPositiveView()?.let {
            Psg2VideoReporter.reportGenerateFailRetry(it)
        }

        dialog.getNegativeView()?.let {
            Psg2VideoReporter.reportGenerateFailCancel(it)
        }

        dialog.show()
        // Kept so that the GENERATING and CANCEL states can dismiss it later.
        errorDialog = dialog
    }

    private fun showExtractError(errorCode: String?) {
        // Only the single code checked here gets the URL-error text, and every other code gets the
        // network text. The text is used as the title, with one button.
        val desc = if (errorCode == "11702001") {
            getString(R.string.extract_text_url_error_desc)
        } else {
            getString(R.string.extract_text_network_error_desc)
        }

        TwoButtonDialog(context).run {
            createDialog()
            dialog?.window?.setDimAmount(0.6f)
            setTitleText(desc)
            setPositiveText(getString(R.string.got_it))
            show()
        }
    }

    private fun showMaterialAuthDialog(show: Boolean) {
        if (show) {
            // Reuses the held instance, or creates one, stores it and registers it for reporting
            // once. It is shown under a fixed tag in the child fragment manager.
            val dialog = materialAuthDialog ?: MaterialAuthDialogFragment().also {
                materialAuthDialog = it
                ReportHelper.registerDialogFragment(it)
            }
            dialog.show(childFragmentManager, "MaterialAuthDialogFragment")
        } else {
            // Clearing the field after dismissing lets a later auth error create a new dialog.
            materialAuthDialog?.apply {
                dismiss()
                materialAuthDialog = null
            }
        }
    }

    private fun showOutOfLimitDialog() {
        TwoButtonDialog(context).run {
            createDialog()
            dialog?.window?.setDimAmount(0.6f)
            setTitleText(getString(R.string.input_text_common_tips_title))
            setDescriptionText(getString(R.string.input_text_out_of_limit_desc))
            setPositiveText(getString(R.string.btn_title_back_to_verify))
            setNegativeText(getString(R.string.btn_title_continue_to_submit))
            // The positive button (back to editing) does nothing extra. The negative button
            // continues the submit with the over-limit text.
            setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onNegativeClick(dialog: LoadingDialogApi<*>?) {
                    pendingSubmit = true
                    resetInputState()
                }

                override fun onPositiveClick(dialog: LoadingDialogApi<*>?) {}
            })

            dialog?.let {
                ReportHelper.registerDialog(it)
            }

            dialog?.window?.decorView?.let {
                Psg2VideoReporter.reportWordsLimitDialog(it)
            }

            getPositiveView()?.let {
                Psg2VideoReporter.reportWordsLimitReturn(it)
            }

            getNegativeView()?.let {
                Psg2VideoReporter.reportWordsLimitContinue(it)
            }

            show()
        }
    }

    private fun showExtractingDialog() {
        // Stored so that dismissExtractingDialog can close it when extraction succeeds or fails.
        extractingDialog = LoadingDialog(context).apply {
            createDialog()
            dialog?.window?.setDimAmount(0.6f)
            setMessage(getString(R.string.extracting_text_title))
            show()
        }
    }

    private fun dismissExtractingDialog() {
        extractingDialog?.dismiss()
    }

    private fun showGeneratingCancelDialog() {
        cancelDialog = TwoButtonDialog(context).apply {
            createDialog()
            dialog?.window?.setDimAmount(0.6f)
            setTitleText(getString(R.string.generating_cancel_title))
            setPositiveText(getString(R.string.generating_continue_btn))
            setNegativeText(getString(R.string.generating_cancel_btn))
            // Continue only closes this dialog. Cancel stops any running converter, clears it,
            // cancels generation in the view model and closes the dialog.
            setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onPositiveClick(dialog: LoadingDialogApi<*>?) {
                    dismissCancelDialog()
                }

                override fun onNegativeClick(dialog: LoadingDialogApi<*>?) {
                    psgConverter?.apply {
                        cancel()
                        psgConverter = null
                    }

                    textInputViewModel.cancelGenerateVideo()
                    dismissCancelDialog()
                }
            })
        }
        cancelDialog?.show()
    }

    private fun showExtractAgainDialog() {
        TwoButtonDialog(context).run {
            createDialog()
            dialog?.window?.setDimAmount(0.6f)
            setTitleText(getString(R.string.input_text_common_tips_title))
            setDescriptionText(getString(R.string.extract_text_again_desc))
            setPositiveText(getString(R.string.confirm))
            setNegativeText(getString(R.string.cancel))
            setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onNegativeClick(dialog: LoadingDialogApi<*>?) {}

                override fun onPositiveClick(dialog: LoadingDialogApi<*>?) {
                    textInputViewModel.extractText(buildBaseUrl(binding.edtInputUrl.text?.toString() ?: ""))
                }
            })

            show()
        }
    }

    private fun updateVideoGenerationProgress(i: Int) {
        // Built on the first progress value, with a visible cancel button that opens the cancel
        // dialog. Later calls only update the progress.
        if (progressDialog == null) {
            progressDialog = LoadingProgressDialog(binding.root.context).apply {
                createDialog()
                dialog?.window?.setDimAmount(0.6f)
                setTipVisibility(View.GONE)
                getCancelButton().visibility = View.VISIBLE
                setCancelClickListener(DebounceClickListener {
                    showGeneratingCancelDialog()
                })

                dialog?.let {
                    ReportHelper.registerDialog(it)
                }

                Psg2VideoReporter.reportGenerateVideoProgress(getCancelButton(), textInputViewModel.psg2VideoModel.reportArticleType)

                setCornerRadius(30f)
                show()
            }
        }

        // The Int progress is passed as a float. taskProgress and the loader's onProgress both
        // come through here.
        progressDialog?.setProgress(i.toFloat())
    }

    private fun dismissProgressDialog() {
        // Cancelling the loader here means every path that closes the progress dialog also stops
        // media loading.
        mediaPicker.cancel()
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun dismissErrorDialog() {
        errorDialog?.dismiss()
        errorDialog = null
    }

    private fun dismissCancelDialog() {
        cancelDialog?.dismiss()
        cancelDialog = null
    }

    private fun copyErrorInfo(errorCode: String?) {
        val context = binding.root.context
        // Returns quietly if the system service is not a ClipboardManager.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The clip holds two lines, the task id and then the error code, and a null code appears
        // as "null".
        val clipData = ClipData.newPlainText(
            "label", "task_id : ${textInputViewModel.taskId}" +
                    "\nerrorCode : ${errorCode}"
        )
        clipboard.setPrimaryClip(clipData)
        ToastUtil.showToastText(context, context.getString(R.string.generating_error_copyed))
    }

    private fun hideDebugMessage() {
        binding.tvDebugMsg.visibility = View.GONE
    }

    private fun showDebugMessage(error: ErrorInfo?) {
        // The text is filled in only when the flag is set, and visibility follows the flag in both
        // cases.
        val enableVisualDebugMsg = featureConfigService.hasFlag("enable_visual_debug_msg")
        if (enableVisualDebugMsg) {
            val taskId = textInputViewModel.taskId
            binding.tvDebugMsg.text = "Fail: taskId=${taskId} error=${error}"
        }
        binding.tvDebugMsg.visibility = if (enableVisualDebugMsg) View.VISIBLE else View.GONE
    }

    private fun openEditor(item: MediaModel) {
        // Opens the edit route with the text-to-video draft type, source tags and article type,
        // passing the media model as a large parcelable. The global context is used when the
        // fragment has none.
        Router.build(
            UriBuilder.scheme("tvc").host("edit").build()
        ).withAll(Bundle().apply {
                    putInt("extra_draft_type", DraftType.TYPE_TEXT_TO_VIDEO.value)
                    putString("extra_clip_page_from", "video_cut")
                    putString("page_from", "text2video_edit_export")
                    putString("psg_2_video_type", textInputViewModel.psg2VideoModel.reportArticleType)
                }).withLargeParcelable("extra_media_model", item)
            .navigate(context ?: GlobalContext.getContext())
    }

    private fun handleGenerateState(it: Triple<TextInputViewModel.GenerateVideoState, GenerateResult?, ErrorInfo?>) {
        when (it.first) {
            TextInputViewModel.GenerateVideoState.GENERATING -> {
                // A new generation closes any error dialog left from the previous attempt.
                dismissErrorDialog()
            }
            TextInputViewModel.GenerateVideoState.SUCCESS -> {
                // When the result's title is blank, a copy carrying the view model's truncated
                // title is used instead.
                val generateResult = it.second?.let { result ->
                    if (result.articleTitle.isNullOrBlank()) {
                        result.copy(
                            articleTitle = textInputViewModel.getTruncatedTitle()
                        )
                    } else {
                        result
                    }
                }

                generateResult?.apply {
                    // The converter is kept in psgConverter so that the cancel dialog can stop it.
                    // Its result is observed with the view lifecycle.
                    psgConverter = PsgConverter(this, textInputViewModel.psg2VideoModel.reportArticleType)
                    psgConverter?.getResult()?.observe(viewLifecycleOwner) { result ->
                        when (result.status) {
                            ResultStatus.SUCCESS -> {
                                result.mediaModel?.apply {
                                    // A successful conversion hands the media model to
                                    // mediaPicker, and its onComplete opens the editor.
                                    mediaPicker.load(this)
                                }
                            }
                            ResultStatus.FAIL -> {
                                Logger.e("TextInputFragment", "PsgConverter fail: ${result.error}")
                                showDebugMessage(result.error)
                                dismissProgressDialog()
                                // Converter failures pass "-1", so the dialog shows the generic
                                // network-error text with a retry button.
                                showGenerateError("-1")
                                dismissCancelDialog()
                            }
                            else -> {}
                        }
                    }
                }
            }
            TextInputViewModel.GenerateVideoState.ERROR -> {
                // Progress and cancel dialogs close on any error, even when third is null.
                dismissProgressDialog()
                dismissCancelDialog()
                it.third?.apply {
                    showDebugMessage(this)

                    // Codes that isAuthError accepts show the debug message but no generate-error
                    // dialog.
                    if (ErrorCodes.isAuthError(what)) {
                        return@apply
                    }

                    showGenerateError(what)
                }
            }

            TextInputViewModel.GenerateVideoState.CANCEL -> {
                // Cancellation closes every generation dialog, and dismissProgressDialog also
                // cancels the loader.
                dismissProgressDialog()
                dismissErrorDialog()
                dismissCancelDialog()
            }
            else -> {}
        }
    }

    private fun handleExtractState(it: Triple<TextInputViewModel.ExtractTextState, ArticleInfo?, ErrorInfo?>) {
        when (it.first) {
            TextInputViewModel.ExtractTextState.EXTRACTING -> {
                // The start mark is paired with reportExtractResult in SUCCESS or ERROR.
                Psg2VideoReporter.markExtractStart()
                showExtractingDialog()
            }
            TextInputViewModel.ExtractTextState.SUCCESS -> {
                Psg2VideoReporter.reportExtractResult(Psg2VideoReporter.Status.SUCCESS)
                dismissExtractingDialog()
                // Setting the text runs the fields' doAfterTextChanged watchers, so the view
                // model, the spans, the counter and the title tip all update. A null article
                // leaves both fields empty.
                binding.edtInputPsgTitle.setText(it.second?.title ?: "")
                binding.edtInputPsgContent.setText(it.second?.let { article ->
                    ExtractTextHelper.buildContent(article)
                } ?: "")
            }
            TextInputViewModel.ExtractTextState.ERROR -> {
                Psg2VideoReporter.reportExtractResult(Psg2VideoReporter.Status.FAIL)
                dismissExtractingDialog()
                // With no error info, the extracting dialog closes but no error dialog is shown.
                it.third?.apply {
                    showExtractError(what)
                }
            }
            else -> {}
        }
    }

    /**
     * Shared by the generate button, the out-of-limit continue button, error retry and auth
     * success. It resets the loader before asking the view model to generate again.
     */
    private fun resetInputState() {
        mediaPicker.reset()
        textInputViewModel.generateVideo()
    }

}
