package uikit.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * The RecyclerView that a ViewPager2 holds as its only child, or null before it is attached.
 */
fun getRecyclerView(viewPager: ViewPager2): RecyclerView? = viewPager.getChildAt(0) as? RecyclerView
