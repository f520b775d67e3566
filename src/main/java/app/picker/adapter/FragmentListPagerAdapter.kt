/*
 * Serves ViewPager pages from a list filled by addFragment, with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resuming only the visible page.
 */
package app.picker.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(
        fragmentManager,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Appends without notifying the pager; getCount shows the new size only when the pager next
     * asks.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getFragments(): List<Fragment> = fragments

    override fun getCount(): Int {
        return fragments.size
    }
}
