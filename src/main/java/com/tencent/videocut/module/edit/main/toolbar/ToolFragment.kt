/*
 * Drives the editor's playback toolbar: a play/pause toggle, current and total time labels,
 * undo/redo buttons and a keyframe add/delete button. A ToolViewModel built on the activity's edit
 * store provides state slices through selectLiveData, and taps on the toolbar go back to it as
 * dispatched actions. Player progress has two roles: the playerRepo stream redraws the time text,
 * and the PlayerProgressRepository singleton stream recomputes whether the keyframe button is
 * shown and which keyframe is selected. All observers are registered in onViewCreated against
 * viewLifecycleOwner, so they are dropped along with the view.
 */
package com.tencent.videocut.module.edit.main.toolbar

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.tencent.libui.utils.FontUtils
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.keyframe.keyFrameToolClick
import video.report.api.ui.base.BaseFragment
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.IdleAction
import app.edit.action2.NoOpPreviewAction
import app.edit.action3.ChangeKeyFrameMenuStateAction
import app.edit.action3.SelectItem
import app.edit.action3.SelectKeyFrameAction
import app.download.ui.DrawableIds
import app.edit.core.EditColorIds
import app.edit.core.EditDimenIds
import app.resources.LayoutIds
import app.edit.state.EditState
import app.edit.state.KeyFrameToolState
import app.edit.viewmodel.ReducerViewModelFactory
import app.guide.beginner.BeginnerGuideHelper
import app.report3.KeyframeReporter
import app.ui.binding4.PlaybackBarBinding as FragmentToolBinding
import app.device.service.PermissionService
import app.util.ClickThrottleListener
import app.util.ThemeUtil
import app.util.TimeUtil2
import app.clip.convert.getDimenInt
class ToolFragment : BaseFragment(LayoutIds.fragment_tool) {

    /**
     * Scoped to the activity, so this fragment shares it with other screens; its store and
     * exporting flag are used below.
     */
    private val editViewModel: EditViewModel by activityViewModels()

    /**
     * Scoped to the fragment but built from the shared edit store, so dispatches here change the
     * same state other screens observe.
     */
    private val toolViewModel: ToolViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }

    /**
     * 记录曝光
     */
    private fun styleKeyFrameButton(binding: FragmentToolBinding) {
        // Reports one exposure of the keyframe button each time the view is created.
        KeyframeReporter.reportKeyframe(binding.menuKeyframe)
    }

    /**
     * Runs on every progress tick and reads the whole state snapshot. If the computed
     * visible/disabled pair differs from the stored one, it dispatches only that change. The
     * keyframe selection is synced only when the menu state already matches and is visible, so
     * after a visibility change the selection catches up on the next tick.
     */
    private fun updateKeyFrameMenuVisibility() {
        val state = toolViewModel.current { it }
        val selectItem = state.timeLineState.selectedItem
        val pair = KeyFrameOpsRule.getVisibleState(selectItem, state)

        val curKeyFrame = toolViewModel.current { it.toolState.keyFrameState }
        if (curKeyFrame.visibility != pair.first || curKeyFrame.disable != pair.second) {
            toolViewModel.dispatch(ChangeKeyFrameMenuStateAction(pair.first, pair.second))
        } else if (pair.first) {
            dispatchKeyFrameUpdate(selectItem, state, curKeyFrame)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentToolBinding.bind(view)
        val activity = requireContext()

        // The throttled listener drops rapid repeat taps, and the toggle reads the current playing
        // flag from the store rather than from a field in the view.
        binding.playBtn.setOnClickListener(ClickThrottleListener {
            val isPlaying = toolViewModel.current { it.previewState.isPlaying }
            toolViewModel.dispatch(ChangePlayerStatusAction(!isPlaying))
        })

        // The icon is resolved through a theme attribute, so it follows the active theme; not
        // playing shows the play icon and playing shows the pause icon.
        toolViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner, Observer {
            if (!it) {
                binding.playBtn.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_player_play_icon, activity),
                        null
                    )
                )
            } else {
                binding.playBtn.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_player_pause_icon, activity),
                        null
                    )
                )
            }
        })



        // 总时长

        toolViewModel.selectLiveData { it.previewState.playerTotalTime }.observe(viewLifecycleOwner, Observer {
            binding.totalTime.text = TimeUtil2.formatDuration(it)
        })
        // Redraws the current-time label each time progress is emitted.
        toolViewModel.playerRepo.progress.observe(viewLifecycleOwner, Observer {
            updateProgressText(binding, it)
        })
        // A new maximum duration triggers no redraw of its own, so it re-renders the last known
        // progress; nothing happens if progress has never been emitted.
        toolViewModel.playerRepo.maxDuration.observe(viewLifecycleOwner, Observer {
            toolViewModel.playerRepo.progress.value?.let { progress -> updateProgressText(binding, progress) }
        })

        toolViewModel.selectLiveData { it.undoRedo }.observe(viewLifecycleOwner, Observer {
            if (it.canRedo) binding.menuRedo.setImageResource(
                ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_player_redoNormal_icon, activity)
            )
            else binding.menuRedo.setImageResource(
                ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_player_redoDisable_icon, activity)
            )
            if (it.canUndo) binding.menuUndo.setImageResource(
                ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_player_undoNormal_icon, activity)
            )
            else binding.menuUndo.setImageResource(
                ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_player_undoDisable_icon, activity)
            )

            // The redo guide is attempted each time this slice arrives with redo available;
            // whether it actually shows is left to BeginnerGuideHelper.
            if (it.canRedo) styleRedoButton(binding)
        })
        toolViewModel.selectLiveData { it.undoRedo.visibility }.observe(viewLifecycleOwner, Observer {
            // Visibility of the whole menuGroup follows undoRedo.visibility.
            setKeyFrameMenuVisible(it, binding)
        })

        binding.menuRedo.setOnClickListener(ClickThrottleListener {
            // Does nothing while redo is disabled; otherwise it sets the shared exporting flag
            // before dispatching and resets the redo guide record.
            if (toolViewModel.current { it.undoRedo.canRedo }) {
                editViewModel.exporting = true
                toolViewModel.dispatch(NoOpPreviewAction())
                BeginnerGuideHelper.resetGuideRecord("has_show_redo_guide")
            }
        }.apply { setAnimate(true) })
        binding.menuUndo.setOnClickListener(ClickThrottleListener {
            // Mirrors the redo handler, using the undo flag and the undo guide record.
            if (toolViewModel.current { it.undoRedo.canUndo }) {
                editViewModel.exporting = true
                toolViewModel.dispatch(IdleAction())
                BeginnerGuideHelper.resetGuideRecord("has_show_undo_guide")
            }
        }.apply { setAnimate(true) })
        binding.menuKeyframe.setOnClickListener(ClickThrottleListener {
            // on key frame menu click
            toolViewModel.dispatch(keyFrameToolClick())
        })
        styleKeyFrameButton(binding)

        initObserve(binding)
        applyProgressTypeface(binding, activity)
    }

    /**
     * 展示重做按钮引导
     */
    private fun styleRedoButton(binding: FragmentToolBinding) {
        // Skipped when the fragment has no activity, so no guide is shown while detached.
        activity?.let {
            binding.menuRedo.let { redoAnchor ->
                BeginnerGuideHelper.showRedoGuide(redoAnchor, it)
            }
        }
    }

    /**
     * 展示撤销按钮引导
     */
    private fun styleUndoButton(binding: FragmentToolBinding) {
        activity?.let {
            binding.menuUndo.let { undoAnchor ->
                BeginnerGuideHelper.showUndoGuide(undoAnchor, it)
            }
        }
    }

    /**
     * 设置进度条的字体
     */
    private fun applyProgressTypeface(binding: FragmentToolBinding, activity: Context) {
        // Loads the typeface once for each of the three labels instead of reusing one instance.
        binding.currentProgress.typeface = FontUtils.loadTypeface(activity)
        binding.divider.typeface = FontUtils.loadTypeface(activity)
        binding.totalTime.typeface = FontUtils.loadTypeface(activity)
    }

    /**
     * 更新进度条
     */
    private fun updateProgressText(binding: FragmentToolBinding, progress: Long) {
        // Keeps the remainder below 1,000,000 and divides it by 33333, giving a value from 0 to
        // 30. For example, 2,500,000 gives 500,000 / 33333 = 15, so the label reads "<formatted>
        // 15".
        val microSecond = progress % 1000000 / 33333L
        val mainProgress = TimeUtil2.formatDuration(progress)
        // The %02d padding means the suffix is always two characters, and the size span below
        // depends on that.
        val mc = String.format("%02d", microSecond)
        val progressText = "$mainProgress $mc"

        val span = SpannableString(progressText)
        // Only the last two characters get the smaller d08 dimension, leaving the main time at
        // normal size.
        span.setSpan(
            AbsoluteSizeSpan(binding.rootView.context.getDimenInt(EditDimenIds.d08)),
            progressText.length - 2,
            progressText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.currentProgress.text = span
    }

    /**
     * 初始化Observer
     */
    private fun initObserve(binding: FragmentToolBinding) {
        toolViewModel.selectLiveData { it.guideState.hasDiveVideo }.observe(viewLifecycleOwner, Observer {
            // Tries to show the undo guide whenever hasDiveVideo turns true.
            if (it) styleUndoButton(binding)
        })


        toolViewModel.selectLiveData { it.toolState.keyFrameState.visibility }.observe(viewLifecycleOwner, Observer {
            // The remote permission flag overrides state: without "enable_key_frame" the button
            // stays hidden whatever the state says.
            if (!Router.getService(PermissionService::class.java).hasFlag("enable_key_frame")) {
                binding.menuKeyframe.visibility = View.GONE
            } else {
                binding.menuKeyframe.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        toolViewModel.selectLiveData { it.toolState.keyFrameState.selectedKeyFrameId }.observe(viewLifecycleOwner, Observer {
            // A non-empty selected id means the playhead is on a keyframe, so the button offers
            // delete. A null or empty id falls back to the add icon, or to the prohibited icon
            // when disabled.
            val iconId = if (!it.isNullOrEmpty()) {
                DrawableIds.icon_edit_delete_keyframe
            } else {
                getKeyFrameIconRes(toolViewModel.current { it.toolState.keyFrameState.disable })
            }
            binding.menuKeyframe.setImageResource(iconId)
        })

        // Uses the global progress singleton, not playerRepo, to re-evaluate keyframe menu state
        // on each tick.
        PlayerProgressRepository.getInstance().progress.observe(viewLifecycleOwner, Observer {
            updateKeyFrameMenuVisibility()
        })

        toolViewModel.selectLiveData { it.toolState.keyFrameState.disable }.observe(viewLifecycleOwner, Observer {
            // Mirrors the selectedKeyFrameId observer, reading the other field from the current
            // snapshot so the icon stays consistent whichever field changes first.
            val iconId = if (toolViewModel.current { it.toolState.keyFrameState.selectedKeyFrameId }.isNullOrEmpty()) {
                getKeyFrameIconRes(it)
            } else {
                DrawableIds.icon_edit_delete_keyframe
            }
            binding.menuKeyframe.setImageResource(iconId)
        })
    }

    private fun getKeyFrameIconRes(disable: Boolean): Int {
        return if (disable) {
            DrawableIds.icon_edit_add_keyframe_prohibit
        } else DrawableIds.icon_edit_add_keyframe
    }

    private fun setKeyFrameMenuVisible(visible: Boolean, binding: FragmentToolBinding) {
        binding.menuGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 根据播放位置更新带关键帧选中状态到redux state
     */
    private fun dispatchKeyFrameUpdate(
        item: SelectItem<*>?,
        state: EditState,
        curKeyFrameToolState: KeyFrameToolState,
    ): Boolean {
        // Finds the keyframe id at the current position for the selected item. A selection is
        // dispatched only when that id differs from the stored one, which avoids a dispatch on
        // every tick.
        val keyframeId = KeyFrameOpsRule.getKeyFrameIdAt(item, state)
        if (curKeyFrameToolState.selectedKeyFrameId != keyframeId) {
            toolViewModel.dispatch(SelectKeyFrameAction(keyframeId))
        } else {
            return false
        }
        // Returns true when a dispatch happened and false when the id was unchanged; the only
        // caller ignores the result.
        return true
    }

    companion object {

    }

}
