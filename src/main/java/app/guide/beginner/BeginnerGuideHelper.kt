/*
 * Shows beginner guides on the editing screens only while Once.shouldShow allows the guide's
 * record key, or while the always-show flag is set. Each public show method ignores a null target
 * view. Otherwise it hands a fixed key and a new GuideContent to showGuideIfNeeded. That method
 * checks Once, records the showing, builds a blurred, auto-dismissing guide with alpha enter and
 * exit animations, shows it on the activity and stores it in guide. GuideVisibilityListener sets
 * guide back to null on dismiss.
 */
package app.guide.beginner

import android.app.Activity
import android.view.View
import app.device.service.PermissionService
import app.edit.core.AnimRes
import app.guide.api.GuideContent
import com.tencent.guide.Guide
import com.tencent.guide.GuideBuilder
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.once.Once

object BeginnerGuideHelper {
    /**
     * Holds the last guide shown. Each new show replaces it without dismissing the previous one,
     * and GuideVisibilityListener.onDismiss sets it to null.
     */
    var guide: Guide? = null

    /**
     * 提示片段可编辑
     */
    fun showSelectClipGuide(targetView: View?, activity: Activity) {
        Logger.d("BeginnerGuideHelper", "提示：选中片段可进行编辑")

        targetView?.let {
            // Each guide has its own key and so its own Once record; reusing a key would make two
            // guides share one record.
            showGuideIfNeeded(activity, "has_show_select_clip", it, SingleClipGuide(it))
        }
    }

    /**
     * 提示拖动把手快速剪切
     */
    fun showDragToCutGuide(targetView: View?, activity: Activity) {

        Logger.d("BeginnerGuideHelper", "提示：拖动把手快速剪切")
        targetView?.let {

            showGuideIfNeeded(activity, "has_show_drag_to_cut", it, DragToCutGuide(it))
        }
    }

    /**
     * 提示拖动片段排序
     */
    fun showDragToSortClipGuide(targetView: View?, activity: Activity) {
        targetView?.let {

            showGuideIfNeeded(activity, "has_show_drag_to_sort_clip", it, DragToSortClipGuide())
        }
    }

    /**
     * 撤销导航气泡
     */
    fun showUndoGuide(targetView: View?, activity: Activity) {
        targetView?.let {

            showGuideIfNeeded(activity, "has_show_undo_guide", it, UndoGuide2())
        }
    }

    /**
     * 恢复导航气泡
     */
    fun showRedoGuide(targetView: View?, activity: Activity) {
        targetView?.let {

            showGuideIfNeeded(activity, "has_show_redo_guide", it, RedoGuide())
        }
    }

    /**
     * 缩放编辑区域导航
     */
    fun showScaleTimelineGuide(targetView: View?, activity: Activity) {
        targetView?.let {

            showGuideIfNeeded(activity, "has_show_scale_timeline", it, ScaleTimelineGuide(it))
        }
    }

    /**
     * 添加转场导航气泡
     */
    fun showAddTransitionGuide(targetView: View?, activity: Activity) {
        targetView?.let {

            showGuideIfNeeded(activity, "has_show_add_transition_guide", it, AddTransitionGuide())
        }
    }

    /**
     * 文字样式应用到全部导航气泡
     */
    fun showApplyTextStyleGuide(targetView: View?, activity: Activity) {

        targetView?.let { view ->
            showGuideIfNeeded(activity, "has_show_apply_text_style_global", view, ApplyTextStyleGuide())
        }
    }

    /**
     * 未展示过或开启了总是展示时，展示新手指引并记录
     */
    private fun showGuideIfNeeded(
        activity: Activity,
        guideRecordKey: String,
        targetView: View,
        content: GuideContent
    ) {
        // Queried on every call, so switching the flag affects the very next request.
        val enableAlwaysShowGuide = Router.getService(PermissionService::class.java).hasFlag("show_guide_always")
        // The flag bypasses Once: while it is set, a key already recorded shows again, and each
        // showing is recorded again.
        if (Once.shouldShow(1, guideRecordKey) || enableAlwaysShowGuide) {

            // Recorded before the guide is built, so the key counts as shown even if building or
            // showing throws.
            Once.recordTimes(1, guideRecordKey)

            val builder = GuideBuilder()
            builder.setTargetView(targetView)
            builder.setFocusViewId(0)
            builder.setHasBlur(true)
            builder.setAutoDismiss(true)
            builder.setEnterAnimationId(AnimRes.guide_alpha_in_animation)
            builder.setExitAnimationId(AnimRes.guide_alpha_out_animation)
            builder.addComponent(content)
            // The listener keeps only the key, for logging, and clears guide on dismiss.
            builder.setOnVisibilityChangedListener(GuideVisibilityListener(targetView, content, guideRecordKey, activity))

            val createdGuide = builder.createGuide()
            createdGuide.show(activity)
            guide = createdGuide
        }
    }

    /**
     * Makes the same Once.recordTimes call that a display makes for this key.
     */
    fun resetGuideRecord(guideRecordKey: String) {
        Once.recordTimes(1, guideRecordKey)
    }

    /**
     * 导航展示状态变化时调用，目前不做处理
     */
    fun setGuideShowing(isShowing: Boolean) {}

    /**
     * 小球位置
     * @param guideStartPosDp 最左侧小球位置（dp）
     * @param guideBallGapDp 右侧小球的起始边距（dp）
     */
    data class GuidePosition(
        var guideStartPosDp: Float = 0f,
        var guideBallGapDp: Float = 0f
    )
}
