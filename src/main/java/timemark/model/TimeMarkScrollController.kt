package timemark.model

import android.view.View
import com.tencent.widget.timebar.timeline.BaseTimeBarAdapter
import timeline.drag.AttractPoint

class TimeMarkScrollController : BaseTimeBarAdapter<TimeMarkScrollerView>() {

    /**
     * Stays false until showTimeMarks runs, so setVisible cannot reveal the view before marks
     * exist.
     */
    private var initialized = false

    fun showTimeMarks(models: List<TimeMarkMediaClipModel>) {
        initialized = true
        this.view?.run {
            setVisibility(View.VISIBLE)
            setContentWidth(computeOffset())
            setModels(models)
        }
    }

    override fun getContentWidth() = computeOffset()

    override fun updateContentWidth() {
        view?.setContentWidth(computeOffset())
    }

    private fun computeOffset(): Int {
        // 时间轴总宽度减去时间条左边距，再加上左右内边距
        val width = timeline.totalWidth - timeBar.leftMargin
        return width + timeBar.configHolder.config.run { leftPadding + rightPadding }
    }

    override fun onContentWidthChanged(width: Int) {
        view?.setContentWidth(width)
    }

    fun scrollToOffset(offset: Int) =
        timeBar.scrollTo(offset, this)

    fun setVisible(visible: Boolean) {
        // 在 showTimeMarks 之前不处理显隐
        if (!initialized) return
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Keeps the mark view horizontally aligned with the time bar and leaves its vertical scroll as
     * it is.
     */
    override fun syncScroll(x: Int) {
        this.view?.run {
            scrollTo(x, scrollY)
        }
    }

    /**
     * Time marks supply no snap points for dragging, and incoming points are ignored.
     */
    override fun getAttractPoints(): Set<AttractPoint> = emptySet()

    override fun updateAttractPoints(set: Set<AttractPoint>) = Unit
}
