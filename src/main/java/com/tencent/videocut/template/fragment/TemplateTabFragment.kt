/*
 * Shows template categories in a tabbed pager whose tab titles come from the adapter, and passes
 * the page the user lands on back to the activity-scoped list view model. The adapter's layout
 * type is set from that view model's orientation before the adapter is attached, and its
 * categories follow the observed sub-tab list.
 */
package com.tencent.videocut.template.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.tencent.libui.widget.tabs.TabLayoutMediator
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.template.R
import com.tencent.videocut.template.TemplateListDataViewModel
import app.template.adapter.switchmap.CategoryPagerAdapter
import app.template.ui.binding.TabPagerBinding as FragmentTavcutTemplateTabBinding

class TemplateTabFragment : BaseFragment(R.layout.fragment_tavcut_template_tab) {
    private val listViewModel: TemplateListDataViewModel by activityViewModels()
    private val adapter by lazy { CategoryPagerAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentTavcutTemplateTabBinding.bind(view)
        adapter.setLayoutType(listViewModel.templateOrientation)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getCategoryName(position)
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page change writes the category at that position into selectedSubCategory,
                // which other users of the shared view model can observe.
                listViewModel.selectedSubCategory.value = adapter.getCategory(position)
            }
        })
        listViewModel.getSubTabList().observe(viewLifecycleOwner) {
            // A null list value and null data both skip the update, which keeps the current
            // categories.
            adapter.setCategories(it?.data ?: return@observe)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
