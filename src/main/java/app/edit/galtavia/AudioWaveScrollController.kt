package app.edit.galtavia

import android.widget.RelativeLayout
import timeline.BaseTimeBarAdapter
import com.tencent.videocut.module.edit.main.audio.timeline.AudioWaveTrackScrollView
import timeline.drag.AttractPoint

class AudioWaveScrollController : BaseTimeBarAdapter<AudioWaveTrackScrollView>() {

    private var savedScrollX: Int = 0

    /**
     * The track width is set to the scroll range, not to trackInfo.totalWidth.
     */
    override fun onScaleChanged() {
        contentView?.setTrackWidth(getMaxScrollX())
    }

    override fun onViewBound() {
        contentView?.setTrackWidth(getMaxScrollX())
    }

    override fun getAttractPoints(): Set<AttractPoint> {
        return setOf()
    }

    /**
     * Attract points are not used, so the given set is ignored.
     */
    override fun setAttractPoints(set: Set<AttractPoint>) {

    }

    override fun onScrollChanged(scrollX: Int) {
        contentView?.apply {
            scrollTo(scrollX, scrollY)
            // Remembered so restoreScrollPosition can return to the last synced position.
            savedScrollX = scrollX
        }
    }

    override fun getScrollRange(): Int {
        return getMaxScrollX()
    }

    fun getContainer(): RelativeLayout? = contentView?.getContainer()

    fun scrollToPosition(position: Int){
        timelineController.scrollTo(position, this)
    }

    fun setContentMarginTop(marginTop: Int) {
        contentView?.setContentTopMargin(marginTop)
    }

    fun setContentHeight(height: Int) {
        contentView?.setContentViewHeight(height)
    }

    fun setContentBackgroundRes(resId: Int) {
        contentView?.setContentBackgroundRes(resId)
    }

    /**
     * Track width plus padding on both sides (shl 1 doubles it), minus the viewport. For example,
     * 1000 + 2 × 20 - 360 = 680. The result is negative when the padded track is narrower than the
     * viewport.
     */
    fun getMaxScrollX(): Int =
        trackInfo.totalWidth + (timelineController.viewConfig.trackConfig.horizontalPadding shl 1) - timelineController.viewportWidth

    fun restoreScrollPosition() {
        contentView?.apply {
            if (scrollX != savedScrollX) {
                scrollTo(savedScrollX, scrollY)
            }
        }
    }

    override fun updateTrackWidth(trackWidth: Int) {
        contentView?.setTrackWidth(trackWidth)
    }

}
