/*
 * Wraps a seek bar with two value labels: a default label and a bubble label that is visible only
 * while the user drags. A user drag goes through the inner change listener. It refreshes both
 * labels through the SeekBarListener text hook, repositions them with BubbleHelper, and then
 * forwards the event. All label text comes from the listener, so the listener and end unit should
 * be set before setProgress for the initial text to appear.
 */
package com.tencent.libui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import video.report.api.ClickTracker
import app.tagview.BubbleHelper
import app.ui.binding.TextAnimSeekbarBinding
import app.util.HapticUtil
import com.tencent.libui.utils.FontUtils

class TextAnimSeekBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate puts the inflated views inside this layout rather than returning a
     * detached tree.
     */
    private val viewBinding = TextAnimSeekbarBinding.inflate(LayoutInflater.from(context), this)

    lateinit var seekBar: AppCompatSeekBar
    lateinit var topDefaultTv: TextView
    lateinit var bubbleTv: TextView

    private var listener: SeekBarListener? = null

    private var endUnit: String = ""

    /**
     * Property initializers and init blocks run in declaration order, so this must stay below
     * viewBinding or initViews would read an uninitialized binding.
     */
    init {
        initViews()
    }

    fun getProgress(): Int = seekBar.progress

    fun setProgress(progress: Int) {
        seekBar.progress = progress
        // Without a listener the labels keep their old text. getProgress reads back the clamped
        // value, so setting 150 with max 100 shows 100.
        listener?.updateProgressText(getProgress(), topDefaultTv, bubbleTv, endUnit)
        // Posted so alignment runs after the pending layout pass, which lets it work even before
        // the view has first been laid out.
        post { alignViews() }
    }

    fun setBubbleTextSize(size: Float) {
        // Uses dp rather than sp, so the bubble text ignores the system font scale.
        bubbleTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    fun setEndUnit(unit: String) {
        // Only affects the next text update; label text already shown is not rewritten.
        endUnit = unit
    }

    fun setMaxProgress(max: Int) {
        seekBar.max = max
    }

    fun setSeekBarChangedListener(seekBarListener: SeekBarListener) {
        listener = seekBarListener
    }

    fun alignViews() {
        BubbleHelper.layoutBubbles(seekBar, topDefaultTv)
        BubbleHelper.layoutBubbles(seekBar, bubbleTv)
    }

    fun initViews() {
        seekBar = viewBinding.seekBar
        topDefaultTv = viewBinding.defaultSeekText
        bubbleTv = viewBinding.seekBubble

        val typeface = FontUtils.loadTypeface(context)
        bubbleTv.setTypeface(typeface)
        topDefaultTv.setTypeface(typeface)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Integer division: max 100 buzzes at 50, max 5 buzzes at 2. It fires only
                    // when a drag lands exactly on that value.
                    if (progress == (seekBar.getMax() / 2)) {
                        HapticUtil.performHapticLight(seekBar)
                    }
                    listener?.updateProgressText(progress, topDefaultTv, bubbleTv, endUnit)
                    alignViews()
                }
                // Forwarded for every change, including programmatic ones, which skip the text and
                // alignment work above.
                listener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // GONE drops the default label from layout while dragging, whereas the bubble
                // becomes INVISIBLE on release and keeps its space.
                topDefaultTv.visibility = GONE
                bubbleTv.visibility = VISIBLE
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                topDefaultTv.visibility = VISIBLE
                bubbleTv.visibility = INVISIBLE
                // Reports the final value once per gesture, after the drag ends.
                listener?.onProgressCommitted(seekBar, seekBar.getProgress())
                ClickTracker.getInstance().onStopTrackingTouch(seekBar)
            }
        })
    }

    interface SeekBarListener {
        fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: SeekBar)
        fun onProgressCommitted(seekBar: SeekBar, progress: Int)
        fun updateProgressText(
            progress: Int,
            topText: TextView,
            bubbleText: TextView,
            endUnit: String
        ) {
            // With progress 30 and unit "%", both labels read "30%". Override this to format
            // differently.
            topText.text = "$progress$endUnit"
            bubbleText.text = topText.text
        }
    }
}
