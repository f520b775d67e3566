/*
 * Shows one IP's material in a title bar, a tab strip of categories, one clip-list page per
 * category, and an actor-name button, all driven by the activity-scoped MaterialGroupViewModel.
 * onViewCreated binds the views, registers the LiveData observers and then asks the view model for
 * tabs and actors using the IP passed through newInstance. A tagList emission rebuilds the pager's
 * fragments and the custom tabs, and tab selection moves the pager and refreshes the actor name.
 * The selected IP is pushed to MaterialMainViewModel whenever the page reports itself active or
 * the title bar's left button is pressed.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import app.page.PageSource
import app.picker.R
import app.picker.binding.MaterialCategoriesBinding as FragmentMaterialGroupBinding
import app.picker.binding.MaterialGroupCategoryTabBinding
import app.picker.callback.PickerListener
import app.picker.material2.MaterialMainViewModel
import app.material.ui.HotMaterialReporter
import app.util.ClickThrottleListener
import com.google.android.material.tabs.TabLayout
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialGroupViewModel
import video.report.api.ui.base.BaseFragment

class MaterialGroupFragment : BaseFragment(R.layout.fragment_material_group), PickerListener,
    PageSource {

    companion object {
        private const val TAG = "MaterialGroupFragment"
        private const val TAG_CURRENT_MATERIAL = "tag_current_material"
        private const val TAG_MATERIAL_GROUP_ACTOR_LIST_FRAGMENT = "tag_material_group_actor_list_fragment"

        /**
         * The IP travels as a Serializable argument, so it survives fragment recreation and is
         * read back in initData.
         */
        fun newInstance(ip: ipVideoClip.IP): MaterialGroupFragment {
            val fragment = MaterialGroupFragment()
            val arguments = Bundle()
            arguments.putSerializable(TAG_CURRENT_MATERIAL, ip)
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var binding: FragmentMaterialGroupBinding
    private var categoryAdapter: CategoryPagerAdapter? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private val viewModel by activityViewModels<MaterialGroupViewModel>()
    private val actorViewModel by activityViewModels<MaterialMainViewModel>()
    /**
     * Opens the actor list for the tab currently selected, looked up by that tab's name.
     */
    private val clickListener = ClickThrottleListener {
        Logger.d(TAG, "Show materialGroupActorListFragment")
        val curPos = binding.tlMaterialCategories.selectedTabPosition
        MaterialGroupActorListFragment.newInstance(viewModel.getTabName(curPos))
            .show(parentFragmentManager, TAG_MATERIAL_GROUP_ACTOR_LIST_FRAGMENT)
    }

    /**
     * Always reports active, and as a side effect publishes the current IP to the shared picker
     * view model.
     */
    override fun isActive(): Boolean {
        notifySelectedMaterial()
        return true
    }

    private fun notifySelectedMaterial() {
        viewModel.ip?.let {
            // The false flag is sent on every call; nothing is sent while ip is null.
            actorViewModel.selectedFilm.setValue(Pair(false, it))
        }
    }

    /**
     * The view model is activity-scoped, so it outlives this fragment unless it is cleared here.
     */
    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding must be assigned before super.onViewCreated and the helpers below, which all
        // read it.
        binding = FragmentMaterialGroupBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initData starts the request, so its results reach the
        // UI.
        observeViewModel()
        initData()
    }

    private fun initData() {
        // A missing or wrongly typed argument leaves ip null, giving a null title and empty cid
        // and lid in the request below.
        viewModel.ip = arguments?.getSerializable(TAG_CURRENT_MATERIAL) as? ipVideoClip.IP
        binding.ctbTitleBar.setLeftBtnClickListener(ClickThrottleListener {
            notifySelectedMaterial()
        })
        binding.ctbTitleBar.setTitleText(viewModel.ip?.title)
        val tabLayout = binding.tlMaterialCategories
        tabLayout.setupWithViewPager(binding.vpCategories)
        categoryAdapter = CategoryPagerAdapter(childFragmentManager)
        binding.vpCategories.adapter = categoryAdapter
        // Keeps up to ten pages on each side of the current one alive instead of letting the pager
        // destroy them.
        binding.vpCategories.offscreenPageLimit = 10
        binding.tvActorName.setOnClickListener(clickListener)
        binding.ivActorDownArrowIcon.setOnClickListener(clickListener)
        val text = getString(R.string.material_group_actor_default_name)
        setActorName(text)
        viewModel.getTabAndActorList(viewModel.ip?.cid ?: "", viewModel.ip?.lid ?: "")
    }

    private fun observeViewModel() {
        viewModel.tagList.observe(viewLifecycleOwner) {
            it ?: return@observe
            // setTags runs before setCategories, so the custom tabs built there replace the plain
            // tabs the linked TabLayout creates when the adapter's data set changes.
            categoryAdapter?.setTags(it)
            setCategories(it)
        }
        viewModel.tagActors.observe(viewLifecycleOwner) {
            it ?: return@observe
            val actors = it.second
            // Only the first actor of the pair's list is shown; a null or empty list falls back to
            // the default label.
            val actorName = if (actors.isNullOrEmpty()) {
                getString(R.string.material_group_actor_default_name)
            } else {
                actors[0].name
            }
            setActorName(actorName)
        }
        viewModel.tabError.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The pair's first value becomes the code and a null message becomes an empty string.
            showNetworkError(it.first.toString(), it.second.orEmpty())
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            setLoadingVisible(it)
        }
    }

    private fun showNetworkError(retCode: String, retMsg: String) {
        binding.apply {
            llNetError.visibility = View.VISIBLE
            // The format string receives the message first and the code second.
            tvNetworkError.text = getString(
                R.string.network_error_display,
                retMsg,
                retCode
            )
        }
    }

    private fun setActorName(name: String) {
        // An empty name, such as the one onTabSelected passes for a tab without actors, shows the
        // default label instead.
        binding.tvActorName.text = name.ifEmpty {
            getString(R.string.material_group_actor_default_name)
        }
    }

    private fun setLoadingVisible(show: Boolean) {
        binding.loading.run {
            if (show) {
                visibility = View.VISIBLE
                play()
            } else {
                visibility = View.GONE
                stop()
            }
        }
    }

    private fun setCategories(categoryList: List<String>) {
        val tabLayout = binding.tlMaterialCategories
        // Tabs are rebuilt from scratch on each tagList emission, so tab positions line up with
        // categoryList indices.
        tabLayout.removeAllTabs()
        for (index in categoryList.indices) {
            val tab = tabLayout.newTab()
            val tabBinding = MaterialGroupCategoryTabBinding.inflate(layoutInflater)
            tabBinding.categoryName.text = categoryList[index]
            tab.customView = tabBinding.root
            tabLayout.addTab(tab)
            bindTabStyle(tab, index)
        }
        // Removing the previous listener stops a second tagList emission from leaving two
        // listeners that would each react to one selection.
        tabSelectedListener?.let { tabLayout.removeOnTabSelectedListener(it) }
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let { applyTabStyle(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // no-op.
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                Logger.d(TAG, "onTabSelected tab=${tab?.position ?: "null"}")
                // A null tab falls back to position 0 here and in the actor lookup below.
                binding.vpCategories.setCurrentItem(tab?.position ?: 0, true)
                val actors = viewModel.getSelectedActors(viewModel.getTabName(tab?.position ?: 0))
                // For example, a tab whose category has no selected actors passes "", which
                // setActorName turns into the default label.
                setActorName(if (actors.isNotEmpty()) actors[0].name else "")
                tab?.let { applyTabStyle(it) }
            }
        }
        tabSelectedListener = listener
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Passes the tab's view, category name and index to HotMaterialReporter as each tab is
     * created.
     */
    private fun bindTabStyle(tab: TabLayout.Tab, index: Int) {
        HotMaterialReporter.reportTab(tab.view, viewModel.getTabName(index), index)
    }

    /**
     * Same call pattern as bindTabStyle, but on selection or reselection and using the tab's
     * current position.
     */
    private fun applyTabStyle(tab: TabLayout.Tab) {
        HotMaterialReporter.reportTabClick(tab.view, viewModel.getTabName(tab.position), tab.position)
    }

    override fun getPageId(): String {
        return "page_material_snippet"
    }

    /**
     * Holds one MaterialGroupClipListFragment per tag, kept in the same order as tags so a page
     * position indexes both lists.
     */
    inner class CategoryPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val tags = mutableListOf<String>()
        private val fragments = mutableListOf<MaterialGroupClipListFragment>()

        fun setTags(tagList: List<String>) {
            tags.clear()
            tags.addAll(tagList)
            rebuildFragments()
        }

        override fun getItem(position: Int): Fragment {
            Logger.d(TAG, "getItem item=${fragments[position]}")
            return fragments[position]
        }

        override fun getCount(): Int {
            Logger.d(TAG, "getCount count=${tags.size}")
            return tags.size
        }

        /**
         * The id is the tag text's hash, so pages are keyed by their category name rather than by
         * position.
         */
        override fun getItemId(position: Int): Long {
            Logger.d(TAG, "getItemId position=${tags[position].hashCode()}")
            return tags[position].hashCode().toLong()
        }

        /**
         * Each call creates new fragments for all tags, then notifies the pager so getCount and
         * getItem reflect the new list.
         */
        private fun rebuildFragments() {
            fragments.clear()
            tags.forEachIndexed { index, _ ->
                fragments.add(MaterialGroupClipListFragment.newInstance(tags[index]))
            }
            notifyDataSetChanged()
        }
    }


}
