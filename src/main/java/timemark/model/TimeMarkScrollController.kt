/*
 * Drives a time-mark scroller view as one of the timeline's bars. Content width follows the scale
 * calculator's total width plus the view's horizontal padding, and timeline offsets scroll the
 * view horizontally. showTimeMarks must run before setVisible has any effect, because it sets the
 * initialized flag. The controller offers no attract points and ignores incoming ones.
 */
package timemark.model

import android.view.View
import com.tencent.videocut.module.edit.main.effectgroup.timemark.TimeMarkScrollerView
import timeline.BaseTimeBarAdapter
import timeline.drag.AttractPoint

class TimeMarkScrollController : BaseTimeBarAdapter<TimeMarkScrollerView>() {

    private var initialized = false

    fun showTimeMarks(models: List<TimeMarkMediaClipModel>) {
        initialized = true
        getView()?.run {
            setVisibility(View.VISIBLE)
            setContentWidth(computeOffset())
            setModels(models)
        }
    }

    fun getContentWidth() = computeOffset()

    fun updateContentWidth() {
        getView()?.setContentWidth(computeOffset())
    }

    private fun computeOffset(): Int {
        // 时间轴总宽度，再加上左右内边距
        val width = scaleCalculator?.totalWidth ?: 0
        // With no scale calculator the width counts as 0, leaving only the padding; with no view
        // the padding counts as 0.
        return width + (getView()?.run { paddingLeft + paddingRight } ?: 0)
    }

    fun onContentWidthChanged(width: Int) {
        getView()?.setContentWidth(width)
    }

    fun scrollToOffset(offset: Int) =
        panelController?.setPosition(offset, this)

    fun setVisible(visible: Boolean) {
        // 在 showTimeMarks 之前不处理显隐
        if (!initialized) return
        getView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setOffset(x: Int) {
        getView()?.run {
            // Keeps the current vertical scroll, so only x follows the timeline.
            scrollTo(x, scrollY)
        }
    }

    override fun getAttractPoints(): Set<AttractPoint> = emptySet()

    override fun setAttractPoints(points: Set<AttractPoint>) = Unit
}
