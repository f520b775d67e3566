/*
 * Shows the templates of one sub category in a two-column grid, loaded through an activity-scoped
 * view model that sibling pages share. Item holders call back through a listener that drives the
 * view model's single video player: each play request resets the player and swaps its output
 * surface before preparing the URL to loop. When the list loads or the selected sub category
 * changes, a page that owns that sub category selects its first fully visible item. Playback
 * pauses when the fragment stops.
 */
package com.tencent.videocut.template.fragment

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateListDataViewModel
import com.tencent.videocut.template.adapter.TemplateListAdapter
import shared.common.feature.template.databinding.TemplateListBinding
import shared.common.feature.template.listener.TemplateItemListener
import video.report.api.ui.base.BaseFragment
import shared.common.player.VideoSource
import shared.common.ui.decoration.SpacingItemDecoration

class TemplateVerticalListFragment : BaseFragment(R.layout.fragment_tavcut_template_list) {

    /**
     * Activity scope means every page fragment shares one player and one selected-sub-category
     * value.
     */
    private val viewModel by activityViewModels<TemplateListDataViewModel>()
    private val adapter by lazy { TemplateListAdapter() }

    /**
     * Read lazily from the arguments set in newFragment, and an absent argument gives an empty
     * string.
     */
    private val subCategoryId by lazy {
        arguments?.getString("extra_sub_category_id").orEmpty()
    }

    private val spanCount = 2

    /**
     * Kept so the previous surface can be released before a new one replaces it, so repeated play
     * requests do not pile up surfaces.
     */
    private var playSurface: Surface? = null

    private val listener = object : TemplateItemListener {
        override fun onStartPlay() {
            viewModel.videoPlayer.start()
        }

        override fun onSelect(materialEntity: MaterialEntity) {
            viewModel.onSelectTemplate(materialEntity)
        }

        override fun onPlayVideo(videoUrl: String, texture: SurfaceTexture?) {
            viewModel.apply {
                // Reset runs before the surface swap so the player stops rendering into the
                // surface that is about to be released.
                videoPlayer.reset()
                playSurface?.release()
                val surface = Surface(texture)
                playSurface = surface
                videoPlayer.setSurface(surface)
                videoPlayer.prepare(requireContext(), VideoSource.Builder(videoUrl).build())
                videoPlayer.setLoopback(true)
            }
        }

        override fun onPausePlay() {
            viewModel.videoPlayer.pause()
        }
    }


    companion object {

        /**
         * Passing the id through arguments lets it survive when the system recreates the fragment.
         */
        fun newFragment(subCategoryId: String): Fragment {
            val fragment = TemplateVerticalListFragment()
            val bundle = Bundle().apply {
                putString("extra_sub_category_id", subCategoryId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Only pauses through the adapter, while the shared player and playSurface stay alive.
        adapter.pausePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val templateListBinding = TemplateListBinding.bind(view)

        templateListBinding.recyclerView.adapter = adapter
        adapter.setHolderListener(listener)

        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        templateListBinding.recyclerView.layoutManager = layoutManager
        templateListBinding.recyclerView.addItemDecoration(SpacingItemDecoration(20, 20))

        // Bound to viewLifecycleOwner so the observers are dropped with the view and are not added
        // twice when the view is recreated.
        viewModel.getTemplateBySubCategory(subCategoryId).observe(viewLifecycleOwner) {
            it.data()?.apply {
                adapter.setItems(this)

                // Applied again once items arrive, because a selection made before loading has no
                // positions to pick from.
                selectCategory(viewModel.selectedSubCategory.value, layoutManager)
            }
        }
        // Runs once with the current value on subscription and again on each later change.
        viewModel.selectedSubCategory.observe(viewLifecycleOwner) {
            selectCategory(it, layoutManager)
        }
    }

    // Only reacts when this page's sub category is the selected one; selects the first fully visible item.
    private fun selectCategory(entity: CategoryEntity?, manager: GridLayoutManager) {
        if (entity == null || entity.id != subCategoryId) {
            return
        }
        // With the grid scrolled so that position 4 is the first fully visible cell, item 4 is
        // selected. When no cell is fully visible (NO_POSITION, as with an empty list or before
        // layout), it falls back to 0.
        with(manager.findFirstCompletelyVisibleItemPosition()) {
            adapter.selectPosition(if (this == RecyclerView.NO_POSITION) 0 else this)
        }
    }
}
