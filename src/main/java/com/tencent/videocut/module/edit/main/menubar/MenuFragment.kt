/*
 * Shows the edit screen's bottom menu bar. It watches the store's menu state and keeps one
 * MenuLayout per menu index inside a shared container, reusing and refilling each layout as the
 * state changes. Item taps dispatch the item's action or action creator back into the store, and
 * the first listener given to each layout dispatches the menu-back action creator. updateMenu
 * drives switching: it may first drop an exclusive top level, then either plays a pair of
 * animations or schedules a delayed swap. currentState, pendingState and isAnimating are shared
 * between updateMenu, animateMenuSwitch and hideAndShowMenu, and results from other screens
 * (request codes 1 and 5) become replace-video and add-audio actions.
 */
package com.tencent.videocut.module.edit.main.menubar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.config.RedBadgeService
import app.cut.param.CutResult
import app.res4.MediaData
import app.res4.toMediaClip
import app.base.cut.module.edit.R
import edit.menu.MenuResourceMap
import app.base.cut.module.edit.databinding.FragmentMenuBinding
import app.edit.menu.scene.MenuItemInfo
import app.edit.menu.scene.MenuSceneRegistry
import menu.router.MenuRouteChecker.shouldBlockMenu
import app.edit.state.MenuState
import app.edit.action3.AddAudioAction
import app.edit.action3.ReplaceVideoAction
import app.edit.action3.TimelineItem
import app.animation.switchmap.MenuStateReducer.popMenuLevel
import app.edit.viewmodel.ReducerViewModelFactory
import app.thread.MainThreadDispatcher
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.enummap.ItemClickListener
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.menubar.menu.MenuItemView
import com.tencent.videocut.module.edit.main.menubar.menu.MenuLayout
import com.tencent.videocut.module.edit.main.menubar.menu.VisibilityState
import com.tencent.videocut.module.edit.main.menubar.menu.addAudio
import com.tencent.videocut.module.edit.main.menubar.menu.createMenuBackActionCreator
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator as createSelectItemCreator
import com.tencent.videocut.module.edit.quaverio.EMenuIndex
import com.tencent.videocut.template.TimeRange

class MenuFragment : BaseFragment(R.layout.fragment_menu) {

    private lateinit var menuBinding: FragmentMenuBinding

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Built on the activity-scoped editViewModel's store, so this fragment reads and dispatches
     * against the same state as the rest of the edit screen.
     */
    private val menuViewModel: MenuViewModel by viewModels {
        ReducerViewModelFactory(editViewModel.store)
    }

    /**
     * One layout per menu index. Entries are added in getOrCreateMenuLayout and never removed, so
     * every created layout stays in the container and is only hidden or shown.
     */
    private val menuLayouts = mutableMapOf<EMenuIndex, MenuLayout>()

    /**
     * State last applied by updateMenu; currentMenuLayout is looked up from its menuIndex.
     */
    private var currentState: MenuState? = null

    /**
     * Copy of currentState taken just before a blocked-menu animation starts. A later switch that
     * arrives while isAnimating is set rolls currentState back to it.
     */
    private var pendingState: MenuState? = null

    /**
     * Set when a switch starts (animated or delayed) and cleared only in hideAndShowMenu.
     */
    private var isAnimating = false

    // 当前显示的菜单
    private val currentMenuLayout: MenuLayout?
        get() = currentState?.let { menuLayouts[it.menuIndex] }

    private val menuItemListener = object : ItemClickListener<MenuItemInfo> {
        override fun onItemClick(view: View, menu: MenuItemInfo?, position: Int) {
            // action takes priority over actionCreator; if both are null nothing is dispatched,
            // but the badge handling below still runs.
            val action = menu?.action
            val actionCreator = menu?.actionCreator
            if (action != null) {
                menuViewModel.dispatch(action)
            } else if (actionCreator != null) {
                menuViewModel.dispatch(actionCreator)
            }
            if (view is MenuItemView) {
                view.hideRedBadge()
                menu?.let {
                    // Consumes the red badge in the router-provided service, keyed by the id the
                    // resource map gives for the item key.
                    Router.getService(RedBadgeService::class.java)
                        .consumeBadge(MenuResourceMap.resolveMenuId(it.key))
                }
            }
        }
    }

    private val itemClickListener = View.OnClickListener {
        menuViewModel.dispatch(createMenuBackActionCreator())
        ClickTracker.getInstance().track(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuBinding = FragmentMenuBinding.bind(view)
        // Every change to menuState in the store re-runs updateMenu.
        menuViewModel.selectLiveData { it.menuState }.observe(viewLifecycleOwner) { menuState ->
            updateMenu(menuState)
        }
        // viewClick is shown only while the timeline state is active.
        menuViewModel.selectLiveData { it.timeLineState.active }.observe(viewLifecycleOwner) { isVisible ->
            menuBinding.viewClick.isVisible = isVisible
        }
    }

    private fun getOrCreateMenuLayout(menuState: MenuState): MenuLayout {
        val index = menuState.menuIndex
        // Items are the second part of the top stack entry, with GONE items dropped so the layout
        // never receives them.
        val menus = menuState.menuStack.peek().second.filterNot { it.visibilityState == VisibilityState.GONE }.toMutableList()

        // 如果已经创建过, 就使用, 并更新menuItem
        val view = menuLayouts[menuState.menuIndex]?.also {
            it.isVisible = true
            it.setMenuItems(index, menus)
        }
        if (view != null) {
            return view
        }

        // 如果没创建过，就创建一个
        val newMenuLayout = MenuLayout(menuBinding.root.context).also {
            it.setMenuItems(index, menus)
            it.setListeners(itemClickListener, menuItemListener)
        }
        val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        // New layouts fill the whole container and sit on top of each other, so visibility alone
        // decides which one is seen.
        menuBinding.menuLayout.addView(newMenuLayout, layoutParams)
        menuLayouts[menuState.menuIndex] = newMenuLayout
        return newMenuLayout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 1: 替换视频，5: 提取音频
        when (requestCode) {
            1 -> handleReplaceMedia(data)
            5 -> handleExtractAudio(data)
        }
    }

    private fun updateMenu(newState: MenuState) {
        // An empty stack leaves the shown menu and currentState untouched.
        if (newState.menuStack.isEmpty()) return

        var availableNewState = newState

        // A top level whose key is registered as exclusive is never shown. If the levels below it
        // equal the current stack, nothing changes; otherwise the top is popped and the level
        // below is shown. Example: current [A] and new [A, X] with X exclusive returns early;
        // current [B] and new [A, X] shows [A].
        val exclusiveItems = MenuSceneRegistry.exclusiveMenuItems[availableNewState.menuStack.peek().first]
        if (exclusiveItems != null) {
            val last = availableNewState.menuStack.toMutableList().apply { this.removeLast() }
            val newLast = currentState?.menuStack?.toList()
            if (last == newLast) {
                return
            }
            availableNewState = availableNewState.popMenuLevel()
        }

        // Read before getOrCreateMenuLayout refills the layout, so the old layoutState can be put
        // back when the same layout is reused.
        val previewVisible = currentMenuLayout
        val oldLayoutPosition = previewVisible?.layoutState
        val newMenuLayout = getOrCreateMenuLayout(availableNewState)

        // 不同页面切换动画
        if (previewVisible != null && previewVisible != newMenuLayout) {
            // While an earlier switch is still running, the state it started from is restored
            // before deciding how to switch.
            if (isAnimating) {
                currentState = pendingState
            }
            // In the blocked case the old layout hides at once, and the new one stays invisible
            // but laid out until its animation ends. currentState is set here because the return
            // skips the final assignment.
            if (shouldBlockMenu(menuViewModel.select { it }, currentState, availableNewState)) {
                // 模拟动画
                previewVisible.isVisible = false
                newMenuLayout.isInvisible = true
                pendingState = currentState
                animateMenuSwitch(
                    fromView = previewVisible,
                    fromAnim = R.anim.menu_back_fg,
                    toView = newMenuLayout,
                    toAnim = R.anim.menu_back_bg,
                    state = availableNewState
                )
                currentState = availableNewState
                return
            }
            // A second switch during a running one cancels both animations and swaps immediately.
            if (isAnimating) {
                currentState = pendingState
                newMenuLayout.clearAnimation()
                previewVisible.clearAnimation()
                hideAndShowMenu(previewVisible, newMenuLayout)
            } else {
                // Without an animation, the new layout stays invisible for
                // bottom_panel_anim_duration and is then shown by the posted task.
                isAnimating = true
                previewVisible.isVisible = true
                newMenuLayout.isInvisible = true
                MainThreadDispatcher.postToMainThreadDelayed(
                    {
                        // After a newer switch to another layout this swap is stale: it only hides
                        // the old layout, unless that one is shown again.
                        val shown = currentMenuLayout
                        if (shown == newMenuLayout) {
                            hideAndShowMenu(previewVisible, newMenuLayout)
                        } else if (shown != previewVisible) {
                            previewVisible.isVisible = false
                        }
                    },
                    resources.getInteger(R.integer.bottom_panel_anim_duration).toLong())
            }
        } else {
            // Same layout as before: restore the layoutState saved before setMenuItems ran. When
            // there was no previous layout, the new one was already made visible.
            if (previewVisible == newMenuLayout) {  // 菜单未发生变化
                // 更新菜单位置
                newMenuLayout.layoutState = oldLayoutPosition
            }
        }

        // Reached by every path except the early returns and the blocked branch, which assigns its
        // own value.
        currentState = availableNewState
    }

    /**
     * 切换菜单时的动画
     * 显示新的layout，并且添加一些转场效果
     */
    private fun animateMenuSwitch(
        fromView: View,
        fromAnim: Int,
        toView: View,
        toAnim: Int,
        state: MenuState
    ) {
        isAnimating = true
        // Both views animate at once, but only the incoming animation's end triggers the swap.
        fromView.startAnimation(AnimationUtils.loadAnimation(context, fromAnim))
        val bottomPanelInAnim = AnimationUtils.loadAnimation(context, toAnim)
        bottomPanelInAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // A newer switch has replaced currentState, so this swap is stale and visibility
                // is left to that switch.
                if (currentState != state) {
                    return
                }
                hideAndShowMenu(fromView, toView)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        toView.startAnimation(bottomPanelInAnim)
    }

    // 隐藏旧layout，展示新的layout
    private fun hideAndShowMenu(previewVisible: View, newMenuLayout: View) {
        previewVisible.isVisible = false
        newMenuLayout.isVisible = true
        // Ends the switch so the next updateMenu takes the delayed path instead of cancelling.
        isAnimating = false
    }

    private fun handleExtractAudio(data: Intent?) {
        data ?: return
        // Without the "audio_path" extra nothing is added.
        val audioPath = data.getStringExtra("audio_path") ?: return
        val tip = resources.getString(R.string.extract_audio_name)
        // After the add action is handled, the callback selects the new audio on the timeline by
        // its uuid, using the item type value 6 with extra set.
        menuViewModel.dispatch(addAudio(audioPath, tip, type = AudioModel.Type.EXTRACT)) { _, action ->
            val audio = action as? AddAudioAction ?: return@dispatch
            val audioItem = TimelineItem(audio.audioModel.uuid, 6, extra = true)
            menuViewModel.dispatch(createSelectItemCreator(audioItem))
        }
    }

    private fun handleReplaceMedia(data: Intent?) {
        data ?: return
        val selectedItem = menuViewModel.select { it.timeLineState.selectedItem }
        val mediaClips = menuViewModel.select { it.mediaModel.mediaClips }
        // The clip to replace is the one whose resource uuid matches the selected timeline item.
        // No selection or no match means no replacement.
        val selectedClip = mediaClips.find { it.resource?.uuid == selectedItem?.id }
        val actionResource = selectedClip?.resource ?: return

        // Two result shapes are handled. A "result" bundle carries the new clip and its CutResult
        // time range. Otherwise the first entry of "media_list" is used whole. The required extras
        // are force-unwrapped.
        val cutVideoRes = data.getBundleExtra("result")
        if (cutVideoRes != null) {
            val newResource = cutVideoRes.getParcelable<MediaClip>("res")!!
            val cutResult = cutVideoRes.getParcelable<CutResult>("clip_info")!!
            menuViewModel.dispatch(ReplaceVideoAction(actionResource.uuid, newResource, cutResult.timeRange))
        } else {
            val singleMedia = data.getParcelableArrayListExtra<MediaData>("media_list")!!.first()
            // The whole media is used, e.g. duration 5000 gives TimeRange(0, 5000).
            val newTimeRange = TimeRange(0, singleMedia.duration)
            val newClip = singleMedia.toMediaClip()
            menuViewModel.dispatch(ReplaceVideoAction(actionResource.uuid, newClip, newTimeRange))
        }
    }
}
