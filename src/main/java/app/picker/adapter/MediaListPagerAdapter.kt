/*
 * Pages MediaListFragment instances in a ViewPager and titles each tab with that fragment's
 * getMediaTypeTitle. FragmentStatePagerAdapter may destroy off-screen fragments and keep only
 * their saved state, and only the current page is resumed.
 */
package app.picker.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.tencent.videocut.picker.fragment.MediaListFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

@SuppressLint("WrongConstant")
class MediaListPagerAdapter(
        fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: MutableList<MediaListFragment> = ArrayList()

    /**
     * Replaces the whole list but does not notify the pager, so a pager that already shows pages
     * does not pick up the change by itself.
     */
    fun setFragments(fragments: List<MediaListFragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].getMediaTypeTitle()
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
