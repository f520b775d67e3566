/*
 * Shows music and sound volume controls for the selected effect group and turns changes into
 * actions dispatched to the preview store. The fragment-scoped PreviewViewModel is built from the
 * activity's EditViewModel context and store. One observer tracks the selected group id and closes
 * the fragment when the selection is missing or its code is not 8. Another observer pushes the
 * matching timeline audio's volume into each VolumeController. Listener callbacks from the
 * controllers become SetAudioVolume actions keyed by the stored group id.
 */
package com.tencent.videocut.module.edit.main.effectgroup.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.videocut.model.AudioModel.Type
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.preview.PreviewViewModel
import g.j.a0.m.h.b0.SetAudioVolume
import g.j.a0.m.h.f0.CloseFragment
import app.edit.action3.MessageAction as MediaSource
import g.j.a0.y.d.R
import g.j.a0.y.d.m.FragmentEffectGroupVolumeBinding
import g.j.a0.y.d.n.EditViewModelFactory
import com.tencent.videocut.utils.ResourceUtil as ResourceUtils
import g.j.a0.y.d.s.n.i.VolumeController
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment

class EffectGroupVolumeFragment : BaseFragment(R.layout.fragment_effect_group_volume) {

    private val editViewModel: EditViewModel by activityViewModels()
    private val previewViewModel: PreviewViewModel by viewModels {
        EditViewModelFactory(editViewModel.context, editViewModel.store)
    }

    private var _binding: FragmentEffectGroupVolumeBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val volumeViews = hashMapOf<Type, VolumeController>()
    /**
     * Blank until the selection observer delivers a payload; sendVolumeCommand drops volume
     * changes while it is blank.
     */
    private var selectedEffectGroupId: String = ""

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dispatched after the binding is cleared, on every view teardown, with the
        // effect_group_volume string as its message.
        previewViewModel.dispatch(MediaSource(ResourceUtils.getString(R.string.effect_group_volume)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEffectGroupVolumeBinding.bind(view)
        // Order matters: setupVolumeViews must fill volumeViews before observeTimelineVolume and
        // bindListeners loop over it, or neither would reach any controller.
        observeSelectedEffectGroup()
        setupVolumeViews()
        observeTimelineVolume()
        bindListeners()
    }

    private fun observeSelectedEffectGroup() {
        previewViewModel.select {
            it.effectGroupState().selected
        }.observe(viewLifecycleOwner) {
            if (it == null || it.code != 8) {
                previewViewModel.dispatch(CloseFragment(EffectGroupVolumeFragment::class.java))
            } else {
                selectedEffectGroupId = it.payload
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupVolumeViews() {
        // Consume all touches so they do not reach the views underneath
        binding.root.setOnTouchListener { _, _ -> true }
        volumeViews[Type.MUSIC] = VolumeController(binding.musicVolumeView, R.string.effect_group_music)
        volumeViews[Type.SOUND] = VolumeController(binding.soundVolumeView, R.string.effect_group_sound)
    }

    private fun bindListeners() {
        for (volumeView in volumeViews) {
            volumeView.value.setListener { isVolumeOff, volume ->
                sendVolumeCommand(volumeView.key, isVolumeOff, volume)
            }
        }
        binding.closeButton.setOnClickListener {
            previewViewModel.dispatch(CloseFragment(EffectGroupVolumeFragment::class.java))
            ClickReporter.getInstance().report(it)
        }
    }

    private fun observeTimelineVolume() {
        previewViewModel.select {
            it.timeline.audios
        }.observe(viewLifecycleOwner) { audios ->
            for (volumeView in volumeViews) {
                // An audio counts only if its type matches the controller and its groupUUID equals
                // the selected id; with no match, that controller keeps its current value.
                val audioModel =
                    audios.find { it.type == volumeView.key && it.groupUUID == selectedEffectGroupId }
                        ?: continue
                volumeView.value.setVolume(audioModel.isVolumeOff, audioModel.volume)
            }
        }
    }


    private fun sendVolumeCommand(type: Type, isVolumeOff: Boolean, volume: Float) {
        selectedEffectGroupId.takeIf { it.isNotBlank() }?.also {
            previewViewModel.dispatch(SetAudioVolume(it, type, isVolumeOff, volume))
        }
    }
}
