/*
 * Wraps a SeekBar with a bubble that shows the current position and the total duration and follows
 * the thumb. Progress runs from 0 to the seek bar's max and becomes a position by scaling duration
 * by progress / max. While the user drags, the opaque thumb and the bubble are shown, and
 * SeekCallback hears of the start, each user change and the stop, each with that derived position.
 */
package com.tencent.libui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.util.TimeUtil2
import video.report.api.ClickTracker
import app.core.ui.R
import app.ui.binding.SeekbarTextBinding as VideoSeekbarLayoutBinding
import kotlin.math.max

class SeekbarTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Bound in onFinishInflate, so the public methods here work only after the layout has been
     * inflated.
     */
    private lateinit var binding: VideoSeekbarLayoutBinding
    private var duration = 0L
    private val showDrawable by lazy { ResourcesCompat.getDrawable(context.resources, R.drawable.video_seekbar_thumb, null) }
    private val hideDrawable by lazy { ResourcesCompat.getDrawable(context.resources, R.drawable.video_seekbar_thumb_transparent, null) }
    /**
     * Smallest gap kept between the bubble and either end of the seek bar.
     */
    private val minMargin by lazy { resources.getDimensionPixelSize(R.dimen.d05) }
    var seekCallback: SeekCallback? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VideoSeekbarLayoutBinding.bind(this)
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The text follows every change, programmatic ones included; only user changes
                // reach seekCallback.
                updateProgressText(progress)
                if (fromUser) seekCallback?.onProgressChanged(updateProgressText(seekBar?.progress ?: 0))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                showProgressUi()
                seekCallback?.onStartTracking(updateProgressText(seekBar?.progress ?: 0))
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                hideProgressUi()
                seekCallback?.onStopTracking(updateProgressText(seekBar?.progress ?: 0))
                ClickTracker.getInstance().trackClick(seekBar)
            }
        })
    }

    /**
     * 设置最大进度值。
     *
     * @param max 最大进度值，并未用ms来取值，而是按照Int来取值，并在获取进度的时候根据duration和max换算
     */
    fun setMax(max: Int) = binding.seekbar.setMax(max)

    fun setSeekEnable(enable: Boolean) {
        binding.seekbar.isEnabled = enable
    }

    private fun updateProgressText(progress: Int): Long {
        val ratio = progress.toFloat() / binding.seekbar.max
        // 计算进度对应的时间
        val position = (duration * ratio).toLong()

        // 设置时间文本显示
        binding.progressCurrentText.text = TimeUtil2.formatDuration(position)
        binding.progressTotalText.text = resources.getString(R.string.video_detail_play_total_time, TimeUtil2.formatDuration(duration))
        // Posted so the bubble's width reflects the new text before it is placed.
        binding.progressTotalText.post {
            val params = binding.progressTextLayout.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                val dx = (ratio * binding.seekbar.width).toInt()
                val width = binding.progressTextLayout.width
                // Centres the bubble over the thumb and keeps it inside the bar: seek bar width
                // 1000, ratio 0.25 and bubble width 200 give 250 − 100 = 150.
                params.leftMargin = (max(minMargin, dx - width / 2)).coerceAtMost(binding.seekbar.width - width - minMargin)
                binding.progressTextLayout.layoutParams = params
            }
        }
        return position
    }

    fun setProgressAndDuration(progress: Int, duration: Long) {
        // Set before the progress because a changed progress calls onProgressChanged, which reads
        // duration; an unchanged progress does not refresh the text.
        this.duration = duration
        binding.seekbar.progress = progress
    }

    /**
     * 隐藏进度UI，包括透明度控制和文本区域隐藏
     */
    fun hideProgressUi() {
        binding.seekbar.thumb = hideDrawable
        binding.progressTextLayout.visibility = INVISIBLE
    }

    /**
     * 显示进度UI
     */
    fun showProgressUi() {
        binding.seekbar.thumb = showDrawable
        binding.progressTextLayout.visibility = VISIBLE
    }

    interface SeekCallback {
        fun onStartTracking(position: Long)
        fun onStopTracking(position: Long)
        fun onProgressChanged(position: Long)
    }
}
