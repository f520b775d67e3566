/*
 * Crops a video through a player that waits for seek requests instead of starting on its own. A
 * seek asked for before the player is prepared is stored and replayed once it is ready. A seek
 * that lands close to the end of the current TimeRange is sent twice, the second time 300 ms
 * later. A change to the cut-window rect starts a CutHoming animation from the view's current
 * geometry. Touch pause and resume from the parent class are switched off.
 */
package com.tencent.videocut.base.edit.cut.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import com.tencent.videocut.template.TimeRange
import edit.cut.window.CutWindowFactory
import edit.cut.window.CutWindowView

class VideoAdvanceCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoCutView(
    context, attrs, defStyleAttr
) {

    /**
     * Optional. While it is null, seekTo skips the near-end check and seeks only once.
     */
    private var timeRange: TimeRange? = null
    /**
     * Holds only the latest seek requested before preparation. A later call overwrites it, and it
     * is cleared after being replayed.
     */
    private var pendingSeekTime: Long? = null

    // 播放器是否准备好
    private var playerReady = false

    /**
     * 设置时间范围并跳转到指定位置
     * @param time 原始时间轴上的时间
     * @param timeRange 时间范围入参
     */
    fun setTimeRangeAndSeek(time: Long, timeRange: TimeRange) {
        this.timeRange = timeRange
        if (playerReady) {
            seekTo(time)
        } else {
            pendingSeekTime = time
        }
    }

    override fun createCutWindowView(context: Context): CutWindowView {
        return CutWindowFactory
            .createWindowView(context, cutHoming, true).apply {
                setCutWindowChangeCallback { newRect: RectF ->
                    val oldCutRect = this@VideoAdvanceCutView.cutRect
                    // Equal coordinates mean the window did not move, so no homing animation is
                    // started.
                    if (oldCutRect == newRect) {
                        return@setCutWindowChangeCallback
                    }
                    // The RectData is a snapshot of the current geometry taken at callback time,
                    // and it is the starting point of the animation.
                    this@VideoAdvanceCutView.cutHoming.startHoming(
                        CutHoming.RectData(
                            this@VideoAdvanceCutView.visibleInnerRect,
                            this@VideoAdvanceCutView.contentRect,
                            oldCutRect,
                            this@VideoAdvanceCutView.scaledContentRect,
                            this@VideoAdvanceCutView.rotate
                        ),
                        newRect,
                        this@VideoAdvanceCutView.cutWindowView,
                        this@VideoAdvanceCutView.contentView
                    )
                }
            }
    }

    /**
     * Does not call super, so the player is never started here. It only marks the player as ready
     * and replays any stored seek.
     */
    override fun onPlayerPrepared() {
        playerReady = true
        pendingSeekTime?.let {
            seekTo(it)
            pendingSeekTime = null
        }
    }

    fun seekTo(time: Long) {
        timeRange?.let {
            // 接近片段末尾时，延迟后再跳转一次
            if (it.start + it.duration - time < SEEK_END_THRESHOLD) {
                getPlayer().seekTo(time, false)
                postDelayed({
                    getPlayer().seekTo(time)
                }, 300)
            } else {
                getPlayer().seekTo(time)
            }
        } ?: run {
            getPlayer().seekTo(time)
        }
    }

    override fun isTouchControlEnabled(): Boolean {
        return false
    }

    companion object {
        private const val SEEK_END_THRESHOLD = 66666L
    }
}
