/*
 * Shows the user's personal center: a header with nickname and avatar, a collapsing app bar, and a
 * two-page pager that lists collected and contributed templates. onViewCreated binds the view,
 * registers the login listener, then fills user data, wires click listeners and builds the pager,
 * in that order. Login changes and activity result 10001 refill the header; any other result is
 * passed on to child fragments. onDestroyView unregisters the listener and clears the binding, so
 * every later binding-guarded call does nothing.
 */
package com.tencent.videocut.module.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.login.LoginType
import com.tencent.videocut.module.personal.model.PersonalTemplatePageType
import video.report.api.ui.base.BaseFragment
import app.device.service.LoginManager
import app.login.listener.AccountListener
import app.login.model.UserAccount
import app.util.ClickThrottleListener
import app.res5.ColorRes
import app.resources.drawable.DrawableIds
import app.res4.IdRes
import app.resources.LayoutIds
import app.resources.drawable.StringResources
import app.resources.drawable.UserInfoHelper
import app.image.ImageLoader2
import app.page.PageSource
import app.policy.PolicyManager
import app.personal.binding.PersonalHomeBinding as FragmentPersonalHomeBinding
import kotlin.math.abs

class PersonalCenterFragment : BaseFragment(LayoutIds.fragment_personal_home), PageSource {
    /**
     * Replaced with a new adapter each time setupViewPager runs.
     */
    lateinit var pagerAdapter: PagerAdapter
    /**
     * Keys accepted by selectPage; the positions match the order of pageTypes in PagerAdapter.
     */
    private val pageIndexes = mapOf(
        "myCollection" to 0,
        "myContribution" to 1
    )
    /**
     * Filled by PagerAdapter.createFragment, which reads back by index, so it must be empty before
     * an adapter is built.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val loginService by lazy { Router.getService(LoginManager::class.java) }
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var binding: FragmentPersonalHomeBinding? = null
    /**
     * Order must match the page order, because getPageTitle indexes this list by position.
     */
    private val tabNames by lazy {
        mutableListOf(
            getString(StringResources.tavcut_personal_collected_template_num),
            getString(StringResources.tavcut_personal_contributed_template_num)
        )
    }
    /**
     * Kept as one instance so the same object that was added can be removed in onDestroyView.
     */
    private val loginListener = LoginStateListener()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!isAdded) {
            return
        }

        // This request only refreshes the header and is not forwarded to child fragments.
        if (requestCode == 10001) {
            binding?.fillDataToUI()
            return
        }

        // Every other result goes to each child fragment, so the template pages can handle their
        // own requests.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loginService.removeLoginCallback(loginListener)
        // The adapter is detached before the binding is dropped, so the pager no longer holds it.
        binding?.vpTemplateSet?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Checked again on each resume, because the policy flag can change while another screen is
        // open.
        binding?.goPersonalSetting?.isVisible = PolicyManager.isSettingRedShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentPersonalHomeBinding.bind(view)
        // Registered before the binding is stored; a callback arriving in between finds binding
        // null and does nothing.
        loginService.addLoginCallback(loginListener)
        this.binding = binding
        binding?.setupViews()
    }

    private fun FragmentPersonalHomeBinding.setupViews() {
        fillDataToUI()
        bindClickListeners()
        setupViewPager()
    }

    private fun FragmentPersonalHomeBinding.setupViewPager() {
        // Clearing first keeps fragments[pageIndex] in createFragment equal to the fragment just
        // added.
        fragments.clear()
        pagerAdapter = PagerAdapter(childFragmentManager)
        vpTemplateSet.adapter = pagerAdapter

        templateCategory.apply {
            setSmoothScroll(true)
            addOnTabSelectedListener(object : InternalTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                    setTabStyle(true, tab)
                }

                override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
                    setTabStyle(false, tab)
                }

                override fun onTabReselected(tab: InternalTabLayout.Tab?) {
                }
            })
            setupWithViewPager(vpTemplateSet)

            // Styles the tabs that setupWithViewPager created; an index with no tab gives null and
            // is skipped.
            for (index in 0..getTabCount()) {
                getTabAt(index)?.let {
                    setTabStyle(it.isSelected(), it)
                }
            }
        }
    }

    private fun FragmentPersonalHomeBinding.fillDataToUI() {
        val nickName = UserInfoHelper.getNickname() ?: ""
        // The collapsed bar shows the name cut to width 16, the second element of the pair, while
        // the profile area shows it in full.
        tvBarNickname.text = UserInfoHelper.truncateByWidth(nickName, 16).second
        tvUserNickName.text = nickName
        // Without a context there is nothing to load the avatar into, so the image is skipped.
        context?.let {
            ImageLoader2.load(it, UserInfoHelper.getAvatarUrl()).apply {
                placeholder(DrawableIds.icon_personal_center_default_avatar)
                into(rivHomeUserAvatar)
            }
        }
    }

    private fun FragmentPersonalHomeBinding.bindClickListeners() {
        rivHomeUserAvatar.setOnClickListener(ClickThrottleListener { v ->
            activity?.let {
                Router.open(
                    it, UriBuilder.scheme("tvc").host("personal_profile").build()
                )
            }
        })

        editIcon.setOnClickListener(ClickThrottleListener { v ->
            activity?.let {
                Router.open(it, UriBuilder.scheme("tvc").host("setting").build())
            }
        })

        // Does the same as tapping the avatar; only editIcon opens settings.
        goEditProfile.setOnClickListener(ClickThrottleListener { v ->
            activity?.let {
                Router.open(
                    it, UriBuilder.scheme("tvc").host("personal_profile").build()
                )
            }
        })

        header.addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    private fun setTabStyle(isSelected: Boolean, tab: InternalTabLayout.Tab?) {
        context?.let { nonNullContext ->
            val selectedColor = if (isSelected) {
                // Selected tabs use black_30 with fake bold text; unselected tabs use black_99
                // with normal text.
                ContextCompat.getColor(nonNullContext, ColorRes.black_30)
            } else {
                ContextCompat.getColor(nonNullContext, ColorRes.black_99)
            }

            // The custom view is inflated only once per tab, so later style changes reuse it.
            if (tab?.getCustomView() == null) {
                tab?.setCustomView(LayoutIds.tab_item_layout)
            }

            tab?.getCustomView()?.findViewById<TextView>(IdRes.tab_text)?.apply {
                text = tab.getText()
                paint.isFakeBoldText = isSelected
                setTextColor(selectedColor)
            }
        }
    }

    fun selectPage(fragmentName: String) {
        // An unknown name falls back to page 0, and the switch is not animated.
        binding?.vpTemplateSet?.setCurrentItem(pageIndexes[fragmentName] ?: 0, false)
    }

    inner class PagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val pageTypes =
            listOf(PersonalTemplatePageType.COLLECTION, PersonalTemplatePageType.CONTRIBUTION)
        /**
         * Built eagerly when the adapter is constructed; this works only because pageTypes is
         * declared, and so initialized, before this line.
         */
        private val pageFragments: List<Fragment> = listOf(createFragment(0), createFragment(1))

        override fun getItem(position: Int): Fragment {
            return pageFragments[position]
        }

        override fun getCount(): Int {
            return pageFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return tabNames[position]
        }

        private fun createFragment(pageIndex: Int): Fragment {
            val pageType = pageTypes[pageIndex]
            fragments.add(createPageFragment(pageType))
            return fragments[pageIndex]
        }

        private fun createPageFragment(pageType: PersonalTemplatePageType): Fragment {
            return PersonalTemplateFragment().apply {
                arguments = Bundle().apply {
                    // Each page learns whether it is the collection or the contribution list from
                    // this argument.
                    putSerializable("personal_template_type", pageType)
                }
            }
        }
    }

    companion object {

    }

    private class AppBarOffsetListener(val binding: FragmentPersonalHomeBinding) :
        AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
            // 判断顶部栏显示
            val totalScrollRange = abs(offset)
            // With a scroll range of 300, an offset of -300 gives 300 ≥ 300, so the nickname
            // appears in the bar only when the header is fully collapsed.
            if (totalScrollRange >= layout.totalScrollRange) {
                binding.tvBarNickname.isVisible = true
            } else {
                binding.tvBarNickname.isVisible = false
            }

            // 根据滚动偏移设置折叠区域的透明度
            val offsetAlpha = 1 - abs(offset).toFloat() / layout.totalScrollRange.toFloat()
            // An offset of -150 with a range of 300 gives 1 - 0.5 = 0.5; at 0 it is fully opaque,
            // and when fully collapsed it is 0.
            binding.clCollapsedItemContainer.alpha = offsetAlpha
        }
    }

    override fun getPageId(): String {
        // Fixed page id reported through PageSource.
        return "10300001"
    }

    private inner class LoginStateListener : AccountListener {
        /**
         * Removing or updating an account both refill the header from UserInfoHelper; the platform
         * and account arguments are not read.
         */
        override fun onAccountRemoved(platform: LoginType, account: UserAccount) {
            binding?.fillDataToUI()
        }

        override fun onAccountUpdated(platform: LoginType, account: UserAccount) {
            binding?.fillDataToUI()
        }
    }
}
