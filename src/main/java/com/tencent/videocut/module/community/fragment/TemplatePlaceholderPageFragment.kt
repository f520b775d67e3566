/*
 * Shows a fixed two-column grid of template cards as a placeholder and swaps it for an error panel
 * when the shared category load fails. The view model is scoped to the activity, so the result
 * observed here comes from the same instance other screens use. onViewCreated binds the layout
 * before initView and observeData because both read binding. A retry click shows the grid again
 * and reloads categories, and the observer then decides whether the error panel comes back.
 */
package com.tencent.videocut.module.community.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import video.report.api.ui.base.BaseFragment
import app.template.R
import app.template.adapter.TemplateCardAdapter
import app.template.databinding.ErrorListBinding as FragmentTemplatePageBinding
import app.ui.spacing.StaggeredGridDecoration
import app.util.ClickThrottleListener
import com.tencent.videocut.module.community.model.LoadErrorType
import com.tencent.videocut.module.community.model.LoadErrorType.ERROR_EMPTY
import com.tencent.videocut.module.community.model.LoadErrorType.ERROR_NETWORK
import com.tencent.videocut.module.community.model.LoadErrorType.ERROR_SERVER
import com.tencent.videocut.module.community.viewmodel.CommunityTemplateViewModel

class TemplatePlaceholderPageFragment : BaseFragment(R.layout.fragment_template_page) {

    private val viewModel: CommunityTemplateViewModel by activityViewModels()
    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter is first
     * built in initView.
     */
    private val adapter by lazy { TemplateCardAdapter(requireContext()) }

    /**
     * Assigned in onViewCreated; any read before that throws.
     */
    private lateinit var binding: FragmentTemplatePageBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentTemplatePageBinding.bind(view)
        initView()
        observeData()
    }

    private fun initView() {
        binding.refreshLayout.apply {
            setOverScrollMode(View.OVER_SCROLL_NEVER)
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        binding.templateList.apply {
            val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            layoutManager = manager
            // With no gap handling the layout manager does not move items between the two columns
            // to fill gaps after layout.
            manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            // The bound distance pads left, top and right with zero bottom, and the row and column
            // distances are passed on as separate spacings.
            resources.getDimensionPixelSize(app.template.R.dimen.template_card_bound_distance).let {
                addItemDecoration(
                    StaggeredGridDecoration(
                        Rect(it, it, it, 0),
                        resources.getDimensionPixelSize(app.template.R.dimen.template_card_row_distance),
                        resources.getDimensionPixelSize(app.template.R.dimen.template_card_col_distance)
                    )
                )
            }
            adapter = this@TemplatePlaceholderPageFragment.adapter
            this@TemplatePlaceholderPageFragment.adapter.resetItems(2)
            itemAnimator = null
            canScrollVertically = false
        }
        // The throttled listener drops rapid repeat taps, so one tap starts at most one reload;
        // this swap is the reverse of the one in updateErrorView.
        binding.errorTry.setOnClickListener(ClickThrottleListener {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.noNetLayout.visibility = View.GONE
            viewModel.loadCategories()
        })
    }

    private fun observeData() {
        viewModel.getCategoriesResult().observe(viewLifecycleOwner, Observer {
            // the error page is shown for status 2, or for status 0 without any categories
            if (it.status != 2) {
                // Status 0 with null or empty data falls through to the error panel, status 0 with
                // data returns, and any status other than 0 or 2 returns.
                if (it.status != 0 || !it.data.isNullOrEmpty()) {
                    return@Observer
                }
            }
            // Status 2 without an expired session gives ERROR_SERVER; status 2 with an expired
            // session, or the empty status 0 case, gives ERROR_NETWORK.
            updateErrorView(if (!it.isSessionExpired() && it.status != 3 && it.status != 0) ERROR_SERVER else ERROR_NETWORK)
        })
    }

    private fun updateErrorView(type: LoadErrorType) {
        when (type) {
            ERROR_EMPTY -> {
                binding.errorTitle.text = resources.getString(R.string.template_empty_tip)
                binding.errorContent.text =
                    resources.getString(R.string.template_empty_tip_try_again)
                binding.errorTry.text = resources.getString(R.string.template_click_to_retry)
            }
            ERROR_SERVER -> {
                binding.errorTitle.text = resources.getString(R.string.template_server_error)
                binding.errorContent.text =
                    resources.getString(R.string.template_server_error_try_again)
                binding.errorTry.text = resources.getString(R.string.template_click_to_retry)
            }
            ERROR_NETWORK -> {
                binding.errorTitle.text = resources.getString(R.string.network_error)
                binding.errorContent.text =
                    resources.getString(R.string.template_network_error_try_again)
                // Only the network case relabels the retry button with the refresh text; the other
                // cases use the click-to-retry text.
                binding.errorTry.text = resources.getString(R.string.refresh)
            }
            else -> {}
        }
        // The panel is shown and the list hidden for every type, including those the when leaves
        // untouched.
        binding.noNetLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }

}
