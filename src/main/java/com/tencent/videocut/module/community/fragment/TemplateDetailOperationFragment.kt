/*
 * Drives the action bar on a template detail page: apply, favorite and share or more. Each
 * successful template emission from the detail view model refreshes the icons and rebinds the
 * click handlers. All view models are scoped to the host activity, so their state is shared with
 * anything else there that uses the same types. Apply either opens a media picker, goes straight
 * to editing, or starts a download shown in a progress dialog. Actions that need the login page
 * resume in onActivityResult, matched by the request codes in the companion object.
 */
package com.tencent.videocut.module.community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import com.tencent.libui.dialog.TwoButtonDialog
import app.ui.dialog.BaseDialog
import app.ui.dialog.LoadingDialog2
import app.ui.ToastUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import app.login.listener.AccountListener
import com.tencent.videocut.base.login.LoginType
import app.page.PageSource
import app.policy.PolicyManager
import app.device.service.AuthService
import app.device.service.LoginManager
import app.util.ClickThrottleListener
import app.util.DisplayUtils
import com.tencent.videocut.entity.template.SlotDetail
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import share.model.ShareLinkModel
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.lib.share.model.ShareType
import share.callback.ShareListener
import share.callback.ShareService
import app.livedata.Resource as Resource2
import com.tencent.videocut.module.community.R
import app.template.databinding.ActionBinding as FragmentTemplateDetailOperationBinding
import com.tencent.videocut.module.community.dialog.TemplateReportDialog
import com.tencent.videocut.module.community.dialog.TemplateShareDialog
import app.template.ui.TemplateCardDispatcherRegistry
import app.community.sharemap.ReportItem
import app.share.switchmap.getReplaceableImageVideoSlotList
import com.tencent.videocut.module.community.ext.getShareBody2
import app.share.switchmap.getUnSupportAbility
import app.share.switchmap.hasReplaceableImageVideoSlot
import app.share.switchmap.isSupport
import com.tencent.videocut.module.community.model.ShareOperationType
import app.analytics.TemplateReporter
import com.tencent.videocut.module.community.viewmodel.TemplateApplyViewModel
import com.tencent.videocut.module.community.viewmodel.TemplateCollectViewModel
import com.tencent.videocut.module.community.viewmodel.TemplateDeleteViewModel
import com.tencent.videocut.module.community.viewmodel.TemplateDetailViewModel
import com.tencent.videocut.module.community.viewmodel.TemplateDownloadViewModel
import com.tencent.videocut.module.community.viewmodel.TemplateReportViewModel
import com.tencent.videocut.picker.PickersFromScence
import app.res4.PickersConfig
import app.report7.ReportListener
import com.tencent.videocut.utils.observeOnce
import kotlin.Pair

/**
 * Also supplies the page id and parameters used for page reporting through PageSource.
 */
class TemplateDetailOperationFragment : BaseFragment(R.layout.fragment_template_detail_operation), PageSource {

    /**
     * Activity-scoped, so the template loaded by another part of the same activity is what this
     * fragment reads through getCurrentCard.
     */
    private val detailViewModel: TemplateDetailViewModel by activityViewModels()
    private val collectViewModel: TemplateCollectViewModel by activityViewModels()
    private val reportViewModel: TemplateReportViewModel by activityViewModels()
    private val downloadViewModel: TemplateDownloadViewModel by activityViewModels()
    private val deleteViewModel: TemplateDeleteViewModel by activityViewModels()
    private val applyViewModel: TemplateApplyViewModel by activityViewModels()

    /**
     * Looked up on first use, which is in observeViewModels, after the view exists.
     */
    private val shareService by lazy { Router.getService(ShareService::class.java) }
    private val loginService by lazy { Router.getService(LoginManager::class.java) }

    /**
     * Built on first access, which happens in showShareDialog. bindShareDialog therefore runs
     * once, with whatever template id is current at that moment.
     */
    private val shareDialog by lazy {
        TemplateShareDialog(requireContext()).apply {
            bindShareDialog(this)
            setShareListener(object : TemplateShareDialog.ShareListener {
                override fun onShareOperation(operationType: ShareOperationType) {
                    val templateCard = getCurrentCard()
                    if (templateCard == null) {
                        ToastUtils.showCenterToast(requireContext(), getString(R.string.template_share_fail))
                        return
                    }
                    // A non-null share type pair means an external share. Null means an in-app
                    // operation such as report or delete.
                    operationType.toShareType()?.let {
                        shareTemplate(it, templateCard)
                    } ?: run {
                        dispatchShareOperation(operationType, templateCard)
                    }
                }
            })
        }
    }

    private val reportDialog by lazy {
        TemplateReportDialog(requireContext()).apply {
            setReportListener(object : TemplateReportDialog.ReportListener {
                override fun onReportSelected(reportItem: ReportItem) {
                    handleReportItem(reportItem)
                }
            })
        }
    }

    /**
     * Uses binding.root.context, so it must not be touched before onViewCreated assigns binding.
     * With cancelable set to false, the cancel button, which also stops the download, is the way
     * out that this code provides.
     */
    private val loadingProgressDialog: LoadingDialog2 by lazy {
        LoadingDialog2(binding.root.context).apply {
            createDialog()
            setCancelClickListener { view ->
                stopDownload()
                dismiss()
                ClickTracker.getInstance().onViewClicked(view)
            }
            setCancelable(false)
            setDescription(getString(R.string.template_deal_title))
            setDescriptionColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.template_download_dialog_text_color,
                    null
                )
            )
        }
    }

    /**
     * Mirrors the favorite state last drawn by updateCardUi, the only place it is assigned.
     * onCollectClick uses it to choose between collect and uncollect.
     */
    private var collected: Boolean = false
    /**
     * Remembers the type of the last share started, so onActivityResult can forward results under
     * it. It stays WX until a share runs.
     */
    private var shareType: ShareType = ShareType.WX
    private lateinit var binding: FragmentTemplateDetailOperationBinding

    /**
     * A successful share shows nothing. Cancel and failure each show a toast.
     */
    private val shareListener by lazy {
        object : ShareListener {
            override fun onShareSuccess(type: ShareType, subType: ShareSubType) = Unit

            override fun onShareCancel(type: ShareType, subType: ShareSubType) {
                ToastUtils.showCenterToast(
                    requireContext(),
                    getString(R.string.template_share_cancel)
                )
            }

            override fun onShareFail(type: ShareType, subType: ShareSubType, code: Int?, message: String?) {
                // -205: the WeChat app is not installed
                if (code == -205 && type == ShareType.WX) {
                    ToastUtils.showCenterToast(requireContext(), getString(R.string.wx_not_install))
                } else {
                    ToastUtils.showCenterToast(
                        requireContext(),
                        getString(R.string.template_share_fail)
                    )
                }
            }
        }
    }

    /**
     * When a login starts, the favorite icon and handlers are redrawn from the current card.
     */
    private val loginListener = object : AccountListener {
        override fun onLoginStarted(type: LoginType) {
            getCurrentCard()?.let {
                updateCardUi(it)
            }
        }
    }

    /**
     * Binding must be assigned first, because both the observers and the exposure reporting read
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTemplateDetailOperationBinding.bind(view)
        observeViewModels()
        setupReporting()
    }

    /**
     * Removes the two listeners that observeViewModels adds, so each view lifecycle registers and
     * releases them once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        shareService.removeListener(shareListener)
        loginService.removeLoginCallback(loginListener)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // For collect and report, the action is retried only if isRefreshing() is true after
        // returning from the login page. The picker result finishes the activity on RESULT_OK and
        // returns early without reaching the share service. Every other code, including collect
        // and report, is passed to shareService.
        when (requestCode) {
            REQUEST_CODE_COLLECT -> {
                if (Router.getService(AuthService::class.java).isRefreshing()) onCollectClick()
            }
            REQUEST_CODE_REPORT -> {
                if (Router.getService(AuthService::class.java).isRefreshing()) {
                    getCurrentCard()?.also {
                        dispatchShareOperation(ShareOperationType.REPORT, it)
                    }
                }
            }
            REQUEST_CODE_VIDEO_CUT -> {
                if (Activity.RESULT_OK == resultCode) {
                    activity?.finish()
                }
                return
            }
        }
        shareService.onActivityResult(shareType, requestCode, resultCode, data)
    }

    /**
     * Fixed page id used by the reporting layer.
     */
    override fun getPageId(): String = "10100002"

    /**
     * Each value falls back to an empty string while no card is loaded.
     */
    override fun getPageParams(): Map<String, String> {
        return mapOf(
            "mode_cate_id" to getCategoryId(),
            "mode_id" to getTemplateId(),
            "page_from" to detailViewModel.videoUrl
        )
    }

    private fun observeViewModels() {
        // Emissions with any other status are ignored, so the last drawn state stays on screen.
        detailViewModel.templateInfo.observe(viewLifecycleOwner) {
            // 0 is the success status
            if (it.status == 0) {
                updateCardUi(it.data)
            }
        }
        // Shows a toast and dispatches a copy of the card with isCollected set to 1 or 0, so other
        // registered card views can update. The local collected flag is not changed here.
        collectViewModel.getCollectResult().observe(viewLifecycleOwner) { isCollected ->
            val card = getCurrentCard() ?: return@observe
            if (isCollected) {
                ToastUtils.showCenterToast(
                    requireContext(),
                    getString(R.string.template_detail_collect)
                )
                TemplateCardDispatcherRegistry.dispatchUpdate(card.copy(isCollected = 1))
            } else {
                ToastUtils.showCenterToast(
                    requireContext(),
                    getString(R.string.template_detail_uncollect)
                )
                TemplateCardDispatcherRegistry.dispatchUpdate(card.copy(isCollected = 0))
            }
        }
        // Removed again in onDestroyView.
        shareService.addListener(shareListener)
        loginService.addLoginCallback(loginListener)
    }

    /**
     * Each ReportListener reads the template id when the report is built rather than now, so it
     * sees a card that loads after this call.
     */
    private fun setupReporting() {
        TemplateReporter.reportElementExpose(
            binding.imageForward,
            MODE_SHARE,
            "1003001",
            true,
            object : ReportListener {
                override fun getParam(): Map<String, Any> =
                    mutableMapOf("mode_id" to getTemplateId())
            }
        )
        TemplateReporter.reportElementExpose(
            binding.imageFavorites,
            MODE_COLLECT,
            "1009001",
            false,
            object : ReportListener {
                override fun getParam(): Map<String, Any> =
                    mutableMapOf("mode_id" to getTemplateId())
            }
        )
        TemplateReporter.reportUseExpose(binding.apply, object : ReportListener {
            override fun getParam(): Map<String, Any> =
                mutableMapOf(
                    "mode_id" to getTemplateId(), "mode_cate_id" to getCategoryId()
                )

        })
    }

    /**
     * Old observers are removed first, so repeated apply taps do not stack them. Status -1 stops
     * the download and shows an error. Status 1 opens the editor with the current card. Any other
     * status is ignored.
     */
    private fun observeDownloadState() {
        removeObservers()
        applyViewModel.getStatusLiveData().observe(viewLifecycleOwner) {
            when {
                it == -1 -> {
                    ToastUtils.showToastRes(requireContext(), R.string.template_download_error)
                    stopDownload()
                    dismissDialog()
                }
                it == 1 -> {
                    applyViewModel.gotoTemplateEdit(requireActivity(), getCurrentCard())
                    dismissDialog()
                }
            }
        }
        // Progress is shown only when the card has no replaceable image or video slot, or when the
        // dialog is already showing.
        applyViewModel.getProgressLiveData().observe(viewLifecycleOwner) {
            getCurrentCard()?.let { card ->
                if (!card.hasReplaceableImageVideoSlot() || loadingProgressDialog.isShowing()) {
                    loadingProgressDialog.setProgress(it)
                }
            }
        }
    }

    /**
     * Detaches every observer this view owner has on the apply status and progress LiveData.
     */
    private fun removeObservers() {
        applyViewModel.getStatusLiveData().removeObservers(viewLifecycleOwner)
        applyViewModel.getProgressLiveData().removeObservers(viewLifecycleOwner)
    }

    /**
     * The isShowing check keeps show from being called on a dialog already on screen.
     */
    private fun showLoadingDialog() {
        if (loadingProgressDialog.isShowing().not()) {
            loadingProgressDialog.show()
        }
    }

    private fun dismissDialog() {
        if (loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss()
        }
    }

    /**
     * Does nothing before a card is loaded. The audit-pass flag is passed to the dialog as it
     * opens.
     */
    private fun showShareDialog() {
        val card = getCurrentCard() ?: return
        if (shareDialog.isShowing.not()) {
            shareDialog.showShare(card.isAuditStatePass())
        }
    }

    /**
     * When isRefreshing() is true, the choice to collect or uncollect follows the collected flag.
     * Otherwise the login page opens with source "1", and onActivityResult calls back here. If the
     * fragment is detached, context is null and a null application context is passed.
     */
    private fun onCollectClick() {
        getCurrentCard()?.also { templateCard ->
            if (Router.getService(AuthService::class.java).isRefreshing()) {
                val context = context
                if (collected) {
                    collectViewModel.uncollect(templateCard.templateId, context?.applicationContext)
                } else {
                    collectViewModel.collect(templateCard.templateId, context?.applicationContext)
                }
            } else {
                Router.build(UriBuilder.scheme("tvc").host("login").query("login_source", "1").buildStr()).navigate(requireActivity(), REQUEST_CODE_COLLECT)
            }
        }
    }

    /**
     * Called on every apply tap that passes the support check, before the branch in
     * bindClickListeners is chosen.
     */
    private fun getDownloadInfo(templateCard: TemplateCardEntity): LiveData<TemplateDownloadInfo> {
        return downloadViewModel.download(templateCard)
    }

    /**
     * The observers are detached between the two cancels, so a late status or progress value
     * cannot reopen the editor or touch the dialog.
     */
    private fun stopDownload() {
        downloadViewModel.cancelDownload()
        removeObservers()
        applyViewModel.cancel()
    }

    /**
     * shareType is set before sharing so onActivityResult forwards with the right type. A null
     * share body shows the failure toast instead. The share dialog is dismissed in both cases.
     */
    private fun shareTemplate(typePair: Pair<ShareType, ShareSubType>, templateCard: TemplateCardEntity) {
        shareType = typePair.first
        templateCard.getShareBody2(typePair.second)?.also { body ->
            shareService.shareLink(
                requireActivity(),
                ShareLinkModel(
                    typePair.first,
                    typePair.second,
                    body.url,
                    body.title,
                    body.desc,
                    body.imageUrl,
                )
            )
        } ?: run {
            ToastUtils.showCenterToast(requireContext(), getString(R.string.template_share_fail))
        }
        shareDialog.dismiss()
    }

    /**
     * Report needs isRefreshing() to be true. Otherwise the login page opens with source "3", and
     * onActivityResult comes back here. Delete asks for confirmation first. Other operation types
     * do nothing, but the share dialog is still dismissed.
     */
    private fun dispatchShareOperation(operationType: ShareOperationType, templateCard: TemplateCardEntity) {
        when (operationType) {
            ShareOperationType.REPORT -> {
                if (Router.getService(AuthService::class.java).isRefreshing()) {
                    if (reportDialog.isShowing.not()) reportDialog.show()
                } else {
                    Router.build(UriBuilder.scheme("tvc").host("login").query("login_source", "3").buildStr()).navigate(requireActivity(), REQUEST_CODE_REPORT)
                }
            }
            ShareOperationType.DELETE -> showDeleteDialog(templateCard)
            else -> Unit
        }
        shareDialog.dismiss()
    }

    /**
     * Item id 100 opens a web page instead of sending a report. Any other id is submitted once,
     * and the single result chooses the toast: success, already reported, or failure. The report
     * dialog is cancelled even when no card is loaded.
     */
    private fun handleReportItem(reportItem: ReportItem) {
        val templateCardEntity = getCurrentCard()
        if (templateCardEntity != null) {
            if (reportItem.id == 100) {
                // 侵权指引
                Router.build(UriBuilder.scheme("tvc")
                    .host("webview")
                    .build())
                    .withString("jump_url", "https://guide.example/tort/index.html")
                    .withString("web_page_title", getString(R.string.tort_guide_web_title))
                    .navigate(requireContext())
            } else {
                reportViewModel.reportTemplate(templateCardEntity, reportItem).observeOnce(viewLifecycleOwner) {
                    when {
                        it.isSuccess -> ToastUtils.showCenterToast(requireContext(), getString(R.string.template_report_success))
                        it.isAlreadyReported -> ToastUtils.showCenterToast(requireContext(), getString(R.string.template_report_over_limit))
                        else -> ToastUtils.showCenterToast(requireContext(), getString(R.string.template_report_fail))
                    }
                }
            }
        }
        reportDialog.cancel()
    }


    /**
     * The card is stored as dialog data, and the positive button reads its template id back from
     * that data. The negative button only closes the dialog.
     */
    private fun showDeleteDialog(templateCard: TemplateCardEntity) {
        val twoButtonDialog = TwoButtonDialog(context).apply {
            setData(templateCard)
            createDialog()
            setDescriptionVisible(false)
            setTitleResId(R.string.template_whether_delete)
            setNegativeTextResId(R.string.cancel)
            setPositiveTextResId(R.string.template_share_delete)
            setListener(object : TwoButtonDialog.ButtonClickListener {
                override fun onPositiveClick(dialog: BaseDialog<*>?) {
                    deleteViewModel.deleteTemplate((data as? TemplateCardEntity)?.templateId
                        ?: "")
                }

                override fun onNegativeClick(dialog: BaseDialog<*>?) = Unit
            })
        }
        twoButtonDialog.applyRedStyle()
        twoButtonDialog.show()
    }

    /**
     * Runs on every successful template update. setOnClickListener replaces the previous handlers,
     * so only the latest card's handlers are active. Each handler is throttled and stops early
     * when PolicyManager.showPolicy returns true.
     */
    private fun bindClickListeners(templateCard: TemplateCardEntity) {
        binding.apply {
            apply.setOnClickListener(
                ClickThrottleListener {
                    if (PolicyManager.showPolicy(activity as Activity)) return@ClickThrottleListener
                    // An unsupported template shows a toast and logs the abilities it lacks, and
                    // nothing is downloaded.
                    if (templateCard.isSupport().not()) {
                        ToastUtils.showCenterToast(requireContext(), getString(R.string.template_not_support))
                        Logger.e(TAG, "模版Id: ${templateCard.templateId}, " + getString(R.string.template_not_support_detail, templateCard.getUnSupportAbility()))
                        return@ClickThrottleListener
                    }

                    val liveData = getDownloadInfo(templateCard = templateCard)
                    // The branch uses the card current at tap time. Replaceable slots go to the
                    // picker first, then an already-ready apply state goes straight to the editor.
                    // Otherwise progress is attached, observed and shown in the dialog.
                    getCurrentCard()?.also {
                        when {
                            it.hasReplaceableImageVideoSlot() ->
                                openPicker(it)
                            applyViewModel.isReady() ->
                                applyViewModel.gotoTemplateEdit(requireActivity(), it)
                            else -> {
                                applyViewModel.attachProgress(liveData)
                                observeDownloadState()
                                showLoadingDialog()
                            }
                        }
                    }
                }
            )

            // The click is reported after onCollectClick, but collected is not changed there, so
            // the report sees the state from before the tap.
            imageFavorites.setOnClickListener(
                ClickThrottleListener {
                    if (PolicyManager.showPolicy(activity as Activity)) return@ClickThrottleListener
                    onCollectClick()
                    reportShareExposure(it)
                }
            )

            imageForward.setOnClickListener(
                ClickThrottleListener {
                    if (PolicyManager.showPolicy(activity as Activity)) return@ClickThrottleListener
                    showShareDialog()
                }
            )
        }
    }

    /**
     * A null card changes nothing. The favorite icon is filled only when isRefreshing() is true
     * and the card reports it as collected. Both the favorite button's enabled state and alpha,
     * and the forward icon, depend on whether the card passed audit.
     */
    private fun updateCardUi(templateCard: TemplateCardEntity?) {
        if (templateCard != null) {
            if (Router.getService(AuthService::class.java).isRefreshing()) {
                if (templateCard.hasCollected()) {
                    collected = true
                    binding.imageFavorites.setImageResource(R.drawable.icon_details_favorites_pre)
                } else {
                    collected = false
                    binding.imageFavorites.setImageResource(R.drawable.icon_details_favorites)
                }
            } else {
                binding.imageFavorites.setImageResource(R.drawable.icon_details_favorites)
                collected = false
            }
            if (templateCard.isAuditStatePass()) {
                binding.imageFavorites.isEnabled = true
                binding.imageFavorites.alpha =
                    DisplayUtils.getAlpha(resources, R.dimen.template_detail_default_enable_alpha)
            } else {
                binding.imageFavorites.isEnabled = false
                binding.imageFavorites.alpha =
                    DisplayUtils.getAlpha(resources, R.dimen.template_detail_default_unable_alpha)
            }
            binding.imageForward.setImageResource(
                if (templateCard.isAuditStatePass()) R.drawable.icon_details_forward else R.drawable.icon_details_more
            )
            bindClickListeners(templateCard)
        }
    }

    /**
     * isSelected is forced to false when isRefreshing() is false. The negated value is passed, so
     * a collected card reports false, and an uncollected card or one not refreshing reports true.
     */
    private fun reportShareExposure(view: View?) {
        if (view != null) {
            val isSelected =
                if ((Router.getService(AuthService::class.java)).isRefreshing()) collected else false
            TemplateReporter.reportCollectClick(view, getTemplateId(), isSelected.not())
        }
    }

    /**
     * Returns the data of the latest templateInfo value whatever its status, or null when there is
     * no value yet.
     */
    private fun getCurrentCard(): TemplateCardEntity? {
        return (detailViewModel.templateInfo.value as? Resource2<TemplateCardEntity>)?.data
    }

    /**
     * Falls back to an empty string before any card loads. getCategoryId below does the same.
     */
    private fun getTemplateId() = getCurrentCard()?.templateId ?: ""

    private fun getCategoryId() = getCurrentCard()?.categoryId ?: ""

    /**
     * The duration limit comes from the first replaceable slot, or 0 when the list is empty.
     * Minimum and maximum counts both equal the slot count, so three slots require exactly three
     * picks. The result comes back under REQUEST_CODE_VIDEO_CUT.
     */
    private fun openPicker(templateCard: TemplateCardEntity) {
        val slotList: List<SlotDetail> = templateCard.getReplaceableImageVideoSlotList()
        val maxDuration = slotList.firstOrNull()?.durationUs ?: 0
        Router.build(
            UriBuilder.scheme("tvc").host("picker").build()
        )
            .withSerializable("pickers_from_scene", PickersFromScence.TEMPLATE_APPLY)
            .withParcelable("template_card_entity", templateCard)
            .withParcelable(
                "pickers_config", PickersConfig(
                    maxDuration = maxDuration.toLong(),
                    minTotalNum = slotList.size,
                    maxTotalNum = slotList.size,
                    selectNumLimit = 1
                )
            )
            .navigate(requireActivity(), REQUEST_CODE_VIDEO_CUT)
    }

    /**
     * Called once, when the lazy share dialog is built.
     */
    private fun bindShareDialog(shareDialog: TemplateShareDialog) {
        TemplateReporter.reportShareDialogExpose(shareDialog, object : ReportListener {
            override fun getParam(): Map<String, Any> {
                return mutableMapOf("mode_id" to getTemplateId())
            }

        })
        shareDialog.setTemplateId(getTemplateId())
    }

    /**
     * The request codes let onActivityResult tell the login and picker results apart.
     */
    companion object {
        private const val TAG = "TemplateDetailActivity"
        private const val REQUEST_CODE_COLLECT = 10002
        private const val REQUEST_CODE_REPORT = 10003
        private const val REQUEST_CODE_VIDEO_CUT = 10004
    }

}

/**
 * Element ids passed with the share and favorite exposure reports in setupReporting.
 */
private const val MODE_SHARE: String = "mode_share"
private const val MODE_COLLECT: String = "mode_collect"
