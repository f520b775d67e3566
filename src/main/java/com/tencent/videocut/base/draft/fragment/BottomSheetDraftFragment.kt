/*
 * Shows the draft list inside a bottom sheet laid over a mask. The behavior is taken from the
 * sheet view when the view is created, and the sheet is expanded on every start. Tapping the mask
 * or collapsing the sheet both call closeDraftPanel on a view model shared with the host activity,
 * which ends the panel.
 */
package com.tencent.videocut.base.draft.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.videocut.module.draft.R
import com.tencent.videocut.module.draft.databinding.FragmentTemplateDraftBinding
import com.tencent.videocut.utils.DebounceClickListener
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class BottomSheetDraftFragment : BaseFragment() {
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val viewModel: DraftViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTemplateDraftBinding.inflate(inflater, container, false)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.draftBottomSheet)
        initView(binding)
        return binding.root.apply {
            FragmentViewHelper.attach(this@BottomSheetDraftFragment, this)
        }

    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initView(binding: FragmentTemplateDraftBinding) {
        // The tag check stops a second DraftListFragment from being added when the child fragment
        // manager has restored one after recreation. This fragment's arguments are passed on to
        // the list unchanged.
        if (childFragmentManager.findFragmentByTag("DraftListFragment") == null) childFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.draft_list_Container, DraftListFragment::class.java, arguments, "DraftListFragment")
        }
        binding.draftMaskView.setOnClickListener(DebounceClickListener {
            viewModel.closeDraftPanel()
        })
        // 拦截内容区域的点击，避免穿透到遮罩
        binding.draftContentView.setOnClickListener {}

        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to collapsed closes the panel the same way a mask tap
                // does.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewModel.closeDraftPanel()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })
    }
}
