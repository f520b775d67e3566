/*
 * Shows the template preview's playback position and total time on a seek bar, and lets the user
 * seek. The progress view model is built from the activity-scoped contribute view model's session
 * and store. onViewCreated binds the view before the seek bar and observers are set up, because
 * both use the binding. Player progress flows into the bar and time label, and is forwarded as a
 * sync action while playing. User drags go the other way, writing a seek request and sending the
 * same sync action.
 */
package com.tencent.videocut.module.contribute.main.contributeui.preview.progress

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import video.report.api.ui.base.BaseFragment
import app.edit.action2.ChangePlayerStatusAction
import app.videocut.core.module.contribute.R
import videocut.contribute.binding.PlayerSeekBarBinding as FragmentTemplatePreviewProgressBinding
import app.viewmodel.ProgressStoreFactory
import app.util.TimeUtil2
import com.tencent.logger.Logger
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createMaterialPreviewSyncAction
import com.tencent.videocut.module.edit.contribute.preview.TemplatePreviewProgressViewModel

class TemplatePreviewProgressFragment : BaseFragment(R.layout.fragment_template_preview_progress) {

    private val contributeViewModel by activityViewModels<ContributeViewModel>()
    /**
     * The factory reads contributeViewModel only on first access, so progressViewModel needs the
     * fragment attached to its activity.
     */
    private val progressViewModel by viewModels<TemplatePreviewProgressViewModel> {
        ProgressStoreFactory(contributeViewModel.tavSession, contributeViewModel.store)
    }
    /**
     * Set in onViewCreated. The observers are tied to viewLifecycleOwner, so they only run while
     * this binding is valid.
     */
    private lateinit var binding: FragmentTemplatePreviewProgressBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTemplatePreviewProgressBinding.bind(view)
        initSeekBar()
        initObserver()
    }

    private fun initObserver() {
        val contributeUiLiveData = progressViewModel.selectLiveData { it.templateContributeState.videoPreviewState.isShowProgress }
        contributeUiLiveData.observe(viewLifecycleOwner, Observer {
            setControlsVisible(
                it
            )
        })

        progressViewModel.playerRepo.progressMarks.observe(viewLifecycleOwner, Observer {
            // The Long progress value is truncated to Int to fit the SeekBar API, and it must
            // share units with the max set from playerTotalTime.
            binding.seekBarIndicator.setProgress(it.toInt())
            binding.tvPlayerTime.text = TimeUtil2.formatDuration(it)
            // Progress is only synced here while the preview is playing. A user drag already sends
            // its own sync in onProgressChanged.
            if (progressViewModel.selectState { it.templateContributeState.videoPreviewState.isPlaying }) {
                progressViewModel.dispatch(createMaterialPreviewSyncAction(it))
            }
        })

        progressViewModel.selectLiveData { it.templateContributeState.videoPreviewState.playerTotalTime }
            .observe(viewLifecycleOwner, Observer {
                // A null total time is skipped, so the bar's max and the total label keep their
                // previous values.
                it ?: return@Observer
                Logger.log(TAG, "总时长 $it")
                binding.seekBarIndicator.max = it.toInt()
                binding.tvTotalTime.text = TimeUtil2.formatDuration(it)
            })
    }

    private fun initSeekBar() {
        binding.seekBarIndicator.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The guard is needed because setProgress in the progress observer also fires this
                // callback. Without it, player updates would come back as seek requests.
                if (fromUser) {
                    progressViewModel.playerRepo.progressRequests.value = progress.toLong()
                    progressViewModel.dispatch(createMaterialPreviewSyncAction(progress.toLong()))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Dispatches a player status of false as soon as a drag begins.
                progressViewModel.dispatch(ChangePlayerStatusAction(false))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    private fun setControlsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so hidden controls take no layout space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding.seekBarIndicator.visibility = visibility
        binding.tvTotalTime.visibility = visibility
        binding.tvTimeSeparator.visibility = visibility
        binding.tvPlayerTime.visibility = visibility
    }

    companion object {
        private const val TAG = "TemplatePreviewProgressFragment"
    }
}
