/*
 * Bottom panel for a constant speed. It inflates its layout into itself and sets up a ScaleBar
 * with fixed rate stops and an "x" unit. Its setters pass the current rate, the clip duration
 * label and a change listener straight to the inflated views, and it consumes every touch itself.
 */
package com.tencent.videocut.module.edit.main.cut.videorate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.videocut.module.edit.R
import app.core.videocut.module.edit.databinding.LayoutNormalVideoRateBinding
import app.core.videocut.utils.TimeFormatter
import com.tencent.libui.widget.ScaleBar

class NormalVideoRateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        /**
         * Rate stops from 0.1x to 10x, the same range as the curve view's axis.
         */
        private val SCALE_VALUES = floatArrayOf(0.1f, 1f, 2f, 4f, 6f, 10f)
    }

    /**
     * Inflating with this as the parent attaches the layout's views directly to this layout.
     */
    private val viewBinding = LayoutNormalVideoRateBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.bg_function_panel)
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.bottom_panel_bottom_padding))
        viewBinding.scaleBar.setScaleUnit("x")
        viewBinding.scaleBar.setScaleValues(SCALE_VALUES)
    }

    fun setClipDurationTextView(clipDuration: Long) {
        viewBinding.clipDuration.text = resources.getString(
            R.string.clip_duration,
            TimeFormatter.format(clipDuration)
        )
    }

    fun setCurRate(rate: Float) {
        viewBinding.scaleBar.setCurScale(rate)
    }

    fun setScaleBarChangedListener(lst: ScaleBar.ScaleBarChangedListener) {
        viewBinding.scaleBar.setScaleBarChangedListener(lst)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 返回true, 防止事件传递
        return true
    }
}
