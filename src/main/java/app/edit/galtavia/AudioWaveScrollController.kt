package app.edit.galtavia

import android.widget.RelativeLayout
import timeline.BaseTimeBarAdapter
import com.tencent.videocut.module.edit.main.audio.timeline.AudioWaveTrackScrollView
import timeline.drag.AttractPoint

class AudioWaveScrollController : BaseTimeBarAdapter<AudioWaveTrackScrollView>() {

    private var savedScrollX: Int = 0

    /**
     * The track width is set to the scroll range, not to the timeline's total width.
     */
    override fun onScale() {
        getView()?.setTrackWidth(getMaxScrollX())
    }

    override fun onViewBound() {
        getView()?.setTrackWidth(getMaxScrollX())
    }

    override fun getAttractPoints(): Set<AttractPoint> {
        return setOf()
    }

    /**
     * Attract points are not used, so the given set is ignored.
     */
    override fun setAttractPoints(set: Set<AttractPoint>) {

    }

    override fun setOffset(scrollX: Int) {
        getView()?.apply {
            scrollTo(scrollX, scrollY)
            // Remembered so restoreScrollPosition can return to the last synced position.
            savedScrollX = scrollX
        }
    }

    fun getScrollRange(): Int {
        return getMaxScrollX()
    }

    fun getContainer(): RelativeLayout? = getView()?.getContainer()

    fun scrollToPosition(position: Int){
        panelController?.setPosition(position, this)
    }

    fun setContentMarginTop(marginTop: Int) {
        getView()?.setContentTopMargin(marginTop)
    }

    fun setContentHeight(height: Int) {
        getView()?.setContentViewHeight(height)
    }

    fun setContentBackgroundRes(resId: Int) {
        getView()?.setContentBackgroundRes(resId)
    }

    /**
     * Track width plus the view's padding on both sides, minus the viewport (the view's width). For
     * example, 1000 + 2 × 20 - 360 = 680. The result is negative when the padded track is narrower
     * than the viewport.
     */
    fun getMaxScrollX(): Int =
        (scaleCalculator?.totalWidth ?: 0) + (getView()?.run { paddingStart + paddingEnd } ?: 0) - (getView()?.width ?: 0)

    fun restoreScrollPosition() {
        getView()?.apply {
            if (scrollX != savedScrollX) {
                scrollTo(savedScrollX, scrollY)
            }
        }
    }

    fun updateTrackWidth(trackWidth: Int) {
        getView()?.setTrackWidth(trackWidth)
    }

}
