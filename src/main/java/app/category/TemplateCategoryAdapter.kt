/*
 * Supplies a ViewPager2 with one fragment per category. updateCategories replaces the list and
 * dispatches DiffUtil changes to the adapter. getItemCount and getCategoryName read the current
 * list. createFragment picks the fragment type from orientation and passes it the page position
 * and the category id.
 */
package app.category

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.template.fragment.TemplateHorizontalListHFragment
import com.tencent.videocut.template.fragment.TemplateHorizontalListVFragment
import template.diff.CategoryDiffCallback

class TemplateCategoryAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    private var categories: List<CategoryEntity> = emptyList()

    // 0 selects the horizontal-card list, any other value the vertical-card list
    var orientation = 1

    fun updateCategories(newData: List<CategoryEntity>) {
        // The diff runs synchronously on the calling thread while categories still holds the old
        // list, so it must come before the assignment.
        val diffResult = DiffUtil.calculateDiff(CategoryDiffCallback(newData, categories))
        // The field must hold the new list before dispatching, because the item count and
        // createFragment read it while the updates are applied.
        categories = newData
        diffResult.dispatchUpdatesTo(this)
    }

    fun getCategoryName(position: Int) = categories[position].name

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        val categoryEntity = categories[position]

        // orientation is read only when a page is created, so changing it affects only fragments
        // created afterwards.
        return if (orientation != 0) {
            TemplateHorizontalListVFragment.newInstance(position, categoryEntity.id)
        } else {
            TemplateHorizontalListHFragment.createFragment(position, categoryEntity.id)
        }
    }
}
