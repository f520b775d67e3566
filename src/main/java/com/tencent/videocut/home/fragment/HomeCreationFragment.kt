/*
 * Hosts the home creation page: a child draft list, an optional banner, a one-shot entrance
 * animation and buttons that route to the picker or to the edit page with an audio-record or
 * text-read panel. initView adds the draft list, wires the buttons and starts watching the
 * activity-scoped DraftViewModel's temporary draft; a template-type draft prompts the user, and
 * any other type is saved directly. Accepting the prompt passes a policy check and a storage
 * permission check before DraftOpenManager opens the draft. The open reports its progress as
 * LiveData, which drives a loading dialog. showLoading and dismissLoading are paired: the first
 * keeps the screen on and stores the progress source, and the second removes its observers and
 * clears that flag.
 */
package com.tencent.videocut.home.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.vcut.R
import com.tencent.videocut.base.draft.adapter.DraftListAdapter
import com.tencent.videocut.base.draft.fragment.DraftListFragment
import com.tencent.videocut.base.draft.fragment.DraftViewModel
import com.tencent.videocut.base.edit.draft.DraftOpenManager
import com.tencent.videocut.base.edit.draft.DraftOpenProgress
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.picker.PickersFromScence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.libpag.PAGView
import app.config.BannerObserver
import app.config2.AppConfigStore
import app.config2.AppContextHolder
import draft.model.DraftDataWrapper
import draft.permission.StoragePermissionHelper
import draft.report.DraftReporter
import app.draft.media.DraftOpenListener
import app.draft.media.MediaProvider
import app.page.PageSource
import app.policy.PolicyCallback
import app.policy.PolicyManager
import app.policy.PolicyService
import app.device.service.AuthService
import app.device.service.ConfigService
import shared.lib.app.databinding.FragmentCreationBinding
import app.draft.db.DraftContent
import app.draft.db.DraftHistory
import app.report.click.ReportClickHelper
import app.util.ClickThrottleListener
import app.util.DensityUtils
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.dialog.BaseDialog
import app.ui.dialog.LoadingDialog2
import app.ui.ToastUtils

class HomeCreationFragment : BaseFragment(R.layout.fragment_creation), PageSource {

    private lateinit var binding: FragmentCreationBinding
    /**
     * Scoped to the activity, so delete mode and the temp draft are shared with other fragments of
     * the same activity.
     */
    val draftViewModel: DraftViewModel by activityViewModels()
    /**
     * Set only while a draft open is showing progress, so cancelProgressObserver knows which
     * source to detach; null otherwise.
     */
    private var progressLiveData: LiveData<DraftOpenProgress>? = null
    /**
     * Created on first use and needs an attached fragment because of requireContext.
     */
    private val loadingDialog by lazy {
        LoadingDialog2(requireContext()).apply {
            createDialog()
            setDescription(getString(R.string.waiting_dialog_title))
            // Cancelling the loading dialog aborts the pending draft open.
            setCancelClickListener { view: View ->
                DraftOpenManager.release()
                dismissLoading()
                ClickTracker.instance.track(view)
            }
        }
    }

    // Opens the media picker from the home creation entry.
    private val clickListener = ClickThrottleListener {
        Router.build(UriBuilder.scheme("tvc").host("picker").build())
            .withSerializable("pickers_from_scene", PickersFromScence.DEFAULT_FROM_HOME)
            .withString("page_from", "create_edit_export")
            .navigate(getSafeContext())
        // Leaving the page exits the draft list's delete mode so it is not still active on return.
        resetDraftFlag()
    }

    override fun getPageId(): String = "10200001"

    /**
     * All three callbacks are empty, so choosing an option in this dialog triggers nothing further
     * in this fragment.
     */
    private fun requestStoragePermission() {
        StoragePermissionHelper.showPermissionDialog(
            this,
            object : StoragePermissionHelper.PermissionCallback {
                override fun onRequestStorage() {
                }

                override fun onOpenSettings() {
                }

                override fun onCancel() {
                }
            },
        )
    }

    /**
     * Runs each time the banner reports it is visible: the banner gets full width and wrap height
     * inside the app bar, and the draft list is pushed 2dp below it.
     */
    private fun adjustBannerLayout() {
        binding.bannerContainer.layoutParams = AppBarLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        (binding.draftFragment.layoutParams as? CoordinatorLayout.LayoutParams)?.let {
            it.topMargin = DensityUtils.dpToPx(2f)
            binding.draftFragment.layoutParams = it
        }
    }

    private fun checkTempDraft() {
        // Each call registers a new observer tied to the view lifecycle; it is called from
        // initView, after a granted permission result and after policy agreement.
        draftViewModel.getTempDraft().observe(
            viewLifecycleOwner,
            Observer { value ->
                value?.let {
                    // Only template drafts ask the user first; every other type is persisted
                    // straight away with no dialog.
                    if (it.value.type == DraftType.TYPE_TEMPLATE) {
                        showTemplateDraftDialog(it)
                    } else {
                        lifecycleScope.launch(Dispatchers.IO) {
                            saveTempDraft(it)
                        }
                    }
                }
            },
        )
    }

    /**
     * The isShowing guard makes extra calls no-ops, so cancel, completion and failure can all call
     * this.
     */
    private fun dismissLoading() {
        if (loadingDialog.isShowing) {
            cancelProgressObserver()
            loadingDialog.dismiss()
            binding.root.keepScreenOn = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            TO_EXPORT_REQUEST_CODE -> {
                val exportPath = data?.getStringExtra("extra_export_path")
                ToastUtils.showWeakToast(getSafeContext(), getString(R.string.creation_export_tips) + exportPath)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is read; an empty array yields null and takes the denied branch.
        val firstResult = grantResults.firstOrNull()
        if (firstResult == PackageManager.PERMISSION_GRANTED) {
            checkTempDraft()
        } else {
            // When no rationale will be shown, the denial is recorded in ConfigService under
            // storage_permission.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                Router.getService(ConfigService::class.java).setBoolean("storage_permission", "picker_storage_permission_reject", true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays the entrance animation on every resume; the PAG listener hides the view again
        // when it ends or is cancelled.
        binding.creationIcon.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCreationBinding.bind(view)
        initView()
        // Only a true value from onBannerShow changes the layout; false leaves it as it is.
        Router.getService(BannerObserver::class.java).observeBannerData(
            viewLifecycleOwner,
            childFragmentManager,
            R.id.bannerContainer,
            type = 2,
            onBannerShow = Observer<Boolean> { value ->
                if (value) {
                    adjustBannerLayout()
                }
            },
        )
        initActionViews()
    }

    /**
     * Falls back to the application context when the fragment is detached, so navigation and
     * toasts still have a context.
     */
    private fun getSafeContext(): Context = activity ?: AppContextHolder.getAppContext()

    /**
     * Opens the edit page with a default media model and the audio-record panel, then clears
     * delete mode.
     */
    private fun navigateToAudioRecord() {
        Router.build(UriBuilder.scheme("tvc").host("edit").build())
            .withSerializable(
                "extra_media_model",
                Router.getService(MediaProvider::class.java).createDefaultMediaModel(),
            )
            .withString("panel_id", "tvc_music_audio_record")
            .navigate(getSafeContext())
        resetDraftFlag()
    }

    /**
     * Same route as navigateToAudioRecord, differing only in the text-read panel id.
     */
    private fun navigateToTextRead() {
        Router.build(UriBuilder.scheme("tvc").host("edit").build())
            .withSerializable(
                "extra_media_model",
                Router.getService(MediaProvider::class.java).createDefaultMediaModel(),
            )
            .withString("panel_id", "tvc_music_audio_text_read")
            .navigate(getSafeContext())
        resetDraftFlag()
    }

    private fun initView() {
        // Adds the draft list under the tag DraftListFragment with the scene argument video_edit.
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            val bundle = Bundle().apply {
                putString("draft_scene", "video_edit")
            }
            add(R.id.draft_fragment, DraftListFragment::class.java, bundle, "DraftListFragment")
        }.commit()

        binding.actionPicker.setOnClickListener(clickListener)
        binding.creationIcon.apply {
            visibility = View.VISIBLE
            setAssetsPath("ui_res/creation_entrance.pag")
            // The entrance animation hides itself once it has played.
            addListener(
                object : PAGView.PAGViewListener {
                    override fun onAnimationStart(view: PAGView) {
                    }

                    override fun onAnimationEnd(view: PAGView) {
                        visibility = View.GONE
                    }

                    override fun onAnimationCancel(view: PAGView) {
                        visibility = View.GONE
                    }

                    override fun onAnimationRepeat(view: PAGView) {
                    }
                },
            )
            setOnClickListener(clickListener)
            setScaleMode(1)
            // Together with onAnimationEnd hiding the view, the animation plays once per resume
            // and then disappears.
            setRepeatCount(1)
        }

        binding.actionTeleprompter.setOnClickListener(
            ClickThrottleListener {
                navigateToAudioRecord()
            },
        )

        binding.actionTts.setOnClickListener(
            ClickThrottleListener {
                navigateToTextRead()
            },
        )

        checkTempDraft()
    }

    /**
     * Returns the result of PolicyManager.showPolicyOnEnter, and a true value makes the caller
     * stop. On agreement the SDK is started and the temp draft is checked again. The cast needs an
     * attached Activity.
     */
    private fun checkStoragePermission(): Boolean {
        return PolicyManager.showPolicyOnEnter(
            context as Activity,
            object : PolicyCallback {
                override fun onAgree() {
                    Router.getService(PolicyService::class.java).startSdk((context as Activity).application)
                    checkTempDraft()
                }

                override fun onDismiss() {
                }
            },
        )
    }

    private fun initActionViews() {
        ReportClickHelper.reportVideoCut(binding.actionPicker)
        ReportClickHelper.reportRecordPrompt(binding.actionTeleprompter)
        ReportClickHelper.reportTextRead(binding.actionTts)

        // The fragment is looked up by a tag from a string resource; if nothing is found, no
        // report listener is attached.
        val tag = context?.getString(R.string.draft_list_fragment_tag).orEmpty()
        (childFragmentManager.findFragmentByTag(tag) as? DraftListFragment)?.setItemReportListener(
            object : DraftListAdapter.BindListener {
                override fun onItemBound(
                    holder: DraftListAdapter.DraftItemViewHolder,
                    pos: Int,
                    item: DraftDataWrapper,
                ) {
                    // Reports the bound position and the draft's metadata id for the item view.
                    DraftReporter.reportDraftItemClick(holder.itemView, pos, item.metadata.id)
                }
            },
        )
    }

    private fun cancelProgressObserver() {
        // Detaches only observers owned by this view lifecycle, then forgets the source so a later
        // open starts clean.
        progressLiveData?.removeObservers(viewLifecycleOwner)
        progressLiveData = null
    }

    private fun resetDraftFlag() {
        if (draftViewModel.isDeleteModeVisible()) {
            draftViewModel.setDeleteMode(false)
        }
    }

    private fun showTemplateDraftDialog(draftHistory: DraftHistory) {
        val dialog = TwoButtonDialog(getSafeContext())
        dialog.createDialog()
        dialog.setListener(
            object : TwoButtonDialog.ButtonClickListener {
                override fun onPositiveClick(baseDialog: BaseDialog<*>?) {
                    // A true result from the policy check ends the click here and leaves the
                    // dialog open.
                    if (checkStoragePermission()) {
                        return
                    }
                    // With permission, the dialog closes, the draft opens and the temp draft is
                    // saved. Without it, only the permission dialog appears and this dialog stays
                    // up.
                    if (StoragePermissionHelper.hasStoragePermission(requireContext())) {
                        dialog.dismiss()
                        openDraft(draftHistory.value)
                        saveTempDraft(draftHistory)
                    } else {
                        requestStoragePermission()
                    }
                }

                override fun onNegativeClick(baseDialog: BaseDialog<*>?) {
                    dialog.dismiss()
                    // Declining still keeps the draft, but it is not opened.
                    saveTempDraft(draftHistory)
                }
            },
        )
        dialog.setCancelable(false)
        dialog.setTitleResId(R.string.template_draft_title)
        dialog.setPositiveTextResId(R.string.template_draft_prompt_confirm)
        dialog.setNegativeTextResId(R.string.template_draft_prompt_cancel)
        dialog.show()
    }

    /**
     * Saves under the current user name from AuthService on the IO dispatcher. The non-template
     * path in checkTempDraft calls this from an IO coroutine, which starts one more.
     */
    private fun saveTempDraft(draftHistory: DraftHistory) {
        lifecycleScope.launch(Dispatchers.IO) {
            draftHistory.save(Router.getService(AuthService::class.java).getUserName())
        }
    }

    private fun openDraft(draftContent: DraftContent) {
        DraftOpenManager.openDraftContent(
            binding.root.context,
            draftContent,
            AppConfigStore.draftOpenConfig,
            object : DraftOpenListener {
                // The manager hands over its progress source; showLoading attaches to it only if
                // no loading dialog is already up.
                override fun onShowProgress(progressLiveData: LiveData<DraftOpenProgress>) {
                    showLoading(progressLiveData)
                }

                override fun onComplete(draftContent: DraftContent) {
                    // A completed open is saved through the manager before the loading dialog
                    // closes.
                    DraftOpenManager.saveDraft(binding.root.context, draftContent)
                    dismissLoading()
                }

                // Warnings are only logged with their code; loading continues.
                override fun onWarn(type: DraftType, error: Int) {
                    Logger.d(TAG, "草稿打开警告，失败Code: $error")
                }

                override fun onFailed(type: DraftType, error: Int) {
                    // Failure closes the loading dialog, shows a generic load-failure toast and
                    // logs the code.
                    dismissLoading()
                    ToastUtils.showToastRes(context, R.string.dynamic_res_load_failed)
                    Logger.d(TAG, "草稿打开失败，失败Code: $error")
                }
            },
        )
    }

    private fun showLoading(data: LiveData<DraftOpenProgress>) {
        // A second progress source that arrives while the dialog is showing is ignored, so only
        // the first one is observed.
        if (loadingDialog.isShowing) {
            return
        }
        loadingDialog.show()
        observeProgress(data)
        // Keeping the screen on for the length of the open is undone in dismissLoading.
        binding.root.keepScreenOn = true
    }

    private fun observeProgress(progressData: LiveData<DraftOpenProgress>?) {
        // Stored before observing so cancelProgressObserver can remove this exact source; a null
        // argument clears the field and observes nothing.
        progressLiveData = progressData
        progressData?.observe(
            viewLifecycleOwner,
            Observer<DraftOpenProgress> { progress ->
                if (loadingDialog.isShowing) {
                    // Progress values are applied only while the dialog is visible; updates after
                    // dismissal are dropped.
                    loadingDialog.setProgress(progress.progress)
                }
            },
        )
    }

    companion object {
        private const val TAG = "DraftOpenManager"
        /**
         * Matched in onActivityResult to show the export-path toast.
         */
        private const val TO_EXPORT_REQUEST_CODE = 1111
    }
}
