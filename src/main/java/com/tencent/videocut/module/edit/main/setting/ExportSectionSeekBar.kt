/*
 * Shows a list of export settings as a stepped slider: a SectionSeekBar with one tick per setting,
 * above a row of text labels with one label per setting. setSectionValues stores the settings, and
 * rebuildSections sets the tick count and recreates the labels, so selection calls only find a
 * match once values are set. Dragging updates selectedIndex and gives a light haptic pulse
 * whenever the step changes. Releasing the thumb, tapping a label or selecting in code snaps the
 * progress to a step and reports that step's setting to the listener.
 */
package com.tencent.videocut.module.edit.main.setting

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ColorInt
import app.edit.core.EditDimenIds
import app.res.anim2.StringRes
import app.edit.export.model.ExportSetting
import app.tagview.SeekBarSteps
import app.util.HapticUtil
import video.report.api.ClickTracker

class ExportSectionSeekBar @SuppressLint("CustomViewStyleable") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val sectionSeekBar: SectionSeekBar
    private val sectionLabelContainer: LinearLayout
    private val sectionValues = mutableListOf<ExportSetting>()
    /**
     * Step index last seen while dragging, -1 before any progress change; it is only used to
     * detect step changes for haptics.
     */
    private var selectedIndex = -1
    var listener: OnSectionSelectedListener? = null

    @ColorInt
    private var sectionTextColor: Int = 0

    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // A result of -1 gives no haptic pulse but is still stored, so the next valid step
            // triggers one.
            val index = getSectionIndex(seekBar)
            if (index != selectedIndex && index != -1) {
                HapticUtil.performHapticLight(this@ExportSectionSeekBar)
            }
            selectedIndex = index
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // The listener is told only when the touch ends, not on every progress change, so one
            // drag reports one setting.
            notifySectionSelected(seekBar, true)
            ClickTracker.getInstance().trackClick(seekBar)
        }
    }

    init {
        orientation = VERTICAL

        sectionSeekBar = SectionSeekBar(context, attrs)
        // The inner bar already read these attributes itself, and they are applied again here; the
        // count set here is later overwritten by rebuildSections, and sectionTextColor is kept for
        // the labels it builds.
        context.obtainStyledAttributes(attrs, StringRes.SectionSeekBar).apply {
            try {
                sectionSeekBar.setSectionCount(getInteger(StringRes.SectionSeekBar_sectionCount, 0))
                sectionSeekBar.setSectionWidth(getDimensionPixelSize(StringRes.SectionSeekBar_sectionWidth, 0))
                sectionSeekBar.setSectionHeight(getDimensionPixelSize(StringRes.SectionSeekBar_sectionHeight, 0))
                sectionSeekBar.setSectionColor(getColor(StringRes.SectionSeekBar_sectionColor, 0))
                sectionTextColor = getColor(StringRes.SectionSeekBar_sectionTextColor, 0)
                sectionSeekBar.setSectionSelectedColor(getColor(StringRes.SectionSeekBar_sectionSelectedColor, 0))
            } finally {
                recycle()
            }
        }

        sectionSeekBar.setOnSeekBarChangeListener(seekBarChangeListener)

        addView(sectionSeekBar)
        // The label row copies the bar's padding so its first and last labels line up with the
        // ends of the track, where the end ticks are drawn.
        sectionLabelContainer = LinearLayout(context).apply {
            setPadding(
                sectionSeekBar.paddingStart, sectionSeekBar.paddingTop,
                sectionSeekBar.paddingEnd, sectionSeekBar.paddingBottom
            )
        }
        addView(sectionLabelContainer)
        sectionLabelContainer.orientation = LinearLayout.HORIZONTAL
        // addView must run before this line: it gives the row LinearLayout.LayoutParams from this
        // vertical parent, and the cast relies on that.
        val params = sectionLabelContainer.layoutParams as LinearLayout.LayoutParams
        params.topMargin = context.resources.getDimensionPixelOffset(EditDimenIds.d15)
        sectionLabelContainer.layoutParams = params
    }

    private fun setSelectedIndex(index: Int) {
        // Out-of-range indices, including any index while the list is empty, are ignored without
        // notifying.
        if (index >= 0 && index < sectionValues.size) {
            val bar = sectionSeekBar
            // Maps the index onto the bar's range with integer division; for example, max 100,
            // four values and index 2 give 100*2/3 = 66. A single value always goes to 0.
            bar.progress = if (sectionValues.size > 1) bar.max * index / (sectionValues.size - 1) else 0
            // fromUser is passed as true, so selecting in code also calls the listener.
            notifySectionSelected(bar, true)
        }
    }

    fun setOnSectionSelectedListener(l: OnSectionSelectedListener?) {
        this.listener = l
    }

    fun setSectionValues(sectionValues: List<ExportSetting>) {
        this.sectionValues.clear()
        this.sectionValues.addAll(sectionValues)
        rebuildSections()
    }

    /**
     * Matches by equality and takes the first match; with no match nothing changes and the
     * listener is not called.
     */
    fun setSelected(exportSetting: ExportSetting) {
        for (index in 0 until sectionValues.size) {
            val value = sectionValues[index]
            if (value == exportSetting) {
                setSelectedIndex(index)
                break
            }
        }
    }

    /**
     * Matches on keyString and stops at the first hit, so among duplicate keys only the first can
     * be selected, including from label taps.
     */
    fun setSelectedKeyString(keyString: String) {
        for (index in 0 until sectionValues.size) {
            val value = sectionValues[index]
            if (value.keyString == keyString) {
                setSelectedIndex(index)
                break
            }
        }
    }

    /**
     * Must run after every change to sectionValues. An empty list gives a count of -1 and a single
     * value gives 0; both disable tick drawing and listener calls.
     */
    fun rebuildSections() {
        sectionLabelContainer.removeAllViews()
        val sectionSeekBar = this.sectionSeekBar

        // 刻度数为 sectionValues.size，所以 sectionCount = sectionValues.size - 1
        sectionSeekBar.setSectionCount(sectionValues.size - 1)

        for (index in 0 until sectionValues.size) {
            val name = sectionValues[index]

            val textView = TextView(context)
            textView.text = name.keyString
            textView.setTextColor(sectionTextColor)
            textView.textSize = 11f
            textView.setOnClickListener {
                setSelectedKeyString(sectionValues[index].keyString)
                ClickTracker.getInstance().trackClick(it)
            }

            val layoutParams: LinearLayout.LayoutParams
            // End labels get weight 1 and middle labels weight 2, so each middle label is centred
            // on its tick. For three values the weights 1, 2, 1 total 4, and the middle label's
            // centre falls at 2/4, the halfway tick.
            if (index == 0) {
                layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
                )
                textView.gravity = Gravity.START
            } else if (index == sectionValues.size - 1) {
                layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
                )
                textView.gravity = Gravity.END
            } else {
                layoutParams = LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.MATCH_PARENT, 2f
                )
                textView.gravity = Gravity.CENTER
            }

            layoutParams.gravity = Gravity.CENTER
            sectionLabelContainer.addView(textView, layoutParams)
        }
    }

    private fun getSectionIndex(seekBar: SeekBar): Int {
        // The step count is the number of gaps, sectionValues.size - 1, once rebuildSections has
        // run.
        return SeekBarSteps.getStepIndex(seekBar, sectionSeekBar.getSectionCount())
    }

    private fun notifySectionSelected(seekBar: SeekBar, fromUser: Boolean) {
        val sectionCount = sectionSeekBar.getSectionCount()
        // Zero or one value means no gaps, so nothing is reported.
        if (sectionCount <= 0) {
            return
        }
        // The snapped result is used directly as an index into sectionValues.
        val steppedProgress = SeekBarSteps.snapProgressToStep(seekBar, sectionCount)
        if (fromUser) {
            listener?.onSectionSelected(sectionValues[steppedProgress])
        }
    }

    interface OnSectionSelectedListener {
        fun onSectionSelected(setting: ExportSetting)
    }
}
