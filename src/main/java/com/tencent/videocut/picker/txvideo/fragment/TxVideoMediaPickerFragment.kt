package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import video.report.api.ui.base.BaseFragment
import app.res4.PickersConfig
import app.lib.picker.main.R
import app.picker.adapter.MediaListPagerAdapter
import app.picker.callback.PickerListener
import app.picker.binding.MediaTitleBinding as FragmentTxVideoMediaPickerBinding
import com.tencent.videocut.picker.data.ClickPositionType
import com.tencent.videocut.picker.fragment.MediaListFragment
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

open class TxVideoMediaPickerFragment : BaseFragment(R.layout.fragment_tx_video_media_picker), PickerListener {
    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()
    private lateinit var binding: FragmentTxVideoMediaPickerBinding
    private var pagerAdapter: MediaListPagerAdapter? = null
    private var pickerConfig: PickersConfig? = null
    private var currentMediaType = 0

    // Keyed by media type: 0 = video, 1 = image
    private val mediaFragments = linkedMapOf<Int, MediaListFragment>()

    /**
     * 从 intent 中获取配置信息
     */
    private fun loadPickerConfig() {
        // Falls back to a default config when the intent carries none
        pickerConfig = activity?.intent?.getParcelableExtra<PickersConfig>("pickers_config") as? PickersConfig
            ?: PickersConfig(3)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putFragment only accepts a fragment attached to this manager, so lists not yet added are
        // left out.
        if (mediaFragments[1]?.isAdded == true) {
            childFragmentManager.putFragment(
                outState,
                "image_fragment",
                mediaFragments[1]!!
            )
        }
        if (mediaFragments[0]?.isAdded == true) {
            childFragmentManager.putFragment(
                outState,
                "video_fragment",
                mediaFragments[0]!!
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentTxVideoMediaPickerBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        // The config must be loaded first, since adding tabs and hiding the title both read
        // selectType.
        loadPickerConfig()
        setupViewPager()
    }

    /**
     * selectType 2 adds only the video list and 1 only the image list; any other value, null
     * included, adds both with video first, so pages run video then image.
     */
    private fun addTabFragments() {
        when (pickerConfig?.selectType) {
            2 -> addMediaFragment(0)
            1 -> addMediaFragment(1)
            else -> {
                addMediaFragment(0)
                addMediaFragment(1)
            }
        }
    }

    private fun setupViewPager() {
        addTabFragments()
        // The adapter gets the lists in map insertion order, which must match the key order used
        // to map pages back to media types.
        pagerAdapter = MediaListPagerAdapter(childFragmentManager).apply {
            setFragments(mediaFragments.values.toList())
        }
        binding.vpMediaList.adapter = pagerAdapter
        binding.vpMediaList.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // currentMediaType holds a media type key, not a page index: with only the
                    // image list, page 0 maps to key 1.
                    currentMediaType = mediaFragments.keys.toList()[position]
                }

                override fun onPageSelected(position: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            }
        )

        binding.tlMediaTitle.setupWithViewPager(binding.vpMediaList)

        // The tab title is only shown when both media types are selectable
        if (pickerConfig?.selectType != 3)
            binding.tlMediaTitle.visibility = View.GONE
    }

    private fun addMediaFragment(mediaType: Int) {
        // Reuses a list the child FragmentManager already holds under the matching tag before
        // creating a new one, and keeps the first entry per type. A list kept from an earlier view
        // gets its click observer again, since that observer ended with the old view.
        if (mediaFragments[mediaType] == null) {
            val fragment = (childFragmentManager.findFragmentByTag(
                if (mediaType == 0) "video_fragment" else "image_fragment"
            ) as MediaListFragment?)?.also { observeSelection(mediaType) } ?: createMediaFragment(mediaType)

            mediaFragments[mediaType] = fragment
        } else {
            observeSelection(mediaType)
        }
    }

    private fun createMediaFragment(mediaType: Int): MediaListFragment {
        return MediaListFragment().apply {
            arguments = Bundle().apply {
                putInt("mediaType", mediaType)
                putParcelable(
                    "mediaListConfig",
                    MediaListFragment.MediaListConfig(
                        columnCount = 3,
                        verticalSpace = 8f,
                        itemWidth = 79f
                    )
                )
            }
            // 监听视图选择中
            observeSelection(mediaType)
        }
    }

    /**
     * 选择中的处理逻辑
     */
    private fun observeSelection(mediaType: Int) {
        // Every created list registers its own observer on the shared click LiveData, so the check
        // against currentMediaType lets only the shown media type act on a click.
        mediaSelectViewModel.clickMediaLiveData.observe(viewLifecycleOwner) { clickInfo ->
            if (currentMediaType == mediaType) {
                when (clickInfo.clickType) {
                    ClickPositionType.SELECT_TV_CLICK -> mediaSelectViewModel.canSelect(
                        clickInfo.mediaData
                    )
                    ClickPositionType.THUMBNAIL_CLICK -> mediaPickerViewModel.postShowData(
                        mediaPickerViewModel.getFilteredMediaList(mediaType),
                        clickInfo.mediaData
                    )
                    else -> {}
                }
            }
        }
    }

    companion object
}
