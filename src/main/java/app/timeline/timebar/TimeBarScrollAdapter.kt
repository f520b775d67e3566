package app.timeline.timebar

import timeline.BaseTimeBarAdapter
import timeline.drag.AttractPoint
import com.tencent.tavcut.timeline.widget.timebar.TimeBarView

internal class TimeBarScrollAdapter : BaseTimeBarAdapter<TimeBarView>() {

    val eventHandler get() = panelController?.eventHandler

    fun onTimeChanged(timeUs: Int) {
        // no op
    }

    override fun setOffset(scrollX: Int) {
        getView()?.apply {
            // Keeps the current scrollY; only the horizontal position changes.
            this.scrollTo(scrollX, scrollY)
        }
    }

    fun getScrollRange(): Int {
        // Range is content width minus viewport plus both paddings, e.g. 3000 - 1000 + 50 + 50 =
        // 2100.
        val view = getView() ?: return 0
        val clipTimeLineWidth = (scaleCalculator?.totalWidth ?: 0) - view.width
        return clipTimeLineWidth + (view.paddingStart + view.paddingEnd)
    }

    override fun refresh() {
        getView()?.apply { updateBarStartX() }
        getView()?.apply { invalidate() }
    }

    override fun setAttractPoints(points: Set<AttractPoint>) {
        // do nothing here
    }

    override fun getAttractPoints(): Set<AttractPoint> {
        // do nothing here
        return emptySet()
    }

    // Takes the time bar's scroll position (px): the bar follows it and the panel moves the others.
    fun scrollToTime(timeUs: Int) {
        setOffset(timeUs)
        panelController?.setPosition(timeUs, this)
    }
}
