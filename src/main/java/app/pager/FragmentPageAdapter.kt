/*
 * Pager adapter over a list of fragments that only grows. addFragment appends a fragment and
 * notifies the pager, and only the current page is resumed.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentPageAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(
        fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    private val mFragments = ArrayList<Fragment>()

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * The default result reports existing pages as unchanged, so a notify does not recreate them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }

    fun addFragment(fragment: Fragment) {
        mFragments.add(fragment)
        this.notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself as read-only, so it shows fragments added later.
     */
    val fragments: List<Fragment> get() = mFragments
}
