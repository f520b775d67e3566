/*
 * Bottom panel for picking a mask from MaskResDataProvider.maskList and tuning its value with a
 * seek bar. Construction runs initData, which wires the confirm and invert buttons, fills the list
 * and starts with invert disabled. Item taps and host calls to selectMaskType both update
 * selectedIndex and selectedData, which the slider, invert button and report params then read.
 * User actions leave only through the PageCallback from setPageCallback; every such call is
 * skipped while it is null, so it must be set before the user interacts.
 */
package com.tencent.videocut.module.edit.main.mask.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.editor.base.edit.DimenIds
import app.edit.effect.PercentUtils
import mask.model.MaskResData
import app.edit.core.CommonColorIds
import app.download.ui.DrawableIds
import app.ui.binding4.MaskPanelBinding as LayoutMaskPanelBinding
import app.report7.ElementReporter
import app.report7.ReportListener
import app.util.ClickThrottleListener
import video.report.api.ClickTracker
import app.ui.enummap.HolderFactory
import app.ui.enummap.IconAdapter
import app.ui.enummap.IconDataModelFactory
import app.ui.enummap.ItemClickListener
import app.tagview.BubbleHelper
import com.tencent.libui.utils.FontUtils
import com.tencent.videocut.base.edit.mask.MaskResDataProvider
import com.tencent.videocut.model.MaskType
import com.tencent.videocut.module.edit.main.mask.model.MaskDataReport

class MaskPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val viewBinding = LayoutMaskPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Resolved on first use, which already happens during init through updateList.
     */
    private val maskDataList by lazy See@ {
        return@See MaskResDataProvider.maskList
    }
    private var pageCallback: PageCallback? = null

    /**
     * Together with selectedData this tracks the chosen entry; report params read the index, while
     * callbacks read the data.
     */
    private var selectedIndex: Int = 0
    private var selectedData: MaskResData? = null

    private val listAdapter: IconAdapter<MaskResData?, MaskItem> by lazy {
        IconAdapter(
            itemFactory = object : HolderFactory<MaskItem> {
                // Cells are built with the panel's own context, not the ctx argument.
                override fun createHolder(ctx: Context) = MaskItem(context)
            },
            callback = object : ItemClickListener<MaskResData?> {
                override fun onItemClick(view: View, data: MaskResData?, position: Int) {
                    // The previous selection is captured first so the slider rule below can tell
                    // what the switch came from.
                    val preData = selectedData
                    selectedIndex = position
                    selectedData = data
                    listAdapter.setSelectedPosition(position)
                    viewBinding.maskList.smoothScrollToCenter(position)
                    // A null item still moves the highlight, but leaves the slider, invert button
                    // and callback untouched.
                    if (data == null) {
                        return
                    }
                    val isNullMask = data.type == MaskType.NULL
                    // Switching between two real masks keeps the slider, e.g. one mask at 40 to
                    // another stays at 40; coming from no selection or the NULL mask starts at 0.
                    val progress = if (preData == null || preData.type == MaskType.NULL) 0 else viewBinding.seekbar.progress
                    updateSeekBar(isNullMask, progress)
                    setInvertBtnState(enable = !isNullMask)
                    pageCallback?.onItemSelected(data)
                }
            })
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            viewBinding.seekbarValue.text = progress.toString()
            setSeekBarTouchTargets(viewBinding.seekbar, viewBinding.seekbarValue)
            // Only user drags are forwarded, marked as not final; programmatic changes from
            // updateSeekBar just refresh the label.
            if (fromUser && selectedData != null) {
                pageCallback?.onSeekValueChanged(PercentUtils.fromPercentInt(progress), false)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            setSeekBarTouchTargets(viewBinding.seekbar, viewBinding.seekbarValue)
            // The value label shows only while dragging and is hidden again on release.
            viewBinding.seekbarValue.visibility = VISIBLE
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            viewBinding.seekbarValue.visibility = INVISIBLE
            // Sends the final value with touchEnd true on release; a null bar counts as 0.
            pageCallback?.onSeekValueChanged(PercentUtils.fromPercentInt(seekBar?.progress ?: 0), true)
            ClickTracker.getInstance().track(seekBar)
        }

    }

    init {
        initData()
    }

    private fun setInvertBtnState(enable: Boolean) {
        // Skips work when the state already matches; disabling greys the icon with a color filter,
        // and enabling removes it.
        if (viewBinding.invertBtn.isEnabled != enable) {
            viewBinding.invertBtn.isEnabled = enable
            viewBinding.invertText.isEnabled = enable

            if (enable) {
                viewBinding.invertImg.clearColorFilter()
            } else {
                viewBinding.invertImg.setColorFilter(ContextCompat.getColor(context, CommonColorIds.filter_reset_btn_disabled_color))
            }
        }
    }

    fun initData() {
        background = ContextCompat.getDrawable(context, DrawableIds.bg_function_panel)

        val okBtnClickListener = ClickThrottleListener {
            pageCallback?.onConfirm()
        }
        viewBinding.okBtn.setOnClickListener(okBtnClickListener)
        ElementReporter.report(viewBinding.okBtn, "mask_sure", listener = object : ReportListener {
            override fun getParam(): Map<String, Any> {
                // The name is read from selectedIndex at report time, with a fallback when the
                // index is out of range.
                val name = maskDataList.getOrNull(selectedIndex)?.materialId ?: ""
                return mapOf("MASK_NAME" to name)
            }
        })


        val reverseBtnListener = ClickThrottleListener(isGlobal = true) {
            // Invert acts only while selectedData is set, passing that entry to the callback.
            selectedData?.also { data ->
                pageCallback?.onInvert(data)
            }
        }
        viewBinding.invertBtn.setOnClickListener(reverseBtnListener)
        ElementReporter.bindElement(viewBinding.invertBtn, "mask_reverse")

        updateList()
        viewBinding.seekbar.setOnSeekBarChangeListener(seekBarListener)
        viewBinding.seekbarValue.typeface = FontUtils.loadTypeface(context)
        setInvertBtnState(false)
    }

    fun updateList() {
        val spaceGap = resources.getDimensionPixelOffset(DimenIds.ratio_item_gap)
        val midGap = resources.getDimensionPixelOffset(DimenIds.ratio_item_header_gap)
        viewBinding.maskList.setFixedFullGap(spaceGap, midGap, midGap)
        viewBinding.maskList.adapter = listAdapter
        // Each entry is paired with its report callback in list order, so adapter positions equal
        // indexes into maskDataList, which selectedIndex relies on.
        listAdapter.setData(IconDataModelFactory.create(maskDataList, maskDataList.map { MaskDataReport.getReportFun(it) }))
        listAdapter.notifyDataSetChanged()
        // Restores the highlight at selectedIndex, so calling updateList again keeps the current
        // choice.
        listAdapter.setSelectedPosition(selectedIndex)
    }


    fun setPageCallback(callback: PageCallback) {
        this.pageCallback = callback
    }

    fun updateMaskValue(maskType: MaskType, progress: Float) {
        val progressInt = PercentUtils.toPercentInt(progress)
        // Rewrites the bar only when the percent value differs, so a host echo of the user's own
        // change does not reset it; selection is left as is.
        if (progressInt != viewBinding.seekbar.progress) {
            updateSeekBar(maskType == MaskType.NULL, progressInt)
        }
    }

    fun selectMaskType(maskType: MaskType, progress: Float) {
        // A type absent from the list falls back to the first entry.
        selectedIndex = maskDataList.indexOfFirst { it.type == maskType }
        if (selectedIndex == -1) {
            selectedIndex = 0
        }
        val data = maskDataList[selectedIndex]
        selectedData = data
        listAdapter.setSelectedPosition(selectedIndex)
        viewBinding.maskList.centerItem(selectedIndex)
        val isNullType = data.type == MaskType.NULL
        setInvertBtnState(!isNullType)
        // Unlike a tap, this sets the bar straight from the given progress and does not notify
        // pageCallback.
        updateSeekBar(isNullType, PercentUtils.toPercentInt(progress))
    }


    fun updateSeekBar(isNullType: Boolean, progress: Int) {
        viewBinding.seekbar.progress = progress
        // INVISIBLE rather than GONE keeps the group's space in the layout while the NULL mask is
        // chosen.
        viewBinding.seekbarGroup.visibility = if (isNullType) INVISIBLE else VISIBLE
    }

    fun setSeekBarTouchTargets(seekBar: SeekBar, bubble: View) {
        BubbleHelper.layoutBubbles(seekBar, bubble)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Consumes every touch that reaches the panel, so it does not pass on to its parents.
        return true
    }

    /**
     * Host hooks; touchEnd in onSeekValueChanged is true only on release.
     */
    interface PageCallback {
        fun onConfirm()

        fun onInvert(data: MaskResData)

        fun onItemSelected(data: MaskResData)

        fun onSeekValueChanged(progress: Float, touchEnd: Boolean)
    }
}
