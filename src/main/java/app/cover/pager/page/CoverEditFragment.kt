/*
 * Shows the cover editing screen. Once its view exists, it binds the layout and attaches a
 * CoverPagerAdapter built from the view model and clips it was given, so both pages share those
 * objects. The adapter is given childFragmentManager and this fragment's lifecycle, so the pages
 * are managed as children of this fragment.
 */
package app.cover.pager.page

import android.os.Bundle
import android.view.View
import app.cover.pager.CoverPagerAdapter
import app.edit.common.CutLayoutIds
import app.edit.common.databinding.FragmentCoverEditBinding
import app.base.module.arch.viewmodel.BaseViewModel
import app.timeline.model.ClipModel
import video.report.api.ui.base.BaseFragment

class CoverEditFragment(
    private val viewModel: BaseViewModel<*, *>,
    private val clipModels: List<ClipModel>,
) : BaseFragment(CutLayoutIds.fragment_cover_edit) {

    private lateinit var binding: FragmentCoverEditBinding

    private fun setupViewPager() {
        binding.viewPager.adapter = CoverPagerAdapter(childFragmentManager, lifecycle, viewModel, clipModels)
    }

    private fun initViewPager() {
        setupViewPager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and must be assigned before initViewPager reads it; reading it
        // earlier throws.
        binding = FragmentCoverEditBinding.bind(view)
        initViewPager()
    }
}
