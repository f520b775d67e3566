/*
 * Hosts the cover editing controls: a two-page pager driven only by its tabs, where tab 0 picks a
 * video frame as the cover and tab 1 picks an album photo. Tab selection writes the cover source
 * type into CoverViewModel, and an observer on that same state selects the matching tab, so the
 * tabs and the state follow each other both ways. The reset button's enabled look comes from two
 * sources: the state's pauseStateUpdate flag and whether the player's seek progress has moved off
 * the position first seen. Both view models are activity-scoped, so they are shared with the host
 * activity and its other fragments.
 */
package com.tencent.videocut.module.cover.operator

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.tencent.report.sdk.event.collect.ClickReporter
import video.report.api.ui.base.BaseFragment
import app.core.modules.edit.cover.R
import com.tencent.videocut.module.cover.databinding.CoverFragmentOperatorBinding
import com.tencent.videocut.module.cover.operator.viewmodel.CoverOperatorViewModelFactory
import app.core.modules.edit.cover.pager.adapter.CoverOperatorPagerAdapter
import com.tencent.videocut.module.cover.report.CoverReporter
import com.tencent.libui.widget.tabs.TabLayoutMediator
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.cover.TabItemView
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.operator.viewmodel.CoverOperatorViewModel

/**
 * 封面操作Fragment
 * Tab： 1. 视频画面 2.相册导入
 * 点击相册导入，跳相册界面
 */
class CoverOperatorFragment : BaseFragment(R.layout.cover_fragment_operator) {
    /**
     * Every result is passed on to CoverViewModel unfiltered; it decides which request codes it
     * handles.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        coverViewModel.processActivityResult(requestCode, resultCode, data)
    }

    private lateinit var binding: CoverFragmentOperatorBinding
    private val coverViewModel: CoverViewModel by activityViewModels()
    /**
     * The factory is built from CoverViewModel's session and store, so both view models operate on
     * the same state.
     */
    private val coverOpViewModel: CoverOperatorViewModel by activityViewModels {
        CoverOperatorViewModelFactory(coverViewModel.session, coverViewModel.store)
    }
    private val tabListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            Logger.d(TAG, "unselect ${tab?.position} - ${tab?.text}")
        }

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            Logger.d(TAG, "select ${tab?.position} - ${tab?.text}")
            // This is read before branching, so it is evaluated even when tab 0 is selected.
            val hasAlbumPhoto = coverViewModel.hasAlbumPhoto()
            when {
                tab?.position == 1 -> {
                    // 点击相册导入，如果没有相册导入的封面，则跳转相册选择封面
                    if (!hasAlbumPhoto) {
                        // The album picker opens only when no album cover exists yet. Reselecting
                        // the album tab with an existing photo just switches the source type.
                        coverOpViewModel.jumpToAlbumSelectCover(
                            binding.root.context, coverViewModel.minResolution
                        )
                    }
                    // The source switches to album photo even when the picker was just launched
                    // and nothing has been chosen yet.
                    coverViewModel.switchCoverType(CoverSourceType.FROM_ALBUM_PHOTO)
                }

                tab?.position == 0 -> {
                    coverViewModel.switchCoverType(CoverSourceType.FROM_VIDEO_FRAME)
                }
            }

        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            Logger.d(TAG, "reselect ${tab?.position} - ${tab?.text}")
        }
    }

    /**
     * The order matches pager positions 0 and 1 and the position checks in the tab listener.
     */
    private val tabIds = listOf(
        R.string.cover_video_frame,
        R.string.cover_album_import
    )

    // 在设置封面时的时间戳
    private val lastSeekPosition by lazy {
        // Because this is lazy, the value is fixed the first time it is read, which is the first
        // seek-progress callback. A null progress counts as 0.
        coverViewModel.playerRepository.seekProgress.value ?: 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CoverFragmentOperatorBinding.bind(view)
        setupTabs()
        // Tabs are set up before the observers, so the coverType observer can select tabs that
        // already exist.
        setupResetButton()
        initObserve()
        reportResetExposure()
    }

    private fun setupResetButton() {
        binding.clResetContainer.setOnClickListener {
            // The reset button delegates to confirmCover and then reports the click.
            coverViewModel.confirmCover()
            ClickReporter.getInstance().onViewClicked(it)
        }
    }

    private fun initObserve() {
        coverViewModel.selectLiveData {
            it.coverState.coverType
        }.observe(viewLifecycleOwner) {
            // Any other cover type leaves the current tab selection unchanged.
            when (it) {
                CoverSourceType.FROM_ALBUM_PHOTO -> {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
                }

                CoverSourceType.FROM_VIDEO_FRAME -> {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
                }
            }
        }
        coverViewModel.selectLiveData {
            it.coverState.seekTime
        }.observe(viewLifecycleOwner) {
            // Copies the state's seek time into the player repository. That update also fires the
            // seekProgress observer below.
            coverViewModel.playerRepository.seekProgress.value = it
        }
        coverViewModel.selectLiveData { it.coverState.pauseStateUpdate }.observe(viewLifecycleOwner) {
            // When disabled, the button is dimmed to 30% opacity; when enabled, it is fully
            // opaque.
            binding.clResetContainer.isEnabled = it
            binding.clResetContainer.alpha = if (it) 1.0f else 0.3f
        }
        // 当时间位点发生变化，复位按钮从不可点击变成可点击
        coverViewModel.playerRepository.seekProgress.observe(viewLifecycleOwner) {
            // With lastSeekPosition 1000, progress 1500 enables the button. Returning to 1000
            // disables it again only if pauseStateUpdate is false; otherwise the button stays as
            // it was.
            if (it != lastSeekPosition) {
                binding.clResetContainer.isEnabled = true
                binding.clResetContainer.alpha = 1.0f
            } else if (!coverViewModel.selectValue {
                    it.coverState.pauseStateUpdate
                }) {
                binding.clResetContainer.isEnabled = false
                binding.clResetContainer.alpha = 0.3f
            }
        }
    }

    private fun reportResetExposure() {
        CoverReporter.bindButtonElementId(binding.clResetContainer, "cover_reset")

    }

    private fun setupTabs() {
        // Swiping is disabled, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter =
            CoverOperatorPagerAdapter(childFragmentManager, lifecycle)
        // Passing a null indicator removes the tab underline; the TabItemView custom views show
        // the selection instead.
        binding.tabLayout.setSelectedTabIndicator(null)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            val tabLooks = tabIds.getOrNull(position) ?: return@TabLayoutMediator
            // 复用 TabItemView 减少 new 对象
            val looksView = (tab.customView as? TabItemView) ?: let {
                val tabView = TabItemView(binding.tabLayout.context)
                tab.customView = tabView
                tabView
            }
            // The text is set on the tab even when its custom view was reused.
            tab.text = this@CoverOperatorFragment.resources.getString(tabLooks)

            // Each tab's view is tagged with its own report element id so exposures and clicks are
            // attributed per tab.
            if (position == 0) {
                CoverReporter.bindTabElementId(looksView, "cover_video_frame_tab")
            } else {
                CoverReporter.bindTabElementId(looksView, "cover_photoimport_tab")
            }
        }.attach()
        // The listener is added after attach, so the mediator's initial tab setup is not treated
        // as a user selection.
        binding.tabLayout.addOnTabSelectedListener(tabListener)
    }

    companion object {
        private const val TAG = "CoverOperatorFragment"
    }
}
