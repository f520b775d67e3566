/*
 * Hosts the template-scene draft list in a bottom sheet. onCreateView inflates the layout, takes
 * the sheet's BottomSheetBehavior and wires the views through initView. onStart expands the sheet.
 * The close button and collapsing the sheet both call resetState on the activity-scoped
 * DraftViewModel.
 */
package com.tencent.videocut.base.draft.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.common.base.module.draft.R
import app.draft.binding.TemplateDraftFragmentBinding as FragmentTemplateDraftBinding
import app.util.ClickThrottleListener
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

class TemplateDraftFragment : BaseFragment() {

    private val viewModel: DraftViewModel by activityViewModels()

    /**
     * Set in onCreateView; it stays null until then, which is why each use goes through a safe
     * call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTemplateDraftBinding.inflate(inflater, container, false)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        initView(binding)

        val rootView = binding.root
        FragmentViewHelper.attach(this, rootView)

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the sheet is expanded again each time the fragment returns
        // to the started state.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initView(binding: FragmentTemplateDraftBinding) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)

        val draftListFragment = DraftListFragment::class.java
        val fragmentTag = "DraftListFragment"
        val bundle = Bundle().apply {
            putString("draft_scene", "template")
        }

        // The tag check stops a second list from being added when the child manager already holds
        // one, such as after recreation. The transaction is committed either way, empty or not.
        if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
            transaction.add(R.id.draft_list_Container, draftListFragment, bundle, fragmentTag)
        }

        // 提交事务
        transaction.commit()

        binding.closeButton.setOnClickListener( ClickThrottleListener {
            viewModel.resetState()
        })
        // A no-op listener still makes the background clickable, so taps on it are consumed and do
        // nothing.
        binding.templateDraftBg.setOnClickListener(EmptyClickListener)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsing the sheet by dragging has the same effect as the close button.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewModel.resetState()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float)  = Unit

        })
    }

    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) = Unit
    }
}
