/*
 * Shows the voice-change panel and connects it to a VoiceChangeViewModel built from the edit
 * session and store of the activity-scoped EditViewModel. onCreateView creates the panel.
 * onViewCreated then dispatches a player-status action and registers the panel listener. It also
 * registers a callback through which the view model updates panel selection, loading markers and a
 * loading dialog. The timbre list comes from TimbreListDepository and is reloaded when the network
 * state view asks for a retry. Tearing down the view applies the default voice.
 */
package com.tencent.videocut.module.edit.main.cut.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.base.edit.timbre.data.TimbreListDepository
import com.tencent.videocut.base.edit.voice.VoiceChangePanelLayout
import com.tencent.videocut.module.edit.main.EditViewModel
import app.edit.action2.ChangePlayerStatusAction
import voiceitem.createVoiceItemList
import app.kit.edit.module.res.R
import app.edit.viewmodel.PlayerViewModelFactory
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.attach as bindView
import app.ui.dialog.LoadingDialog

class VoiceChangeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and null before that, so every later use goes through a safe call.
     */
    private var panelLayout: VoiceChangePanelLayout? = null
    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * Scoped to this fragment, while its factory takes the edit session and store from the shared
     * EditViewModel.
     */
    private val voiceChangeViewModel by viewModels<VoiceChangeViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            PlayerViewModelFactory(editViewModel.tavSession, editViewModel.store)
        }
    )
    /**
     * Built on first use from a view model callback; its button releases the view model's pending
     * voice tasks and reports the click to ClickTracker.
     */
    private val loadingDialog by lazy {
        LoadingDialog(context).apply {
            createDialog()
            setButtonClickListener(
                View.OnClickListener {
                    isAlive()
                    voiceChangeViewModel.releaseVoiceTasks()
                    ClickTracker.getInstance().onViewClicked(it)
                }
            )
            setMessage(getString(R.string.timbre_changing))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        panelLayout = VoiceChangePanelLayout(requireContext())
        // Returns the same instance just stored in panelLayout, after passing it to bindView.
        return panelLayout!!.also {
            bindView(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so the default voice is applied each time this view is
        // destroyed.
        voiceChangeViewModel.applyDefaultVoice()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        voiceChangeViewModel.dispatch(ChangePlayerStatusAction(false))
        // This sets only the initial state; the apply-enabled LiveData observed below shows or
        // hides the same button afterwards.
        if (voiceChangeViewModel.dismissApplyAllButton) {
            panelLayout?.hideApplyVolumeAll()
        }
        panelLayout?.setPageCallback(voiceChangeViewModel.panelListener)
        voiceChangeViewModel.callback = (object : VoiceChangeViewModel.VoiceChangeCallback {
            override fun onSelectedVoiceChanged(voiceId: String?) {
                panelLayout?.setItemSelected(voiceId)
            }

            override fun onVoiceMaterialChanged(voiceId: String?) {
                panelLayout?.setLoading(voiceId)
            }

            override fun onVoiceCancel() {
                panelLayout?.clearLoading()
            }

            override fun onVoiceReset() {
                // Acts only while the dialog is showing, whereas onVoiceApply uses the opposite
                // guard.
                if (!loadingDialog.isShowing()) return
                loadingDialog.isAlive()
            }

            override fun onVoiceApply() {
                if (loadingDialog.isShowing()) return
                loadingDialog.isReady()
            }
        })
        // Uses viewLifecycleOwner, the same owner that the LiveData observers in this method use.
        voiceChangeViewModel.subscribeAction(viewLifecycleOwner)

        loadTimbreList()

        voiceChangeViewModel.getApplyBtnEnabledLiveData().observe(viewLifecycleOwner, Observer {
            if (it) {
                panelLayout?.showApplyVolumeAll()
            } else {
                panelLayout?.hideApplyVolumeAll()
            }
        })

        bindRetryListener()
    }

    fun bindRetryListener() {
        panelLayout?.getNetWorkStateView()?.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                loadTimbreList()
            }
        })
    }

    /**
     * Each call creates a new TimbreListDepository and observes its list until the view is
     * destroyed. Every emission is converted by createVoiceItemList and replaces the panel data.
     */
    fun loadTimbreList() {
        val depository = TimbreListDepository()
        depository.getTimbreList().observe(viewLifecycleOwner, Observer {
            panelLayout?.setData(createVoiceItemList(requireContext(), it))
        })
    }
}
