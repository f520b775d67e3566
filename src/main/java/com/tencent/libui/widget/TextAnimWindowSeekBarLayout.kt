/*
 * Same drag behaviour as the in-layout variant, except the bubble label lives in a focusable
 * PopupWindow that is shown while tracking and dismissed on release. BubbleHelper positions it
 * relative to the default label. The popup's views come from a separate binding that is not
 * attached to this layout, so its text is reached through bubbleViewBinding. User drags update
 * text via WindowSeekBarListener, realign the default label and call showBubble again.
 * Programmatic progress updates the text but realigns only the default label and never shows the
 * popup.
 */
package com.tencent.libui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import video.report.api.ClickTracker
import app.tagview.BubbleHelper
import app.ui.binding.SeekBubbleBinding
import app.ui.binding.TextAnimWindowSeekbarBinding
import app.util.HapticUtil
import com.tencent.libui.utils.FontUtils

class TextAnimWindowSeekBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewBinding = TextAnimWindowSeekbarBinding.inflate(LayoutInflater.from(context), this)
    lateinit var bubbleWindow: PopupWindow
    /**
     * Inflated without a parent; its root becomes the popup content in initViews.
     */
    private val bubbleViewBinding = SeekBubbleBinding.inflate(LayoutInflater.from(context))

    lateinit var seekBar: AppCompatSeekBar
    lateinit var topDefaultTv: TextView

    private var listener: WindowSeekBarListener? = null

    private var endUnit: String = ""

    /**
     * Must stay below bubbleViewBinding, since initViews reads it and initialization follows
     * declaration order.
     */
    init {
        initViews()
    }

    var progress: Int
        get() = seekBar.progress
        set(progress) {
            seekBar.progress = progress
            listener?.updateProgressText(this.progress, topDefaultTv, bubbleViewBinding.seekBubbleText, endUnit)
            // Only the default label is realigned here; the popup is not shown for programmatic
            // changes.
            post { BubbleHelper.layoutBubbles(seekBar, topDefaultTv) }
        }

    fun setBubbleTextSize(size: Float) {
        // Size is in dp, so the popup text ignores the system font scale.
        bubbleViewBinding.seekBubbleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    // Only blocks touches on the seek bar; the view itself stays enabled.
    @SuppressLint("ClickableViewAccessibility")
    override fun setEnabled(enabled: Boolean) {
        // Each call replaces the previous listener, so the last value passed wins. Programmatic
        // progress changes still apply while touches are blocked.
        seekBar.setOnTouchListener(EnabledTouchListener(enabled))
    }

    fun setEndUnit(unit: String) {
        endUnit = unit
    }

    fun setMaxProgress(max: Int) {
        seekBar.max = max
    }

    fun setSeekBarChangedListener(seekBarListener: WindowSeekBarListener) {
        listener = seekBarListener
    }

    fun alignViews() {
        BubbleHelper.layoutBubbles(seekBar, topDefaultTv)
        // Runs on every user move, so showBubble is invoked at each progress step during a drag.
        BubbleHelper.showBubble(bubbleWindow, topDefaultTv)
    }

    fun initViews() {
        // The fourth argument makes the popup focusable, and its size wraps the bubble content.
        bubbleWindow = PopupWindow(bubbleViewBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Uses the platform's default window animation for showing and dismissing.
        bubbleWindow.animationStyle = android.R.style.Animation
        seekBar = viewBinding.seekBar
        topDefaultTv = viewBinding.defaultSeekText

        val typeface = FontUtils.loadTypeface(context)
        bubbleViewBinding.seekBubbleText.setTypeface(typeface)
        topDefaultTv.setTypeface(typeface)

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Integer division picks the midpoint, e.g. 50 for max 100 and 3 for max 7.
                    if (progress == (seekBar.getMax() / 2)) {
                        HapticUtil.performHapticLight(seekBar)
                    }
                    listener?.updateProgressText(progress, topDefaultTv, bubbleViewBinding.seekBubbleText , endUnit)
                    alignViews()
                }
                listener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // INVISIBLE keeps the label measured and placed, which matters because the popup
                // is positioned from it.
                topDefaultTv.setVisibility(INVISIBLE)
                BubbleHelper.showBubble(bubbleWindow, topDefaultTv)
                listener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                topDefaultTv.setVisibility(VISIBLE)
                // The popup is dismissed before the commit callback, so listeners see it already
                // closed.
                bubbleWindow.dismiss()
                BubbleHelper.hideBubble(topDefaultTv)
                // Reads the final progress once per gesture after release.
                listener?.onProgressCommitted(seekBar, seekBar.getProgress())
                ClickTracker.getInstance().onStopTrackingTouch(seekBar)
            }
        })
    }

    interface WindowSeekBarListener {
        fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: SeekBar)
        fun onProgressCommitted(seekBar: SeekBar, progress: Int)

        fun updateProgressText(
            progress: Int,
            topText: TextView,
            bubbleText: TextView,
            endUnit: String
        ) {
            // Same default formatting as the in-layout listener; here bubbleText is the popup's
            // text view.
            topText.text = "$progress$endUnit"
            bubbleText.text = topText.text
        }
    }
}
