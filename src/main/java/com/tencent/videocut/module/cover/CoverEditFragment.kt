/*
 * Hosts the cover editing screen and swaps the bottom panel's child fragment in bottom_container
 * to follow the panel state in the shared CoverViewModel. initObserver watches the panel's
 * visibility. When it becomes visible, showFragment puts the panel's fragment class in the
 * container and records its tag. When it is hidden, the back stack is popped. Back presses go
 * first to the current panel, then close the panel by dispatching ClosePanelAction. viewBinding is
 * assigned in onViewCreated, so the observer and showFragment rely on running after it.
 */
package com.tencent.videocut.module.cover

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.BackPressHandler
import com.tencent.videocut.module.cover.databinding.CoverFragmentEditBinding
import com.tencent.videocut.module.cover.state.action.ClosePanelAction
import com.tencent.videocut.module.cover.state.bottomPanelVisibility
import com.tencent.videocut.module.cover.uimanager.FragmentHelper

/**
 * 封面编辑页面，bottom_container 为底部面板容器
 */
class CoverEditFragment : BaseFragment(R.layout.cover_fragment_edit), BackPressHandler {

    /**
     * Scoped to the host activity, so other fragments of the same activity share this view model
     * and its panel state.
     */
    private val viewModelDelegate = activityViewModels<CoverViewModel>()

    private val viewModel: CoverViewModel
        get() = viewModelDelegate.value

    private lateinit var viewBinding: CoverFragmentEditBinding

    /**
     * Set only by showFragment, to the fragment class name that is also used as the transaction
     * tag.
     */
    private var currentFragmentTag = ""

    /**
     * Returns true when the press was consumed, either by the current panel or by closing the
     * bottom panel.
     */
    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentByTag(currentFragmentTag)

        // 优先交给当前显示的子面板处理
        if (fragment is BackPressHandler && fragment.isAdded && fragment.onBackPressed()) {
            return true
        }

        if (isShowBottomPanel()) {
            closeBottomPanel()
            return true
        }
        return false
    }

    fun closeBottomPanel() {
        // Falls back to Fragment::class.java when the state holds no class, so the close action is
        // still dispatched.
        val fragmentClass = viewModel.select { it.panelState.bottomPanel.fragmentClass } ?: Fragment::class.java
        viewModel.dispatch(ClosePanelAction(fragmentClass))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only child fragments that are currently added receive the forwarded result.
        childFragmentManager.fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = CoverFragmentEditBinding.bind(view)
        initObserver()
    }

    private fun initObserver() {
        viewModel.selectLiveData { bottomPanelVisibility(it.panelState.bottomPanel) }.observe(viewLifecycleOwner, Observer {
            // first is the visibility flag of the pair built by bottomPanelVisibility.
            if (it.first) {
                viewModel.select { it.panelState.bottomPanel }.apply {
                    fragmentClass?.let { fragmentClass ->
                        showFragment(fragmentClass, bundle)
                        // A clickable container stops touches from reaching the views behind it,
                        // but only for panels that FragmentHelper marks as intercepting.
                        viewBinding.bottomContainer.isClickable = FragmentHelper.shouldIntercept(fragmentClass)
                    }
                }
            } else {
                // Hiding pops the back stack entry that showFragment pushed.
                childFragmentManager.popBackStack()
                viewBinding.bottomContainer.isClickable = false
            }
        })


    }

    private fun isShowBottomPanel() = viewModel.select { it.panelState.bottomPanel.isShow }

    private fun showFragment(fragmentClass: Class<out Fragment>?, bundle: Bundle?) {
        fragmentClass ?: return
        // Looked up by class name because replace uses that same name as the tag.
        val existFragment = childFragmentManager.findFragmentByTag(fragmentClass.name)

        //已经显示的fragment要屏蔽掉后续的调用
        if (existFragment?.isVisible == true) {
            return
        }

        val fragmentHeight = FragmentHelper.getFragmentHeight(fragmentClass)
        val shouldDoAnimation = !FragmentHelper.shouldSkipAnimation(fragmentClass)

        // Removes the previous panel's back stack entry before the new panel is pushed.
        childFragmentManager.popBackStack()
        // The height is set before the commit, so the new panel lays out at its configured height.
        viewBinding.bottomContainer.setViewHeight(fragmentHeight)

        childFragmentManager.apply {
            beginTransaction()
                .apply {
                    if (shouldDoAnimation) {
                        setCustomAnimations(R.anim.fragment_bottom_fade_in, R.anim.fragment_bottom_fade_out,
                            R.anim.fragment_bottom_fade_in, R.anim.fragment_bottom_fade_out)
                    }
                    replace(R.id.bottom_container, fragmentClass, bundle, fragmentClass.name)
                    // This entry is what the observer's popBackStack removes when the panel is
                    // hidden.
                    addToBackStack(null)
                    commit()
                }
        }
        currentFragmentTag = fragmentClass.name
    }

    //设置view的高度
    private fun View.setViewHeight(height: Int) {
        layoutParams.height = height
    }
}
