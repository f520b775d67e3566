/*
 * Builds the crop panel: a seek bar with time labels, a ratio picker, a rotation ruler, and reset,
 * close and confirm buttons, all forwarding to one CutOperateListener. The panel inflates its
 * layout binding and wires every widget once during construction. Playback position arrives from
 * the PlayerControl through playbackListener and is scaled into seek bar units relative to the
 * player's time range. User drags on the bar are scaled back into absolute seek positions, so
 * setPlayer must come before setTimeRange can reach the player. Ruler movement updates the degree
 * label, drives ScaleController and reports rotation, and reset returns the ruler to 0 and the
 * ratio picker to its default.
 */
package com.tencent.videocut.base.edit.cut.view

import android.view.View
import android.widget.SeekBar
import app.res5.ColorRes
import app.res.anim2.StringRes
import app.edit.effect.PercentUtils
import app.cut.player.PlayerControl
import app.cut.player.PlayerProgressListener
import app.cut.param.RatioConfig
import app.ui.binding2.CutOperatePanelBinding as LayoutCutOperatePanelBinding
import app.ratio.ScaleController
import ratio.icon.RatioIconData
import ratio.icon.RatioOperateData
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.TimeUtil2
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.RulerWidget
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.base.edit.ratio.view.RatioPanelLayout
import com.tencent.videocut.template.TimeRange

class CutOperateLayout @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0
) : androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated without a parent; init adds the root view to this layout with MATCH_PARENT params.
     */
    val binding: LayoutCutOperatePanelBinding =
        LayoutCutOperatePanelBinding.inflate(android.view.LayoutInflater.from(context))

    /**
     * Stays null until setAdvanceCutOperateListener is called; every callback uses a safe call, so
     * events before then are dropped.
     */
    private var advanceListener: CutOperateListener? = null

    /**
     * Created on the first ruler change.
     */
    private val vibrateProcessor by lazy { ScaleController() }

    init {
        val params = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
        )
        addView(binding.root, params)

        initViews()
    }


    private var player: PlayerControl? = null
    /**
     * The previous player's listener is cleared first, so only the current player updates the bar;
     * the seek bar callback captures this player instance.
     */
    fun setPlayer(player: PlayerControl) {
        this.player?.setListener(null)
        this.player = player
        player.setListener(playbackListener)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags seek, so updateProgress setting the progress does not loop back
                // into a seek. For example, with max 1000, progress 250, range start 2000 and
                // duration 8000, this seeks to 2000 + 0.25 * 8000 = 4000. Coercing max to at least
                // 1 avoids dividing by zero.
                if (fromUser) {
                    val range = player.getTimeRange() ?: return
                    player.seekTo(range.start + ((progress / binding.seekBar.max.coerceAtLeast(1)
                        .toFloat()) * range.duration).toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }

    /**
     * The bar's max becomes totalDuration, while updateProgress scales positions inside the range
     * onto that max; without a player, the range is not applied.
     */
    fun setTimeRange(timeRange: TimeRange, totalDuration: Long) {
        setMaxProgress(totalDuration)
        player?.setTimeRange(timeRange)

    }

    private fun setMaxProgress(progress: Long) {
        // toInt truncates durations beyond the Int range.
        binding.seekBar.max = progress.toInt()
        binding.tvTotalTime.text = TimeUtil2.formatDuration(progress)
    }

    /**
     * Both continuous progress and a ready position go through the same mapping.
     */
    private val playbackListener = object : PlayerProgressListener {
        override fun onProgressChanged(progress: Long) {
            updateProgress(progress)
        }

        override fun onPositionReady(position: Long) {
            updateProgress(position)
        }
    }

    /**
     * Positions before the range start are ignored. For example, with range start 1000, duration
     * 4000 and max 8000, position 3000 gives progress 2000, which becomes 8000 * 0.5 = 4000 bar
     * units. The play label shows those bar units formatted as a duration.
     */
    private fun updateProgress(position: Long) {
        val player = player ?: return
        val timeRange = player.getTimeRange() ?: return
        val progress = position - timeRange.start
        if (progress < 0) return
        val barProgress =
            (binding.seekBar.max * (progress / timeRange.duration.coerceAtLeast(1)
                .toFloat())).toLong()
        binding.seekBar.progress = barProgress.toInt()
        binding.tvPlayTime.text = TimeUtil2.formatDuration(barProgress)
    }

    fun hideProgressViews() {
        binding.seekBar.visibility = View.GONE
        binding.tvPlayTime.visibility = View.GONE
        binding.tvTotalTime.visibility = View.GONE
    }

    private fun initViews() {
        binding.seekBar.applyThumbPadding()
        initRatios()
        initRuler()
        initResetView()

        binding.close.setOnClickListener(ClickThrottleListener {
            advanceListener?.onCloseClick()
        })

        binding.confirm.setOnClickListener(ClickThrottleListener {
            advanceListener?.onUndoClick()
        })
    }

    private fun initRatios() {
        binding.ratios.background = context.resources.getDrawable(ColorRes.transparent)
        // Copies RatioConfig.ratioItems into a new list before handing it to the panel.
        val items = mutableListOf<RatioIconData>().apply {
            addAll(RatioConfig.ratioItems)
        }
        binding.ratios.setRatioListData(items)
        // A default RatioOperateData is the initial selection, and reset selects the same default.
        binding.ratios.selectRatio(RatioOperateData())
        binding.ratios.setGapDistance(DensityUtils.toPx(15f))
        binding.ratios.setPageCallback(object : RatioPanelLayout.PageCallback {
            override fun onRatioSelected(data: RatioIconData) {
                advanceListener?.onRatioSelected(data.ratio)
            }

            override fun canSelect(data: RatioIconData): Boolean {
                // Selection is allowed when no listener is set.
                return advanceListener?.onRatioCheck() ?: true
            }
        })
    }

    private fun initResetView() {
        val resetBtn = binding.resetBtn
        val clickListener = ClickThrottleListener {
            reset()
        }
        clickListener.setAnimate(true)
        resetBtn.setOnClickListener(clickListener)
    }


    private fun initRuler() {
        binding.ruler.run {
            this.midScaleHeight = DensityUtils.toPx(24f)
            this.scaleHeight = DensityUtils.toPx(10f)
            this.scaleGap = DensityUtils.toPx(11f)
            this.scaleCenter = true
            this.overScroll = false
            // The ruler spans -45 to 45 and starts at 0.
            this.setRange(-45f, 45f, 0f, 15f, mutableListOf(0f))
            this.scrollToRule(0f)
        }
        binding.degree.run {
            this.typeface = FontUtils.loadTypeface(context)
            this.text = context.resources.getString(StringRes.edit_show_degree, 0)
        }

        binding.ruler.setOnScaleChangeListener(object : RulerWidget.ScaleChangeListener {
            override fun onScaleChanged(value: Float, manually: Boolean) {
                binding.degree.text =
                    context.resources.getString(StringRes.edit_show_degree, value.toInt())
                // The label uses value.toInt(), which truncates toward zero (-12.7 shows -12).
                // ScaleController gets the truncated value, while the listener gets the raw value.
                val newValue = PercentUtils.truncateToWhole(value)
                vibrateProcessor.updateView(binding.ruler, newValue)
                advanceListener?.onRotate(value, manually)
            }

            // The idle callback is forwarded as onRotateStart.
            override fun onScaleIdle() {
                advanceListener?.onRotateStart()
            }
        })
    }

    /**
     * Resets the label, the ruler position and the ratio selection, then notifies the listener.
     */
    fun reset() {
        binding.degree.text =
            context.resources.getString(StringRes.edit_show_degree, 0)
        binding.ruler.scrollToRule(0f)
        binding.ratios.selectRatio(RatioOperateData())
        advanceListener?.onReset()
    }


    fun setAdvanceCutOperateListener(listener: CutOperateListener) {
        this.advanceListener = listener
    }

    /**
     * 设置比例
     */
    fun setRatio(ratio: RatioTypeEnum) {
        binding.ratios.selectRatio(RatioOperateData(ratio), true)
    }

    /**
     *  设置按钮是否可编辑状态 style是一样的,只是颜色不同
     */
    fun setResetBtnState(enable: Boolean) {
        // Calls with an unchanged state do nothing. Disabling tints the icon with the disabled
        // colour, and enabling removes that tint.
        if (binding.resetBtn.isEnabled != enable) {
            binding.resetBtn.isEnabled = enable
            binding.resetText.setEnabled(enable)
            if (enable) {
                binding.resetImg.clearColorFilter()
            } else {
                binding.resetImg.setColorFilter(context.resources.getColor(ColorRes.crop_reset_btn_disabled_color))
            }
        }
    }

    fun setRotate(rotate: Float) {
        binding.ruler.scrollToRule(rotate, true)
    }

    /**
     * onRatioCheck gates each ratio selection, and onRotate receives the raw ruler value plus
     * whether the user moved it.
     */
    interface CutOperateListener {
        fun onReset()

        fun onCloseClick()
        fun onUndoClick()

        fun onRatioSelected(ratio: RatioTypeEnum)

        fun onRatioCheck(): Boolean
        fun onRotateStart()
        fun onRotate(currValue: Float, isUser: Boolean)

    }
}
