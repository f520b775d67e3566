/*
 * Shows the current cover clip's thumbnail and opens album selection for a new cover; both view
 * models are activity-scoped, so the operator view model is built from the cover view model's
 * session and store.
 */
package com.tencent.videocut.module.cover.operator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.operator.viewmodel.CoverOperatorViewModel
import com.tencent.videocut.utils.DebounceClickListener
import app.image.ImageLoader2 as ImageLoader
import lib.videoapp.editor.modules.cover.CoverLayoutRes
import com.tencent.videocut.module.cover.databinding.CoverFragmentPhotoSelectBinding
import com.tencent.videocut.module.cover.operator.viewmodel.CoverOperatorViewModelFactory
import video.report.api.ui.base.BaseFragment

class CoverPhotoSelectFragment : BaseFragment(CoverLayoutRes.cover_fragment_photo_select) {

    private lateinit var binding: CoverFragmentPhotoSelectBinding
    private val coverViewModel by activityViewModels<CoverViewModel>()
    /**
     * The factory runs only when operatorViewModel is first read, which here happens on a select
     * click, so coverViewModel is resolved by then.
     */
    private val operatorViewModel by activityViewModels<CoverOperatorViewModel> {
        CoverOperatorViewModelFactory(
            coverViewModel.session, coverViewModel.store
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be assigned before initView and initObserve, since both read it.
        binding = CoverFragmentPhotoSelectBinding.bind(view)
        initView()
        initObserve()
    }

    private fun initObserve() {
        // Bound to viewLifecycleOwner, so thumbnail updates stop once this fragment's view is
        // destroyed.
        coverViewModel.selectLiveData { it.coverState.clip }.observe(viewLifecycleOwner) { clip ->
            if (clip == null) {
                // A null clip clears the thumbnail so no earlier cover image stays visible.
                ImageLoader.clear(binding.coverThumbnail)
            } else {
                ImageLoader.load(this, clip.resource?.orgRes?.path).into(binding.coverThumbnail)
            }
        }
    }

    private fun initView() {
        binding.btnSelect.setOnClickListener(DebounceClickListener {
            operatorViewModel.jumpToAlbumSelectCover(
                requireContext(),
                coverViewModel.minResolution
            )
        })
    }

    companion object

}
