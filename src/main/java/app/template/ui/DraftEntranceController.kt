/*
 * Slides a draft entrance view between a resting state and a shifted, semi-transparent state as
 * the selected index changes. onStateChanged posts one of two runnables to the main thread: a
 * non-zero index posts the shift at once, and index 0 posts the revert one second later, each
 * removing the other's pending post first. isExpanded guards both runnables, so repeated posts
 * never replay an animation. updateStyle swaps the four icon and color values that both animations
 * read, then refreshes the view for the current state. cancelPending removes both queued
 * runnables.
 */
package app.template.ui

import androidx.core.content.res.ResourcesCompat
import app.res5.ColorRes
import app.progress.DrawableIds
import app.template.databinding.TemplateBannerBinding
import app.thread.MainThreadDispatcher

/**
 * 草稿入口控制
 */
class DraftEntranceController(private val binding: TemplateBannerBinding) {

    /**
     * 展开状态
     */
    private var isExpanded: Boolean = false

    /**
     * 透明度图标
     */
    private var draftTransparencyIcon = DrawableIds.icon_feed_draft_transparency_empty

    /**
     * 图标
     */
    private var draftIcon = DrawableIds.icon_feed_draft_empty

    /**
     * 图标颜色
     */
    private var draftIconColor = ColorRes.secondary_color_b8

    /**
     * 文本颜色
     */
    private var draftTextColor = ColorRes.text_color_a3

    /**
     * The isExpanded check turns repeated posts for non-zero indices into no-ops once the entrance
     * is already shifted.
     */
    private val expandRunnable = object : Runnable {
        override fun run() {
            if (!isExpanded) {
                // 展开
                isExpanded = true
                // The flag is set before the 300 ms animation starts, so an updateStyle call
                // during the animation already applies the expanded look.
                collapseToDraft()
            }
        }
    }

    /**
     * This runs 1000 ms after index 0 is reported; a non-zero index arriving within that second
     * removes it, and the entrance stays shifted.
     */
    private val collapseRunnable = object : Runnable {
        override fun run() {
            if (isExpanded) {
                // 已展开，恢复原状态
                isExpanded = false
                revertDraftFromTemplate()
            }
        }
    }

    /**
     * 取消Pending
     */
    fun cancelPending() {
        // Only queued runnables are removed; an animation that is already running is not stopped
        // here.
        MainThreadDispatcher.removeFromMainThread(collapseRunnable)
        MainThreadDispatcher.removeFromMainThread(expandRunnable)
    }

    /**
     * 状态改变
     */
    fun onStateChanged(index: Int?) {
        // A null index is not 0, so it also triggers the shift.
        if (index != 0) {
            // 索引不为0时，取消收起并立即展开
            MainThreadDispatcher.removeFromMainThread(collapseRunnable)
            MainThreadDispatcher.postToMainThread(
                expandRunnable
            )
        } else {
            // 索引为0时，取消展开并在1秒后收起
            MainThreadDispatcher.removeFromMainThread(expandRunnable)
            // Example: index 0 and then index 2 after 500 ms removes the pending collapse; the
            // expand runnable finds isExpanded still true, so nothing animates.
            MainThreadDispatcher.postToMainThreadDelayed(
                collapseRunnable,
                1000
            )
        }
    }

    /**
     * 更新样式
     *
     * @param isColor 是否彩色样式
     */
    fun updateStyle(isColor: Boolean) {
        if (isColor) {
            draftTransparencyIcon = DrawableIds.icon_feed_draft_color_transparency
            draftIcon = DrawableIds.icon_feed_draft_color
            draftIconColor = ColorRes.text_color_a2
            draftTextColor = ColorRes.main_color_c2
        } else {
            draftTransparencyIcon = DrawableIds.icon_feed_draft_transparency_empty
            draftIcon = DrawableIds.icon_feed_draft_empty
            draftIconColor = ColorRes.secondary_color_b8
            draftTextColor = ColorRes.text_color_a3
        }

        // Refreshes the view to match the current state: when expanded, it shows the transparency
        // icon with the icon color as the title color; otherwise, the plain icon with the text
        // color.
        if (isExpanded) {
            binding.icon.setImageResource(draftTransparencyIcon)
            binding.templateDraftTitle.setTextColor(ResourcesCompat.getColor(binding.root.resources, draftIconColor, null))
        } else {
            binding.icon.setImageResource(draftIcon)
            binding.templateDraftTitle.setTextColor(ResourcesCompat.getColor(binding.root.resources, draftTextColor, null))
        }
    }

    /**
     * 变为草稿
     */
    private fun collapseToDraft() {
        // Moves the entrance 99 pixels to the right and fades it to 0.8 over 300 ms; the start
        // action swaps the title color and icon as the motion begins, not when it ends.
        binding.templateDraftEntrance.animate()
            .translationX(99f)
            .alpha(0.8f)
            .setDuration(300)
            .withStartAction(object : Runnable {
                override fun run() {
                    binding.templateDraftTitle.setTextColor(
                        ResourcesCompat.getColor(
                            binding.templateDraftEntrance.resources,
                            draftIconColor, null
                        )
                    )
                    binding.icon.setImageResource(
                        draftTransparencyIcon
                    )
                }
            })
            .start()
    }

    /**
     * 恢复草稿
     */
    private fun revertDraftFromTemplate() {
        // Reverses collapseToDraft by returning to zero offset and full opacity, and restores the
        // resting icon and text color as the animation starts.
        binding.templateDraftEntrance.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(300)
            .withStartAction(object : Runnable {
                override fun run() {
                    binding.templateDraftTitle.setTextColor(
                        ResourcesCompat.getColor(
                            binding.templateDraftEntrance.resources,
                            draftTextColor, null
                        )
                    )
                    binding.icon.setImageResource(
                        draftIcon
                    )
                }
            })
            .start()
    }
}
