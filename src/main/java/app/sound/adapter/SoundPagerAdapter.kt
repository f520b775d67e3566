/*
 * Shows one page per sound category in a ViewPager and caches each page view by category id, so
 * swiping back to a category reuses its view. setCategories replaces the category list and drops
 * every cached page. Because getItemPosition always returns POSITION_NONE, notifyDataSetChanged
 * makes the pager rebuild all its pages. Play state and material changes are passed to every
 * cached page, while category updates go only to the page with the matching id.
 */
package app.sound.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.music.playitem.PlayConfig
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.sound.view.SoundPageView
import com.tencent.videocut.module.sound.viewmodel.SoundEffectViewModel

/**
 * 音效分类适配器
 */
class SoundPagerAdapter(
    private val viewModel: SoundEffectViewModel,
    private val context: Context,
    private val listener: SoundMaterialAdapter.OnItemActionListener?
) : PagerAdapter() {

    private val categories = mutableListOf<CategoryEntity>()
    /**
     * Keyed by category id, so two categories with the same id share one page view.
     */
    private val pages = mutableMapOf<String, SoundPageView>()

    override fun getCount(): Int {
        return categories.size
    }

    fun getCategory(position: Int): CategoryEntity {
        return categories[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val category = categories[position]
        // Reuses the cached view for this category or creates and caches a new one. Either way it
        // is then bound to the current category object.
        val view = pages[category.id] ?: SoundPageView(context, viewModel, listener).also {
            pages[category.id] = it
        }
        view.bindCategory(category)
        view.updateCategory(category)
        // A cached view can be added again only because destroyItem removed it from the container.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].name
    }

    fun setCategories(addCategories: List<CategoryEntity>) {
        categories.clear()
        // Cleared here so no page built for the previous list is reused after the rebuild.
        pages.clear()
        categories.addAll(addCategories)
        notifyDataSetChanged()
    }

    fun updateCategory(categoryEntity: CategoryEntity) {
        pages[categoryEntity.id]?.updateCategory(categoryEntity)
    }

    fun updatePlayConfig(config: PlayConfig) {
        // Only pages created so far receive the update.
        pages.forEach {
            it.value.updatePlayConfig(config)
        }
    }

    fun updateMaterial(entity: MaterialEntity) {
        pages.forEach {
            it.value.updateMaterial(entity)
        }
    }

    override fun getItemPosition(item: Any): Int {
        // Always reporting POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate
        // every page instead of keeping the old ones.
        return PagerAdapter.POSITION_NONE
    }
}
