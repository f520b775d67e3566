/*
 * Supplies a two-page ViewPager2 with cover fragments: position 0 builds a frame picker from the
 * shared view model and clip list, position 1 a photo picker from the view model. Each page is
 * built by its factory lambda only when the pager asks for it.
 */
package app.cover.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cover.pager.page.CoverPhotoSelectFragment
import app.base.module.arch.viewmodel.BaseViewModel
import app.timeline.model.ClipModel
import com.tencent.videocut.base.edit.cover.fragment.CoverFrameSelectFragment

class CoverPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    viewModel: BaseViewModel<*, *>,
    clipModels: List<ClipModel>
) : FragmentStateAdapter(fm, lifecycle) {

    //页面位置和Fragment的映射关系
    private val fragments: Map<Int, () -> Fragment> = mapOf(
        0 to { CoverFrameSelectFragment(viewModel, clipModels) },
        1 to { CoverPhotoSelectFragment(viewModel) }
    )

    override fun createFragment(position: Int): Fragment {
        // A position with no factory gets an empty Fragment instead of throwing; with a count of 2
        // this happens only if the pager asks outside 0..1.
        return fragments[position]?.invoke() ?: Fragment()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
