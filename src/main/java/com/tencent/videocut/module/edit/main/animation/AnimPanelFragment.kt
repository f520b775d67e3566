/*
 * Shows an animation panel. onCreateView builds the layout and binds it to the view model's data
 * provider; onViewCreated then connects the page callback, the change listener and the action
 * subscription. The view model is built from the session and store of the activity-scoped
 * EditViewModel.
 */
package com.tencent.videocut.module.edit.main.animation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.edit.viewmodel.PlayerViewModelFactory
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.animation.view.AnimPanelLayout
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class AnimPanelFragment:BaseFragment() {
    private var panelLayout: AnimPanelLayout? = null

    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * The factory reads the activity-scoped editViewModel, so this fragment-scoped view model
     * works on the edit screen's session and store.
     */
    private val animViewModel by viewModels<AnimPanelViewModel>{
        PlayerViewModelFactory(
            editViewModel.tavSession, editViewModel.store
        )
    }

    /**
     * Reaches the layout through the nullable field, so a change reported after onDestroyView does
     * nothing.
     */
    private val animCallback = object : AnimPanelViewModel.Listener {
        override fun onChanged() {
            panelLayout?.refreshCategory()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return AnimPanelLayout(inflater.context).also {
            it.showOkBtn()
            // Binding to viewLifecycleOwner ends the binding with the view rather than with the
            // fragment.
            it.bindData(viewLifecycleOwner, animViewModel.getAnimDataProvider())
            panelLayout = it
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        panelLayout?.let {
            it.setPageCallback(animViewModel.getLayoutCallback())
            animViewModel.listener = animCallback
            animViewModel.subscribeAction(viewLifecycleOwner)
        }
    }

    override fun onDestroyView() {
        // Drops the view reference, because the fragment can outlive its view.
        panelLayout = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the view model's resources with the fragment itself, not with its view,
        // unless a configuration change keeps the view model for the recreated fragment.
        if (activity?.isChangingConfigurations != true) {
            animViewModel.onDestroy()
        }
        super.onDestroy()
    }
}
