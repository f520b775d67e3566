/*
 * Hosts the text animation panel: an AnimPanelLayout bound to a TextStickerAnimViewModel built
 * from the activity-scoped EditViewModel's session and store. onCreateView keeps the layout in a
 * field and applies any bottom padding stored earlier. onViewCreated then sets the page callback
 * and a listener that refreshes the categories on change.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.edit.viewmodel.PlayerViewModelFactory
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.animation.AnimPanelViewModel
import com.tencent.videocut.module.edit.main.animation.view.AnimPanelLayout
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerAnimViewModel
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

/**
 * 文字动画
 */
class TextStickerAnimFragment : BaseFragment() {

    private val editViewModel: EditViewModel by activityViewModels()

    /**
     * Fragment-scoped view model; its factory reads the shared EditViewModel, so that model
     * supplies the session and store.
     */
    private val viewModel: TextStickerAnimViewModel by viewModels {
        PlayerViewModelFactory(editViewModel.tavSession, editViewModel.store)
    }

    /**
     * Stays null until onCreateView, so the null-safe calls below do nothing before then.
     */
    private var layout: AnimPanelLayout? = null
    private val listener = object : AnimPanelViewModel.Listener {
        override fun onChanged (){
            layout?.refreshCategory()
        }
    }
    private var bottomPadding: Int = 0

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return AnimPanelLayout(context).apply {
            isTextSticker = true
            bindData(viewLifecycleOwner, viewModel.getAnimDataProvider())
            layout = this
            // Applies padding that was requested before the view existed; 0 is treated as not set.
            if (bottomPadding > 0) {
                updateBottomPadding(bottomPadding)
            }
        }.also {
            FragmentViewHelper.attach(this@TextStickerAnimFragment, it)
        }
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layout?.run {
            setPageCallback(viewModel.getLayoutCallback())
            viewModel.listener = listener
        }
    }

    /**
     * Stores the value so that a later onCreateView applies it too, and updates the layout at once
     * if it already exists.
     */
    fun updateBottomPadding(bottomPadding: Int) {
        this.bottomPadding = bottomPadding
        layout?.run {
            setPadding(0, 0, 0, bottomPadding)
        }
    }
}
