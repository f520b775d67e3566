/*
 * Supplies one sub-category fragment per template category to a ViewPager, with only the visible
 * page resumed. Fragments are cached by category id. Because every page reports POSITION_NONE,
 * each notifyDataSetChanged makes the pager drop and re-request all pages, which then come from
 * the cache or are created fresh.
 */
package app.template.adapter

import android.os.Bundle
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.tencent.videocut.entity.template.TemplateCategoryEntity
import com.tencent.videocut.module.community.fragment.TemplateSubCategoryFragment

/**
 * 首页模板分类列表Pager的Adapter
 */
class TemplateCategoryPagerAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    private var categories: ArrayList<TemplateCategoryEntity> = arrayListOf()
    private val fragmentCache: MutableMap<String, TemplateSubCategoryFragment> = mutableMapOf()


    /**
     * 每个页面对应的模板分类列表.
     *
     * @param data 模板分类列表.
     */
    fun setCategories(data: List<TemplateCategoryEntity>) {
        // Clearing the cache first means a new list always yields new fragment instances, even for
        // ids seen before.
        fragmentCache.clear()
        this.categories.clear()
        this.categories.addAll(data)

        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        val categoryId = categories[position].categoryId
        // Categories that share an id share one fragment, which gets the id in its arguments.
        return fragmentCache.getOrPut(categoryId) {
            TemplateSubCategoryFragment().apply {
                arguments = Bundle().apply {
                    this.putString("community_template_cate_id", categoryId)
                }
            }
        }
    }

    @UiThread
    fun insertPlaceholder() {
        // Only the first entry is checked, so repeated calls add at most one placeholder at the
        // front.
        if (categories.size > 0 && categories[0].isPlaceholder()) {
            // 已经有了占位符，不用再插入了
            return
        }

        categories.add(0, TemplateCategoryEntity.defaultPlaceholder())
        notifyDataSetChanged()
    }
}
