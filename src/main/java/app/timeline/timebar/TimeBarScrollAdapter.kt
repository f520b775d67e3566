package app.timeline.timebar

import app.timeline.BaseTimeBarAdapter
import timeline.drag.AttractPoint
import com.tencent.tavcut.timeline.widget.timebar.TimeBarView

internal class TimeBarScrollAdapter : BaseTimeBarAdapter<TimeBarView>() {

    override fun onTimeChanged(timeUs: Int) {
        // no op
    }

    override fun scrollTo(scrollX: Int) {
        getView()?.apply {
            // Keeps the current scrollY; only the horizontal position changes.
            this.scrollTo(scrollX, scrollY)
        }
    }

    override fun getScrollRange(): Int {
        // Range is content width minus viewport plus both paddings, e.g. 3000 - 1000 + 50 + 50 =
        // 2100.
        val clipTimeLineWidth = getContentInfo().getContentWidth() - getController().getViewportWidth()
        val config = getController().getConfigProvider().getConfig()
        return clipTimeLineWidth + (config.getStartPadding() + config.getEndPadding())
    }

    override fun refresh() {
        getView()?.apply { updateBarStartX() }
        getView()?.apply { invalidate() }
    }

    override fun setMarks(set: Set<AttractPoint>) {
        // do nothing here
    }

    override fun getMarks(): Set<AttractPoint> {
        // do nothing here
        return emptySet()
    }

    fun scrollToTime(timeUs: Int) {
        getController().scrollToTime(timeUs, null)
    }
}
