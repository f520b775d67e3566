/*
 * Upper part of the picker that shows album tabs. On view creation it shows loading through the
 * shared view model and passes each emitted album list to an AlbumPickerView adapter. The parent
 * must call bindViews to connect the tab layout to a recycler view, its container and a ViewPager.
 * After that, page changes select the matching tab. onHide and onShow move the pager to pages 0
 * and 1, and isActive is answered by the adapter.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import video.report.api.ui.base.BaseFragment
import app.res4.AlbumPickerView
import app.common.video.picker.R
import app.picker.binding.PickerSelectorBinding as PickerTopFragmentBinding
import app.picker.callback.PickerListener
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel

/**
 * 上半部分，设置相册
 */
class PickerTopFragment : BaseFragment(R.layout.picker_top_fragment), PickerListener {

    private val pickerViewModel by activityViewModels<MediaPickerViewModel>()

    /**
     * Null until bindViews runs, so onHide and onShow do nothing before then.
     */
    private var viewPager: ViewPager? = null

    private val tabAdapter = AlbumPickerView()

    private lateinit var binding: PickerTopFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PickerTopFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        pickerViewModel.showLoading()
        observeTabs()
    }

    /**
     * Reads binding, so it may only be called after onViewCreated has bound the view.
     */
    fun bindViews(enabled: Boolean, recyclerView: RecyclerView, rvContainer: LinearLayout, viewPager: ViewPager) {
        this.viewPager = viewPager
        val tabLayout = binding.tlPickerSelector
        tabAdapter.setup(tabLayout, enabled, recyclerView, rvContainer, this, pickerViewModel)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.tlPickerSelector.getTabAt(position)?.apply {
                    // Leaves an already selected tab alone, so a pager change never triggers a
                    // repeated tab selection.
                    if (isSelected) return
                    select()
                }
            }
        })
    }

    override fun isActive() = tabAdapter.isActive()


    override fun onHide() {
        viewPager?.currentItem = 0
    }

    override fun onShow() {
        viewPager?.currentItem = 1
    }

    private fun observeTabs() {
        pickerViewModel.getAlbumListLiveData().observe(viewLifecycleOwner) {
            tabAdapter.setAlbums(it)
        }
    }

    companion object
}
