/*
 * Hosts an animation panel for a text sticker. The fragment passes its three state transforms to a
 * session-backed view model, builds an AnimPanelLayout bound to that view model's data provider,
 * and forwards the view model's change and reset notifications to the panel. The listener is
 * registered in onCreate, before any view exists, so callbacks go through the nullable panelLayout
 * reference. That reference is set while the view is built and cleared in onDestroyView. The view
 * model is released in onDestroy.
 */
package com.tencent.videocut.base.edit.textsticker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.tencent.videocut.base.edit.animation.AnimPanelViewModel
import com.tencent.videocut.module.edit.main.animation.view.AnimPanelLayout
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerAnimViewModel
import com.tencent.videocut.reduxcore.Store
import app.edit.state.EditState
import app.core.editor.module.edit.anim.SessionViewModelFactory
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.session.TavSession as EditSession

class TextStickerAnimFragment(
    store: Store,
    session: EditSession,
    private val transform: (EditState) -> Any,
    private val stickerStateTransform: (EditState) -> Any,
    private val timelineStateTransform: (EditState) -> Any
) : BaseFragment() {

    /**
     * The factory receives the session and store from the constructor; neither is kept as a field.
     */
    private val viewModel by viewModels<TextStickerAnimViewModel> { SessionViewModelFactory(session, store) }
    private var panelLayout: AnimPanelLayout? = null
    /**
     * Keeps the requested padding so that a value set before onCreateView can be applied once the
     * panel is created.
     */
    private var bottomPadding: Int = 0

    /**
     * Both callbacks use safe calls, so notifications that arrive while no view exists are
     * dropped.
     */
    private val panelCallback = object : AnimPanelViewModel.AnimationListener {

        override fun onAnimationChanged() {
            panelLayout?.notifyChanged()
        }

        override fun onAnimationReset() {
            panelLayout?.resetPanel()
        }
    }

    fun setBottomPadding(padding: Int) {
        bottomPadding = padding
        panelLayout?.setPadding(0, 0, 0, padding)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The transforms are handed over on every view creation, ahead of binding the panel to the
        // provider.
        viewModel.setMediaTransform(transform)
        viewModel.setStickerTransform(stickerStateTransform)
        viewModel.setTimelineTransform(timelineStateTransform)
        val context = inflater.context
        return AnimPanelLayout(context).apply {
            setTextSticker(true)
            bind(viewLifecycleOwner, viewModel.animDataProvider)
            panelLayout = this
            // Re-apply a padding that was requested before the view existed.
            if (bottomPadding > 0) {
                setBottomPadding(bottomPadding)
            }
        }.also { FragmentViewHelper.attach(this, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.addListener(panelCallback)
    }

    override fun onDestroyView() {
        panelLayout = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        panelLayout?.run {
            setPageCallback(viewModel.pageCallback)
            // Runs only when a panel exists, and ties the view model to the view's lifecycle
            // rather than the fragment's.
            viewModel.bindLifecycle(viewLifecycleOwner)
        }
    }
}
