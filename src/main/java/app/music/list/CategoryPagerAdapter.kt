/*
 * Supplies one MusicListFragment page per MusicCategory held in the adapter. Each page gets two
 * arguments: its own category's id as "sub_category_id" and the shared current id as
 * "category_id". That shared id is read when the page is created, so call setCurrentCategoryId
 * before the pager builds its pages.
 */
package app.music.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.module.music.fragment.MusicListFragment

class CategoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val categories = mutableListOf<MusicCategory>()
    /**
     * Stays empty until setCategoryId is called, and pages created before then get an empty
     * "category_id".
     */
    private var currentCategoryId: String = ""

    fun setCategories(categories: List<MusicCategory>) {
        this.categories.clear()
        this.categories.addAll(categories)
    }

    override fun getItemCount(): Int = categories.size
    fun setCurrentCategoryId(categoryId: String) {
        this.currentCategoryId = categoryId
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = MusicListFragment()
        val bundle = Bundle().apply {
            // Indexes categories directly, so position must be below getItemCount.
            putString("sub_category_id", categories[position].categoryId)
            putString("category_id", currentCategoryId)
        }
        fragment.arguments = bundle
        return fragment
    }
}
