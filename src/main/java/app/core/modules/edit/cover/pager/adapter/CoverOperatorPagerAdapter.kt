package app.core.modules.edit.cover.pager.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.videocut.module.cover.operator.CoverFrameSelectFragment
import com.tencent.videocut.module.cover.operator.CoverPhotoSelectFragment

/**
 * The cover operator's pages, in the order of its tabs: 0 a frame of the video, 1 a photo from
 * the album.
 */
class CoverOperatorPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun createFragment(position: Int): Fragment =
        if (position == 0) CoverFrameSelectFragment() else CoverPhotoSelectFragment()

    override fun getItemCount(): Int = 2
}
