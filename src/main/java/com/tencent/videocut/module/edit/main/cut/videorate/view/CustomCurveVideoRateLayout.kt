/*
 * Bottom panel for one media clip: a speed curve editor, a track view, and confirm, reset and
 * add/delete buttons. bindClip stores the clip, loads the track resources and title, and calls
 * refreshClip, which converts the clip into curve points and updates the track. It then moves the
 * play position. Edits made in the curve view first update the panel's own speed tip, reset button
 * and add/delete button, and are then passed on to the caller through PageCallback. The report
 * parameter providers read the stored mediaClip and addPointMode when they are asked for
 * parameters.
 */
package com.tencent.videocut.module.edit.main.cut.videorate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tencent.videocut.model.MediaClip

import com.tencent.videocut.report.core.ReportParamProvider
import com.tencent.videocut.module.edit.RColor
import com.tencent.videocut.module.edit.RDimen
import com.tencent.videocut.module.edit.RDrawable
import com.tencent.videocut.module.edit.R2
import com.tencent.videocut.module.edit.databinding.LayoutCustomCurveVideoRateBinding
import com.tencent.videocut.module.edit.main.cut.videorate.CurveDataConverter
import com.tencent.videocut.common.edit.speed.curve.data.CurvePoint
import com.tencent.videocut.common.edit.speed.curve.CurveIdResolver
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.report.sdk.event.collect.ClickReporter

/**
 * 自定义变速曲线面板
 */
class CustomCurveVideoRateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val viewBinding: LayoutCustomCurveVideoRateBinding
    /**
     * Only bindClip assigns this; refreshClip does not, so the reported curve id comes from the
     * clip passed to the last bindClip.
     */
    private var mediaClip: MediaClip? = null
    /**
     * Until setPageCallback is called, every forward below does nothing because of the safe calls.
     */
    private var pageCallback: PageCallback? = null
    /**
     * True when the add/delete button shows "add", false when it shows "delete". It starts false,
     * so the initial call below leaves the button's label and icon as the layout declares them.
     */
    private var addPointMode: Boolean = false

    init {
        viewBinding = LayoutCustomCurveVideoRateBinding.inflate(LayoutInflater.from(context), this)

        initViews()
    }

    private fun initViews() {
        setBackgroundResource(RDrawable.bg_function_panel)
        setPadding(0, 0, 0, resources.getDimensionPixelSize(RDimen.bottom_panel_bottom_padding))
        // This only greys the button out if the layout left it enabled, because
        // updateAddOrDelButton acts only when the state changes.
        updateAddOrDelButton(false, false)

        viewBinding.curveView.setOperateCallback(object : CustomCurveView.OperateCallback {
            override fun onPointEditFinished(points: List<CurvePoint>, selectIndex: Int) {
                // When an edit finishes, the speed tip is hidden; the value 0f passed with false
                // is not shown.
                viewBinding.trackView.updateSpeedTip(0f, false)
                pageCallback?.curveOperateCallback?.onPointEditFinished(points, selectIndex)
            }

            override fun onPointDragged(points: List<CurvePoint>, selectIndex: Int) {
                // Any completed drag counts as a change to the curve, so reset becomes available.
                setResetBtnState(true)
                // getOrNull skips the tip update when selectIndex is outside the list, instead of
                // throwing.
                points.getOrNull(selectIndex)?.run {
                    viewBinding.trackView.updateSpeedTip(this.position.y, true)
                }
                pageCallback?.curveOperateCallback?.onPointDragged(points, selectIndex)
            }

            override fun onPointDragging(points: List<CurvePoint>, selectIndex: Int) {
                pageCallback?.curveOperateCallback?.onPointDragging(points, selectIndex)
            }

            override fun onSelectedIndexChanged(selectIndex: Int) {
                val hasAdd = viewBinding.curveView.canAddPoint()
                val hasDel = viewBinding.curveView.canDeletePoint()
                // The button is enabled if either action is possible, and it shows "add" whenever
                // adding is possible, even if deleting is also possible. For example, hasAdd=true
                // and hasDel=true gives an enabled "add" button.
                updateAddOrDelButton(hasAdd || hasDel, hasAdd)
                pageCallback?.curveOperateCallback?.onSelectedIndexChanged(selectIndex)
            }

            override fun onPlayTimeChanged(playTime: Float) {
                pageCallback?.curveOperateCallback?.onPlayTimeChanged(playTime)
            }
        })

        viewBinding.confirm.setOnClickListener {
            pageCallback?.confirmBtnClick?.onClick(it)
            ClickReporter.getInstance().reportClick(it)
        }

        viewBinding.addOrDelBtn.setOnClickListener {
            // The add and delete states are checked again at click time. If neither is possible,
            // the callback is skipped, but the click is still reported.
            val hasAdd = viewBinding.curveView.canAddPoint()
            val hasDel = viewBinding.curveView.canDeletePoint()
            if (hasAdd || hasDel) {
                pageCallback?.addOrDelBtnClick?.onAddOrDelClick(hasAdd, viewBinding.curveView.getPlayTime(), viewBinding.curveView.getSelectIndex())
            }
            ClickReporter.getInstance().reportClick(it)
        }

        viewBinding.resetBtn.setOnClickListener {
            pageCallback?.resetBtnClick?.onClick(it)
            ClickReporter.getInstance().reportClick(it)
        }

        // The params are built when getParam runs. is_adjust_speed_curve is "1" while reset is
        // enabled, meaning the curve has been changed, and "0" otherwise.
        ReportHelper.bindElementReport(viewBinding.confirm, "speed_curve_adjust_sure", paramProvider = object : ReportParamProvider {
            override fun getParam(): Map<String, Any> {
                return mapOf("action_id" to "1000001", "speed_curve_id" to CurveIdResolver.getSpeedCurveId(mediaClip), "is_adjust_speed_curve" to (if (viewBinding.resetBtn.isEnabled) 1 else 0).toString())
            }
        })
        ReportHelper.bindElementReport(viewBinding.addOrDelBtn, "speed_curve_delete", paramProvider = object : ReportParamProvider {
            override fun getParam(): Map<String, Any> {
                // speed_curve_btn_type is "1" while the button is in delete mode and "0" in add
                // mode.
                return mapOf("action_id" to "1000001", "speed_curve_id" to CurveIdResolver.getSpeedCurveId(mediaClip), "speed_curve_btn_type" to if (!addPointMode) "1" else "0")
            }
        })
        ReportHelper.bindElementReport(viewBinding.resetBtn, "speed_curve_reset", paramProvider = object : ReportParamProvider {
            override fun getParam(): Map<String, Any> {
                return mapOf("action_id" to "1000001", "speed_curve_id" to CurveIdResolver.getSpeedCurveId(mediaClip))
            }
        })
    }

    private fun setResetBtnState(enabled: Boolean) {
        // The icon is greyed with a color filter alongside the enabled flags, and this runs only
        // on an actual change.
        if (viewBinding.resetBtn.isEnabled != enabled) {
            viewBinding.resetBtn.isEnabled = enabled
            viewBinding.resetText.isEnabled = enabled

            if (enabled) {
                viewBinding.resetIcon.clearColorFilter()
            } else {
                viewBinding.resetIcon.setColorFilter(ContextCompat.getColor(context, RColor.filter_reset_btn_disabled_color))
            }
        }
    }

    fun setKillPointTime(killPointTime: Float) {
        viewBinding.curveView.setKillPointTime(killPointTime)
    }

    fun setPageCallback(callback: PageCallback) {
        this.pageCallback = callback
    }

    fun setPlayTime(targetTime: Float) {
        viewBinding.curveView.setPlayTime(targetTime)
    }

    /**
     * The clip is not stored here; it is only used to set the track's final duration.
     */
    fun updateTrack(mediaClip: MediaClip?, enableClickReset: Boolean) {
        setResetBtnState(enableClickReset)
        viewBinding.trackView.setFinalDurationByMediaClip(mediaClip)
    }

    private fun updateAddOrDelButton(enable: Boolean, showAdd: Boolean) {
        if (viewBinding.addOrDelBtn.isEnabled != enable) {
            viewBinding.addOrDelBtn.isEnabled = enable
            viewBinding.addOrDelText.isEnabled = enable
            if (enable) {
                viewBinding.addOrDelIcon.clearColorFilter()
            } else {
                viewBinding.addOrDelIcon.setColorFilter(
                    ContextCompat.getColor(context, RColor.curve_video_rate_add_or_del_btn_disabled_color)
                )
            }
        }

        // The text and icon are swapped only when the mode flips, so repeated selection changes
        // with the same mode do nothing here.
        if (addPointMode != showAdd) {
            addPointMode = showAdd

            if (addPointMode) {
                viewBinding.addOrDelText.text = resources.getString(R2.video_rate_add_point_text)
                viewBinding.addOrDelIcon.setImageResource(RDrawable.icon_video_rate_curve_add_point)
            } else {
                viewBinding.addOrDelText.text = resources.getString(R2.video_rate_del_point_text)
                viewBinding.addOrDelIcon.setImageResource(RDrawable.icon_video_rate_curve_del_point)
            }
        }
    }

    /**
     * The order matters: track resources are set before refreshClip updates the track duration,
     * and the play time is applied last, after the new curve points are in place.
     */
    fun bindClip(mediaClip: MediaClip?, title: String, playTime: Float, enableClickReset: Boolean) {
        this.mediaClip = mediaClip

        viewBinding.trackView.setTrackRes(mediaClip)

        viewBinding.title.text = title
        refreshClip(mediaClip, enableClickReset)
        setPlayTime(playTime)

    }

    fun refreshClip(mediaClip: MediaClip?, enableClickReset: Boolean) {
        setCurveClip(mediaClip)
        updateTrack(mediaClip, enableClickReset)
    }

    fun setCurveClip(mediaClip: MediaClip?) {
        // The curve view's points are fully replaced by the list that CurveDataConverter builds
        // from the clip.
        val pointList: List<CurvePoint> = CurveDataConverter.createCurvePoints(mediaClip)
        viewBinding.curveView.setCurveData(pointList)
    }

    /**
     * isAddPoint is true for an add, and false for a delete. time is the curve view's current play
     * time, and selectIndex is its current selection.
     */
    interface AddOrDelCallback {
        fun onAddOrDelClick(isAddPoint: Boolean, time: Float, selectIndex: Int)
    }

    /**
     * Each member may be null. An event whose handler is null is dropped silently.
     */
    data class PageCallback(
        val curveOperateCallback: CustomCurveView.OperateCallback?,
        val confirmBtnClick: View.OnClickListener?,
        val resetBtnClick: View.OnClickListener?,
        val addOrDelBtnClick: AddOrDelCallback?
    )

    // Consume every touch so it does not fall through the panel.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        /**
         * Children get touches first, so only touches they leave unhandled arrive here. Returning
         * true claims the rest of that gesture for this panel.
         */
        return true
    }
}
