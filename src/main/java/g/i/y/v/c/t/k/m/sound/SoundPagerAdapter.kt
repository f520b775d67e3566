/*
 * Supplies the category pages of the sound effect panel to a ViewPager. A page view is built the
 * first time its category is shown and cached by category id. Later visits, updateCategoryPage,
 * play-state pushes and applied materials all reach that same view. setCategories drops both the
 * list and the cache. Every page reports POSITION_NONE, so a data change makes the pager rebuild
 * all its shown pages.
 */
package g.i.y.v.c.t.k.m.sound

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.main.audio.sound.view.SoundPageView
import com.tencent.videocut.module.edit.main.audio.sound.viewmodel.SoundEffectViewModel
import playback.PlayConfig

/**
 * The category pages of the editor's sound effect panel: one [SoundPageView] a category, kept by
 * category id once built.
 */
class SoundPagerAdapter(
    private val viewModel: SoundEffectViewModel,
    private val context: Context,
    private val listener: SoundEffectAdapter.SoundItemListener?
) : PagerAdapter() {

    private val categories = mutableListOf<CategoryEntity>()
    private val pages = mutableMapOf<String, SoundPageView>()

    override fun getCount(): Int = categories.size

    fun getCategory(position: Int): CategoryEntity = categories[position]

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val category = categories[position]
        // A cached view is reused for its category, but it is rebound and reloaded on every
        // instantiation so that it shows the category as currently held.
        val view = pages.getOrPut(category.id) { SoundPageView(context, viewModel, listener) }
        view.bindCategory(category)
        view.loadCategory(category)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getPageTitle(position: Int): CharSequence = categories[position].name

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and recreate every shown page, which
     * matches setCategories clearing the cached views.
     */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    fun setCategories(newCategories: List<CategoryEntity>) {
        categories.clear()
        pages.clear()
        categories.addAll(newCategories)
        notifyDataSetChanged()
    }

    /** The materials of [category] changed (loaded, loading or failed): its page shows them. */
    fun updateCategoryPage(category: CategoryEntity) {
        // Only pages already built get the update. A category not yet shown picks up its materials
        // when it is instantiated.
        pages[category.id]?.loadCategory(category)
    }

    fun updatePlayConfig(config: PlayConfig) {
        pages.values.forEach { it.updatePlayConfig(config) }
    }

    fun applyMaterial(material: MaterialEntity) {
        pages.values.forEach { it.updateMaterial(material) }
    }
}
