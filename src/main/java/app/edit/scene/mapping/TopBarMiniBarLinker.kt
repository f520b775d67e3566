/*
 * Links a collapsing top bar to a compact mini bar. bindMiniBar gives the mini bar a rounded
 * outline and replaces the top bar's coordinator behaviour. Clicking the top bar expands it again,
 * and each new scroll offset becomes a progress value from 0 to 1 that sets the mini bar's alpha,
 * margin and shift and is then passed to the optional callback.
 */
package app.edit.scene.mapping

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.OutlineHelper
import app.util.DensityUtils.DpConverter
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import video.report.api.ClickTracker

object TopBarMiniBarLinker {

    /**
     * 将顶栏 [AppBarLayout] 与精简编辑条 [miniBar] 联动。
     *
     * 顶栏折叠时精简编辑条随折叠进度刷新透明度与位置；点击顶栏将其重新展开。
     * 折叠进度同时回调给 [onOffsetChange]。
     */
    fun bindMiniBar(
        topBar: AppBarLayout,
        miniBar: View,
        onOffsetChange: OffsetCallback? = null,
    ) {
        applyElevation(miniBar)
        attachDragBehavior(topBar)
        topBar.setOnClickListener(ExpandOnClick(miniBar, topBar, onOffsetChange))
        topBar.addOnOffsetChangedListener(OffsetListener(topBar, miniBar, topBar, onOffsetChange))
    }

    private fun applyElevation(miniBar: View) {
        // The rounded outline uses a 3dp corner radius.
        OutlineHelper.setRoundedOutline(miniBar, DpConverter.dp2pxF(3f))
    }

    /**
     * 根据顶栏折叠进度刷新精简编辑条。progress = |offset| / totalScrollRange。
     */
    private fun applyProgress(progress: Float, miniBar: View) {
        // 进度低于 0.2 时完全透明
        miniBar.alpha = if (progress < 0.2f) 0f else progress
        // Requires margin layout params; the top margin and translation always share the same
        // 10dp.
        val layoutParams = miniBar.layoutParams as ViewGroup.MarginLayoutParams
        // Example: progress 0.5 gives a 5dp margin and a 5dp shift; at progress 1 the margin is
        // 10dp and the shift is 0.
        layoutParams.topMargin = (DpConverter.dp2pxF(10f) * progress).toInt()

        miniBar.translationY = DpConverter.dp2pxF(10f) * (1 - progress)
        // The params object is assigned back so the new margin is laid out.
        miniBar.layoutParams = layoutParams
    }

    /**
     * 将 AppBarLayout 的 Behavior 替换为带自定义 DragCallback 的 [AppBarLayout.Behavior]。
     */
    private fun attachDragBehavior(topbar: AppBarLayout) {
        // The cast requires the top bar to be a direct child of a CoordinatorLayout.
        val layoutParams = topbar.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = AppBarLayout.Behavior().apply {
            setDragCallback(NoDragCallback())
        }
    }

    private class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
        /**
         * Always returns true, so the bar can be dragged in any state.
         */
        override fun canDrag(appBarLayout: AppBarLayout) = true
    }

    private class OffsetListener(
        private val topbar: AppBarLayout,
        private val miniBar: View,
        unused: AppBarLayout,
        private val onOffsetChange: OffsetCallback?,
    ) : AppBarLayout.OnOffsetChangedListener {

        /**
         * -1 is the starting value, so the first callback at offset 0 is still applied.
         */
        private var lastOffset = -1

        override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
            if (offset == lastOffset) return
            lastOffset = offset
            // AppBarLayout reports collapsing offsets as zero or negative; for example -150 with a
            // scroll range of 300 gives 0.5.
            val progress = abs(offset.toFloat() / topbar.totalScrollRange)
            applyProgress(progress, miniBar)
            onOffsetChange?.onProgress(progress)
        }
    }

    private class ExpandOnClick(
        miniBar: View,
        private val topbar: AppBarLayout,
        onOffsetChange: OffsetCallback?,
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // Expands with animation, which drives the offset listener back towards 0 progress.
            topbar.setExpanded(true, true)
            ClickTracker.getInstance().track(v)
        }
    }


}
