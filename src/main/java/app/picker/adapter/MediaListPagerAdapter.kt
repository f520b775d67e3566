package app.picker.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.tencent.videocut.picker.fragment.MediaListFragment
import f.m.d.l_2
import f.m.d.q_2

@SuppressLint("WrongConstant")
class MediaListPagerAdapter(
        fm: l_2
) : q_2(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The list order is the page order. A position indexes it directly, with no bounds check.
     */
    private val fragments: MutableList<MediaListFragment> = ArrayList()

    /**
     * Replaces the contents but sends no change notification.
     */
    fun setFragments(fragments: List<MediaListFragment>) {
        this.fragments.clear()
        this.fragments.addAll(fragments)
    }

    override fun c(position: Int): Fragment {
        return fragments[position]
    }

    override fun a(position: Int): CharSequence? {
        return fragments[position].mediaTypeTitle
    }

    override fun a(): Int {
        return fragments.size
    }
}
