/*
 * Runs the cover editing screen: a two-tab pager for picking a cover from a video frame or from
 * the album, a reset control, and an add-text button that opens a text sticker panel as a child
 * fragment. User input is turned into actions dispatched to the view model, and state slices read
 * back through selectLiveData drive tab selection, the reset control and the opening of the panel.
 * The player position at construction is kept in initialPosition; it sets when reset is shown as
 * available and is handed back to the player position in onDestroyView. onViewCreated must set
 * binding before initView and initObserve, since both use it.
 */
package com.tencent.videocut.base.edit.cover.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.tencent.videocut.BackPressHandler
import app.core.editor.module.edit.R
import app.core.editor.module.edit.cover.CoverPagerAdapter
import com.tencent.videocut.module.cover.report.CoverReporter
import app.core.editor.module.edit.cover.state.CoverEditState
import app.core.editor.module.edit.cover.state.action.ClearCoverClipAction
import app.core.editor.module.edit.cover.state.action.DebouncedClickListener
import app.core.editor.module.edit.cover.state.action.PanelToggleAction
import app.core.editor.module.edit.cover.state.action.SelectAlbumAction
import app.core.editor.module.edit.cover.state.action.SelectCoverClipAction
import app.core.editor.module.edit.cover.state.action.SetCoverClipAction
import app.core.editor.module.edit.databinding.FragmentCoverEditBinding
import app.core.editor.module.edit.timeline.SelectStickerAction
import app.core.editor.module.edit.timeline.TimelineState
import app.core.editor.report.page.PageParamsHost
import app.edit.state.EditState
import app.core.editor.state.MediaState
import app.core.editor.state.PreviewState
import app.core.editor.state.StickerState
import app.edit.state.UserPreferenceState
import video.report.api.ui.base.BaseFragment
import com.tencent.report.sdk.event.collect.ClickReporter
import app.core.render.model.edit.clip.ClipModel
import app.session.TavSession as EditSession
import com.tencent.libui.widget.tabs.TabLayoutMediator
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.cover.EditCoverViewModel
import com.tencent.videocut.base.edit.cover.TabItemView
import com.tencent.videocut.base.edit.textsticker.createCoverEditCloseAction
import com.tencent.videocut.base.edit.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.base.edit.uimanager.BaseUIManager
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.CoverSourceType
import com.tencent.videocut.model.StickerModel

/**
 * 封面编辑主 Fragment
 */
class CoverEditFragment(
    val viewModel: EditCoverViewModel,
    private val clipModels: () -> List<ClipModel>,
    private val mediaModelTransform: EditState.() -> MediaState,
    private val stickerStateTransform: EditState.() -> StickerState,
    private val previewStateTransform: EditState.() -> PreviewState,
    private val session: EditSession,
    private val userPreferenceStateTransform: EditState.() -> UserPreferenceState,
    private val timeLineStateTransform: EditState.() -> TimelineState,
    private val editViewContext: EditViewContext,
    private val showGuide: (View) -> Unit,
    private val coverState: EditState.() -> CoverEditState,
    private val uiManager: BaseUIManager? = null,
    private val editUIScene: EditUIScene? = null
) : BaseFragment(R.layout.fragment_cover_edit), BackPressHandler, PageParamsHost {
    /**
     * Index order matters: position 0 is the video frame tab and 1 the album tab, matching
     * getTabAt(0/1) and the position checks in tabSelectedListener.
     */
    private val tabNames = listOf("视频帧", "相册导入")
    private lateinit var binding: FragmentCoverEditBinding
    /**
     * Read once when the fragment is constructed, before any view exists; falls back to 0L when
     * the position LiveData holds no value yet.
     */
    private val initialPosition = viewModel.playerState.position.value ?: 0L
    override fun getPageId(): String = "10200016"

    /**
     * Uses viewLifecycleOwner, so it can only run once the view exists; onViewCreated calls it
     * after initView, so the tabs and their listener are in place before these observers call
     * selectTab.
     */
    fun initObserve() {
        // 监听文字贴纸面板的打开状态
        viewModel.selectLiveData { coverState(it).showTextPanel }.observe(
            viewLifecycleOwner,
            Observer { isOpen ->
                if (isOpen) {
                    // Only true opens the panel; false is ignored here, because closing is done by
                    // the panel's close callback.
                    openTextStickerPanel()
                }
            }
        )
        // 监听封面来源类型，切换到对应的 tab
        viewModel.selectLiveData { coverState(it).sourceType }.observe(
            viewLifecycleOwner,
            Observer { type ->
                if (type == CoverSourceType.FROM_ALBUM_PHOTO) {
                    // Any source type other than these two leaves the current tab unchanged.
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
                } else if (type == CoverSourceType.FROM_VIDEO_FRAME) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
                }
            }
        )
        // 监听封面帧改变
        viewModel
            .selectLiveData { coverState(it).coverTime }
            .observe(viewLifecycleOwner, Observer { time ->
                viewModel.playerState.position.b(time)
            })
        // 重置按钮的可用状态
        viewModel.selectLiveData { coverState(it).resetEnabled }.observe(viewLifecycleOwner, Observer {
            binding.clResetContainer.isEnabled = it
            // A disabled reset control is dimmed to 0.3 alpha rather than hidden.
            binding.clResetContainer.alpha = if (it) 1.0f else 0.3f
        })
        // 封面时间回到初始值且不可重置时禁用重置按钮
        viewModel.playerState.position.observe(viewLifecycleOwner, Observer { time ->
            if (time != null && time == initialPosition) {
                val isReset = viewModel.selectValue { coverState(it).resetEnabled }
                if (!isReset) {
                    binding.clResetContainer.isEnabled = false
                    binding.clResetContainer.alpha = 0.3f
                }
            } else {
                binding.clResetContainer.isEnabled = true
                binding.clResetContainer.alpha = 1.0f
            }
        })
    }

    /**
     * Before showing the panel, it syncs the timeline selection with the cover's text sticker. A
     * selection differing from textStickerId is dispatched as selected; with no selection nothing
     * is dispatched. The panel is looked up by its class-name tag and built only when absent, so
     * repeated true emissions never stack a second panel.
     */
    private val openTextStickerPanel: () -> Unit = {
        val id = viewModel.selectValue { coverState(it).textStickerId }
        val selectItem = viewModel.selectValue { timeLineStateTransform(it).selectItem }
        // 当前选中项与封面文字贴纸不一致时派发 action
        if (selectItem != null && selectItem.id != id) {
            viewModel.dispatch(SelectStickerAction(selectItem))
        }
        var fragmentText: Fragment? =
            childFragmentManager.findFragmentByTag(TextStickerPanelFragment::class.java.name)
        if (fragmentText == null) {
            val fragment = TextStickerPanelFragment(
                viewModel.store,
                mediaModelTransform,
                stickerStateTransform,
                previewStateTransform,
                session,
                userPreferenceStateTransform,
                timeLineStateTransform,
                editViewContext,
                showGuide,
                true,
                { // 关闭子面板
                    // The close callback reads fragmentText, which is assigned the new panel
                    // further down. If it is still null, only PanelToggleAction(false) is
                    // dispatched.
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(
                        R.anim.fragment_bottom_fade_in,
                        R.anim.fragment_bottom_fade_out,
                        R.anim.fragment_bottom_fade_in,
                        R.anim.fragment_bottom_fade_out
                    )
                    fragmentText?.also {
                        transaction.d(it)
                        transaction.b()
                        // Undoes the isClickable = true set when the panel opens.
                        binding.fragmentContainer.isClickable = false
                    }
                    // Resets showTextPanel so a later add-text tap emits true again.
                    viewModel.dispatch(PanelToggleAction(false))
                },
                coverState
            ).apply {
                arguments = Bundle().apply {
                    putString("sub_panel_id", "")
                }
            }
            fragmentText = fragment
            // Made clickable while the panel is shown; the close callback turns this back off.
            binding.fragmentContainer.isClickable = true
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fragment_bottom_fade_in,
                R.anim.fragment_bottom_fade_out,
                R.anim.fragment_bottom_fade_in,
                R.anim.fragment_bottom_fade_out
            )
            transaction.a(
                R.id.fragment_container,
                fragment,
                TextStickerPanelFragment::class.java.name
            )
            transaction.b()
        }
    }

    /**
     * Every result is passed on to the view model together with the cover state and media
     * selectors; this fragment does no handling of its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.handleActivityResult(requestCode, resultCode, data, coverState, mediaModelTransform)
    }

    /**
     * Undoes what onViewCreated set up: cover edit mode is turned off and initialPosition is
     * handed back to the player position. The scene is switched only when both editUIScene and
     * uiManager were supplied.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        editViewContext.setCoverEditMode(false)
        viewModel.playerState.position.b(initialPosition)
        editUIScene?.let {
            uiManager?.switchScene(it)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = FragmentCoverEditBinding.bind(view)
        initView()
        // Sent before the observers subscribe, so the first values they receive already reflect
        // this action.
        viewModel.dispatch(DebouncedClickListener())
        initObserve()
        // Without a uiManager no scene switch happens either here or in onDestroyView.
        uiManager?.switchScene(EditUIScene.STICKER)
        editViewContext.setStickerType(StickerModel.Type.TEXT)
        editViewContext.setCoverEditMode(true)
    }

    fun initViewPager() {
        // Swiping is off, so pages change only through tab selection and the listeners that follow
        // it.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = CoverPagerAdapter(
            childFragmentManager,
            lifecycle,
            viewModel,
            clipModels(),
            coverState,
            mediaModelTransform
        )
        // Added before the mediator is attached, so tab selections made by the observers and by
        // reset go through this listener.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        binding.tabLayout.setSelectedTabIndicator(null)
        binding.tabLayout.let {
            val binding = binding
            // For each position that has a name, an existing TabItemView is reused or a new one is
            // set as the custom view. Tab 0 is reported as the video frame tab and every other
            // named position as the photo import tab; positions without a name are skipped.
            TabLayoutMediator(it, binding.viewPager, TabLayoutMediator.TabBindListener { tab, position ->
                tabNames.getOrNull(position)?.let { tabName ->
                    val tabView = tab.customView as? TabItemView
                        ?: TabItemView(binding.tabLayout.context).also { view -> tab.setCustomView(view) }
                    tab.setText(tabName)
                    if (position == 0) {
                        CoverReporter.reportClick(tabView, "cover_video_frame_tab")
                    } else {
                        CoverReporter.reportClick(tabView, "cover_photoimport_tab")
                    }
                }
            }).attach()
        }
    }

    fun initView() {
        // 初始化 ViewPager
        initViewPager()
        // 打开文字贴纸面板
        binding.addText.setOnClickListener {
            viewModel.dispatch(PanelToggleAction(true))
            ClickReporter.getInstance().onViewClicked(it)
        }
        // 重置封面帧
        binding.clResetContainer.setOnClickListener {
            // Dispatches the current coverClip, which may be null, passes 0L to the player
            // position and selects tab 0. If that selection reaches onTabSelected, an existing
            // picture clip is then cleared by ClearCoverClipAction.
            viewModel.dispatch(SetCoverClipAction(viewModel.selectValue { coverState(it).coverClip }))
            viewModel.playerState.position.b(0L)
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
            ClickReporter.getInstance().onViewClicked(it)
        }
        // Reporting for both controls is registered once at setup; the click listeners also
        // forward each click to ClickReporter.
        CoverReporter.reportExpose(binding.clResetContainer, "cover_reset")
        CoverReporter.reportClick(binding.addText, "cover_addtext")
    }

    /**
     * Always returns true, so back is consumed here. When the text panel is open it handles back;
     * otherwise the cover edit close action is dispatched.
     */
    override fun onBackPressed(): Boolean {
        val textPanel = childFragmentManager.findFragmentByTag(TextStickerPanelFragment::class.java.name)
        if (textPanel is TextStickerPanelFragment) textPanel.onBackPressed()
        else viewModel.dispatch(createCoverEditCloseAction(coverState))
        return true
    }

    private val tabSelectedListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            Logger.i("CoverEditFragment", "unselect ${tab?.position} - ${tab?.text}")
        }

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            Logger.i("CoverEditFragment", "select ${tab?.position} - ${tab?.text}")
            // Tab 1 with no picture clip opens the album and marks the source as album photo,
            // while with a clip it selects that clip again without reopening the album. Tab 0
            // clears an existing clip; tab 0 without a clip, or a null tab, does nothing.
            val picClip = viewModel.selectValue { coverState(it).coverClip }
            when {
                tab?.position == 1 -> {
                    // 只在相册不存在用户选择的封面的情况下跳转
                    if (picClip == null) {
                        viewModel.openAlbum(requireActivity(), mediaModelTransform)
                        viewModel.dispatch(SelectAlbumAction(CoverSourceType.FROM_ALBUM_PHOTO))
                    } else {
                        viewModel.dispatch(SelectCoverClipAction(picClip))
                    }
                }
                tab?.position == 0 && picClip != null -> {
                    viewModel.dispatch(ClearCoverClipAction(picClip))
                }
            }
        }

        // Reselecting a tab only logs, so tapping the album tab again does not reopen the album.
        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            Logger.i("CoverEditFragment", "reselect ${tab?.position} - ${tab?.text}")
        }
    }
}
