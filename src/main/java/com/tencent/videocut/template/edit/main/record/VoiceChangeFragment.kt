/*
 * Hosts the voice change bottom panel of the template editor, where the user picks a timbre for
 * recorded audio. onCreateView builds the panel, and onViewCreated then wires its callbacks,
 * observers and reporting. Picking an item asks VoiceChangeViewModel to apply it. Its progress
 * LiveData drives loading marks and selection, and its result LiveData dispatches a local or cloud
 * change action to the shared store. Confirming while a change still runs shows a blocking dialog
 * and sets closeAfterChange, so the panel closes only once progress reports back.
 */
package com.tencent.videocut.template.edit.main.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import voiceitem.VoiceItemData
import app.page.PageSource
import app.common.video.template.edit.R
import app.template.edit.scenemap.TemplateEditReporter
import app.edit.action.ApplyCloudVoiceChangeAction
import app.edit.action.ApplyLocalVoiceChangeAction
import app.edit.action.CloseBottomDetailAction
import app.edit.action.NoopAction
import app.template.viewmodel.StoreOnlyViewModelFactory
import app.template.viewmodel.StoreViewModelFactory
import app.report7.ReportListener
import app.ui.dialog.LoadingDialog
import app.ui.ToastUtils
import com.tencent.videocut.base.edit.voice.VoiceChangePanelLayout
import com.tencent.videocut.template.edit.main.TemplateEditViewModel

class VoiceChangeFragment : BaseFragment(), PageSource {

    private val templateEditViewModel: TemplateEditViewModel by activityViewModels()
    /**
     * Both view models belong to this fragment but are built on the activity-scoped editor store,
     * so their dispatches reach the same state as templateEditViewModel.
     */
    private val voiceChangeDataViewModel: VoiceChangeDataViewModel by viewModels {
        StoreOnlyViewModelFactory(templateEditViewModel.store)
    }
    private val voiceChangeViewModel: VoiceChangeViewModel by viewModels {
        StoreViewModelFactory(templateEditViewModel.store)
    }
    /**
     * The dialog's button abandons the running change: it clears the voice change and closes the
     * panel without waiting for a result.
     */
    private val timbreChangeLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(context).apply {
            createDialog()
            setButtonClickListener {
                dismiss()
                voiceChangeViewModel.clearVoiceChange()
                templateEditViewModel.dispatch(CloseBottomDetailAction(VoiceChangeFragment::class.java))
                ClickTracker.getInstance().trackClick(it)
            }
            setMessage(
                getString(R.string.timbre_changing)
            )
        }
    }

    private lateinit var voiceChangePanel: VoiceChangePanelLayout

    private val templateId: String
        get() = templateEditViewModel.select { it.templateModel.materialId }

    override fun getPageParams(): Map<String, String> = mapOf(
        "mode_id" to templateId
    )

    override fun getPageId(): String = "10100010"

    /**
     * Set when the user confirms during a running change. onTimbreChanged reads it to dismiss the
     * dialog and close the panel.
     */
    private var closeAfterChange: Boolean = false

    /**
     * Reading isShowing creates the dialog if it does not exist yet. Dismiss only runs when it is
     * actually shown.
     */
    private fun dismissTimbreLoading() {
        if (!timbreChangeLoadingDialog.isShowing) {
            return
        }
        timbreChangeLoadingDialog.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The panel is only built when a container exists, and it takes its context from that
        // container.
        container?.let {
            val context = it.context
            voiceChangePanel = VoiceChangePanelLayout(context)
            updatePanelHeight()
            FragmentViewHelper.attach(this, voiceChangePanel)
            return voiceChangePanel
        }

        val view = super.onCreateView(inflater, container, savedInstanceState)
        FragmentViewHelper.attach(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three steps read voiceChangePanel, so they must run after onCreateView has assigned
        // it.
        setupPanel()
        observeViewModels()
        initReport()
    }

    private fun observeViewModels() {
        voiceChangeDataViewModel.getRemoteTimbreList(requireContext()).observe(
            viewLifecycleOwner
        ) {
            voiceChangePanel.setData(it)
        }

        voiceChangeViewModel.getVoiceChangeProgress().observe(
            viewLifecycleOwner
        ) {
            // Done and loading both go through onTimbreChanged with opposite flags. Idle only
            // marks the pending item as loading again.
            if (it.isDone()) {
                onTimbreChanged(false)
            } else if (it.isLoading()) {
                onTimbreChanged(true)
            } else if (it.isIdle()) {
                restoreLoading()
            }
        }

        voiceChangeViewModel.getVoiceChangeResult().observe(
            viewLifecycleOwner
        ) {
            with(voiceChangeViewModel) {
                // A null id becomes the empty string, which the cloud branch then rejects through
                // isBlank.
                val materialId = voiceMaterialId ?: ""
                // A cached voice is applied from local record audio models. Otherwise the result
                // map from the cloud is combined with the timbre items.
                if (isCurrentVoiceCached()) {
                    val newVoicePaths = getNewRecordAudioModels().toMutableList()
                    dispatch(
                        ApplyLocalVoiceChangeAction(
                            materialId,
                            newVoicePaths
                        )
                    )
                    playRecordRange()
                } else {
                    // Apply the cloud result only when timbre items, a result and a material id are all present
                    val currentItems = timbreItems
                    // return@with only leaves the with block, so nothing is dispatched or played,
                    // and the observer waits for the next result.
                    if (currentItems.isNullOrEmpty() || it.isEmpty() || materialId.isBlank()) {
                        return@with
                    }

                    dispatch(
                        ApplyCloudVoiceChangeAction(
                            materialId,
                            it.toMutableMap(),
                            currentItems.toMutableMap()
                        )
                    )
                    // In both branches, playback of the record range starts only after an action
                    // has been dispatched.
                    playRecordRange()
                }
            }
        }
    }

    private fun initReport() {
        TemplateEditReporter.reportElementClick(
            voiceChangePanel,
            "mode_record_effect_float",
            templateId
        )

        TemplateEditReporter.reportRecordEffectSure(
            voiceChangePanel.getApplyView(),
            templateId,
            object : ReportListener {
                // Built on every call, so it carries the material id current at that moment, or
                // the empty string when none is set.
                override fun getParam(): Map<String, Any> = mutableMapOf(
                    "mode_record_effect_id" to (voiceChangeViewModel.voiceMaterialId ?: "")
                )
            }
        )
    }

    private fun setupPanel() {
        voiceChangePanel.hideApplyVolumeAll()
        voiceChangePanel.setPageCallback(object : VoiceChangePanelLayout.PanelCallback {
            override fun onBindItem(view: View, itemData: VoiceItemData, position: Int) {
                TemplateEditReporter.reportRecordEffectId(
                    view,
                    position,
                    itemData.materialId,
                    templateId,
                    itemData.materialId
                )
            }

            override fun onVoiceApplied(data: VoiceItemData) {
                // An empty id is handled here without applyVoice: the change is cleared, the
                // loading mark is removed, the empty item is selected at once, and a NoopAction
                // goes through the store.
                if (data.materialId.isEmpty()) {
                    voiceChangeViewModel.clearVoiceChange()
                    voiceChangePanel.setLoading(null)
                    voiceChangePanel.setItemSelected(data.materialId)
                    voiceChangeViewModel.dispatch(NoopAction())
                } else {
                    voiceChangeViewModel.applyVoice(data.materialId)
                }
            }

            override fun onApplyVolume() {
                // During a running change the panel stays open behind the dialog. closeAfterChange
                // lets onTimbreChanged close it later.
                if (voiceChangeViewModel.isVoiceChanging()) {
                    showTimbreLoading()
                    closeAfterChange = true
                } else {
                    templateEditViewModel.dispatch(CloseBottomDetailAction(VoiceChangeFragment::class.java))
                }
            }
        })

        // A blank id, such as "  ", is passed to the panel as the empty string. Any other id is
        // selected as given.
        val selectedId = voiceChangeViewModel.getFirstVoiceMaterialId()
        if (selectedId.isBlank()) {
            voiceChangePanel.setItemSelected("")
        } else {
            voiceChangePanel.setItemSelected(selectedId)
        }
    }

    private fun updatePanelHeight() {
        val layoutParams = voiceChangePanel.layoutParams
        // Overrides only the height with the dimension resource and keeps the panel's other layout
        // params.
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.voice_change_height)
        voiceChangePanel.layoutParams = layoutParams
    }

    private fun showTimbreLoading() {
        // The check keeps a repeated confirm from calling show again on a dialog that is already
        // visible.
        if (timbreChangeLoadingDialog.isShowing) {
            return
        }
        timbreChangeLoadingDialog.show()
    }

    private fun restoreLoading() {
        // A null id leaves the panel's loading state unchanged.
        voiceChangeViewModel.voiceMaterialId?.let {
            voiceChangePanel.setLoading(it)
        }
    }

    private fun onTimbreChanged(succ: Boolean) {
        // The loading mark is cleared in both cases. When succ is true the pending id becomes
        // selected; when it is false a centered failure toast is shown.
        voiceChangePanel.setLoading(null)
        if (succ) {
            voiceChangePanel.setItemSelected(voiceChangeViewModel.voiceMaterialId)
        } else {
            ToastUtils.showCenterToast(requireContext(), R.string.timbre_change_failed)
        }

        // The close is deferred to this point only when the user has already confirmed. The dialog
        // is dismissed first, and only if it is showing.
        if (closeAfterChange) {
            dismissTimbreLoading()
            templateEditViewModel.dispatch(CloseBottomDetailAction(VoiceChangeFragment::class.java))
        }
    }
}
