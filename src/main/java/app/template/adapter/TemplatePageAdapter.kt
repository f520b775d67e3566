/*
 * Feeds a ViewPager2 with one page fragment per template category, or with a placeholder page for
 * a placeholder category. Page ids come from each category's hashCode. Whenever setCategories or
 * insertPlaceholder changes the list, the pager keeps fragments whose ids still match and rebuilds
 * the rest.
 */
package app.template.adapter

import android.os.Bundle
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.module.community.fragment.TemplatePageFragment
import com.tencent.videocut.module.community.fragment.TemplatePlaceholderPageFragment

/**
 * 首页模板分类Pager的Adapter
 */
class TemplatePageAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    private var categories: ArrayList<TemplateCategoryEntity> = arrayListOf()

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * 用分类的hashcode作为ItemId，分类数据变化后会生成新的Page。
     */
    override fun getItemId(position: Int): Long {
        // Two categories with the same hash get the same id, and the pager would treat them as one
        // page.
        return categories[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // A linear scan over the current list; the pager relies on it to decide which saved
        // fragments to discard after a change.
        return categories.any { it.hashCode().toLong() == itemId }
    }

    override fun getItemViewType(position: Int): Int {
        return if (categories[position].isPlaceholder()) PLACEHOLDER_TYPE else NORMAL_TYPE
    }

    override fun createFragment(position: Int): Fragment {
        // Placeholder pages get no arguments, while other pages receive their category id.
        return when (getItemViewType(position)) {
            PLACEHOLDER_TYPE -> TemplatePlaceholderPageFragment()
            else -> TemplatePageFragment().apply {
                this.arguments = Bundle().apply {
                    this.putString("key_category_id", categories[position].categoryId)
                }
            }
        }
    }

    /**
     * 每个页面对应的模板分类列表.
     *
     * @param categoryList 模板分类列表.
     */
    fun setCategories(categoryList: List<TemplateCategoryEntity>) {
        this.categories.clear()
        this.categories.addAll(categoryList)

        notifyDataSetChanged()
    }

    /**
     * Throws if the position is outside the current list.
     */
    fun getCategory(position: Int): TemplateCategoryEntity {
        return categories[position]
    }

    /**
     * 添加分类列表占位Page
     */
    @UiThread
    fun insertPlaceholder() {
        // Skipped when the first category is already a placeholder, so the list never starts with
        // two.
        if (categories.size > 0 && categories[0].isPlaceholder()) {
            // 已经有了占位符，不用再插入了
            return
        }

        categories.add(0, TemplateCategoryEntity.defaultPlaceholder())
        notifyDataSetChanged()
    }

    companion object {
        // Page类型，常规页面
        private const val NORMAL_TYPE = 0

        // 占位页面
        private const val PLACEHOLDER_TYPE = 1
    }
}
