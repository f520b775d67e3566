/*
 * Supplies a ViewPager2 with one fragment per category. setCategories diffs and replaces the list,
 * and createFragment builds a horizontal or vertical template list for that category's id, chosen
 * by layoutType.
 */
package app.template.adapter.switchmap

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.template.fragment.TemplateListHorizontalFragment
import com.tencent.videocut.template.fragment.TemplateListVerticalFragment
import androidx.recyclerview.widget.DiffUtil
import template.diff.CategoryDiffCallback

class CategoryPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    private var categories: List<CategoryEntity> = emptyList()
    /**
     * Only 0 selects the horizontal list, so the default 1 gives the vertical list.
     */
    private var layoutType = 1

    override fun getItemCount(): Int = categories.size

    fun setCategories(newData: List<CategoryEntity>) {
        // The diff is taken before categories is overwritten, because the callback must still see
        // the old list.
        val sourceDiff = DiffUtil.calculateDiff(CategoryDiffCallback(newData, categories))
        categories = newData
        sourceDiff.dispatchUpdatesTo(this)
    }

    fun getCategory(position: Int): CategoryEntity = categories[position]

    fun getCategoryName(position: Int): String = categories[position].name

    /**
     * No refresh is dispatched here, so only fragments created after this call use the new type.
     */
    fun setLayoutType(layoutType: Int) {
        this.layoutType = layoutType
    }

    override fun createFragment(position: Int): Fragment {
        val category = categories[position]
        return when (layoutType) {
            0 -> TemplateListHorizontalFragment.newInstance(category.id)
            else -> TemplateListVerticalFragment.newInstance(category.id)
        }
    }
}
