/*
 * Hosts the speed-change panel: a tab bar switches between a uniform-speed page and a curve-speed
 * page, and the curve page can open a custom-curve editor. Each sub-page is created the first time
 * it is shown. After that it is only shown or hidden, so its listeners and state are kept. Clip
 * data is always read through the PageCallback's dataProvider. If setPageCallback has not run
 * before bind, the normal page is created without the clip's rate and duration. Play time, kill
 * point and refresh calls reach the editor only once it exists.
 */
package com.tencent.videocut.module.edit.main.cut.videorate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.tencent.report.sdk.event.collect.ClickReporter
import com.tencent.libui.widget.ScaleBar
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.cut.videorate.CurveResProvider
import com.tencent.videocut.base.edit.cut.videorate.getCurveId
import com.tencent.videocut.base.edit.cut.videorate.model.CurveRateModel
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import app.device.service.PermissionService as ContributeSwitchService
import com.tencent.videocut.module.edit.R
import com.tencent.videocut.module.edit.databinding.LayoutVideoRatePanelBinding
import com.tencent.videocut.module.edit.main.cut.videorate.CurveConvert
import com.tencent.videocut.module.edit.main.cut.videorate.data.ClipDataProvider
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.videocut.report.core.ReportParamProvider
import com.tencent.videocut.report.core.reportButtonEvent
import com.tencent.videocut.utils.model.uniformSpeed

/**
 * 变速面板UI
 */
class VideoRatePanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the binding's views, including the tab bar and
     * confirm button, directly to this container.
     */
    private val viewBinding = LayoutVideoRatePanelBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each triple holds the type key matched in onTabSelected, the title string resource and the
     * report tag stored on the tab. List order is tab order, so position 0 is the normal page.
     */
    private val tabTypes = listOf(
        Triple("video_rate_normal", R.string.video_rate_normal, "edit_speed_common"),
        Triple("video_rate_curve", R.string.video_rate_curve, "edit_speed_curve")
    )

    private var normalLayout: NormalVideoRateLayout? = null

    private var curveLayout: CurveVideoRateLayout? = null

    private var customCurveLayout: CustomCurveVideoRateLayout? = null

    private var pageCallback: PageCallback? = null

    private var lifecycleOwner: LifecycleOwner? = null

    private var curveResProvider: CurveResProvider? = null

    /**
     * Starts at -1 until setKillPointTime runs. It is cached so that an editor created later still
     * receives the latest value.
     */
    private var killPointTime: Float = -1f

    /**
     * Recomputed on every read from the current clip, so reports and the curve highlight reflect
     * the clip at that moment. A missing callback or clip passes null to getCurveId.
     */
    private val selCurveId: String
        get() {
            val clip = pageCallback?.dataProvider?.getClip()
            return getCurveId(clip)
        }

    init {
        initViews()
    }

    private fun initViews() {
        if (!isCurveSpeedEnabled()) {
            // INVISIBLE keeps the tab bar's space in the layout. setupTabs still adds both tabs.
            viewBinding.tabLayout.visibility = View.INVISIBLE
        }
        // 曲线变速 - 确认
        ReportHelper.registerElement(
            viewBinding.ivSpeedConfirm,
            "edit_speed_curve_sure",
            paramProvider = object : ReportParamProvider {
                // The map is built each time a report is made, so speed_curve_id reads selCurveId
                // at the moment of the event.
                override fun getParam(): Map<String, Any> = mapOf(
                    "action_id" to "1000001",
                    "speed_curve_id" to selCurveId
                )
            })
    }

    private fun setupTabs() {
        viewBinding.tabLayout.apply {
            // Clearing first means a repeated bind rebuilds the tabs instead of duplicating them.
            removeAllTabs()
            for ((_, stringId, reportTag) in tabTypes) {
                val str = this@VideoRatePanelLayout.context.getString(stringId)

                val tab = newTab()
                val tabItem = BoldFontTabItemFollowTheme(this@VideoRatePanelLayout.context).apply {
                    tabType = TabType.INDICATOR_TAB
                    // The report tag is stored on the tab so the selection listener can report
                    // under it later.
                    tab.setTag(reportTag)
                    ReportHelper.registerElement(
                        this,
                        reportTag,
                        params = mapOf("action_id" to "1000001"),
                        reportExposure = false
                    )
                }
                tab.setCustomView(tabItem)
                tab.setText(str)
                addTab(tab)
            }
            // Removing before adding keeps exactly one registration of the listener across
            // repeated setupTabs calls.
            removeOnTabSelectedListener(tabListener)
            addOnTabSelectedListener(tabListener)
            // Selects position 0, the normal page, each time the tabs are rebuilt.
            onTabSelected(0)
        }
    }

    /**
     * The flag is only checked in initViews, so a change to it after construction does not affect
     * this panel.
     */
    private fun isCurveSpeedEnabled() =
        Router.getService(ContributeSwitchService::class.java).hasFlag("enable_curve_speed")

    private val tabListener: InternalTabLayout.OnTabSelectedListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            if (tab == null) return
            this@VideoRatePanelLayout.onTabSelected(tab.position)
            tab.customView?.let {
                // A tab without a tag is reported under an empty key.
                val reportKey = (tab.tag ?: "").toString()
                reportButtonEvent(it, reportKey, mapOf("action_id" to "1000001"))
            }
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
        }
    }

    private fun onTabSelected(position: Int) {
        // An out-of-range position returns with no page change. An unknown type key falls through
        // the when and has no effect.
        val type = tabTypes.getOrNull(position)?.first ?: return
        when (type) {
            "video_rate_normal" -> showNormalLayout()
            "video_rate_curve" -> showCurveLayout()
        }
    }

    private fun showCurveLayout() {
        // The other pages are set to GONE, so only the curve page takes part in layout.
        normalLayout?.visibility = View.GONE
        customCurveLayout?.visibility = View.GONE
        if (curveLayout == null) {
            val layout = CurveVideoRateLayout(context)
            curveLayout = layout
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.bottom_panel_height_c1)
            ).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Index 0 places the page beneath the views already inflated from the binding, so
            // those views draw on top of it.
            addView(layout, 0, params)

            val lifecycleOwner = lifecycleOwner
            val curveResProvider = curveResProvider
            // This block runs only on first creation, so a curve page created before bind never
            // receives the resource provider.
            if (lifecycleOwner != null && curveResProvider != null) {
                layout.bindResProvider(lifecycleOwner, curveResProvider)
            }
            layout.setPageCallback(object : CurveVideoRateLayout.RateCallback {
                override fun onRateSelected(data: CurveRateModel) {
                    val dataProvider = pageCallback?.dataProvider ?: return
                    val currentClip = dataProvider.getClip() ?: return
                    // Tapping the curve already applied to the clip opens the editor for it,
                    // unless that curve is "id_none". Tapping a different curve hands it to
                    // curveItemUseCallback.
                    val isClipRate = getCurveId(currentClip) == data.materialId
                    if (isClipRate) {
                        if (data.materialId != "id_none") {
                            // 自定义曲线变速面板
                            showCustomCurveLayout(data)
                        }
                    } else {
                        pageCallback?.curveItemUseCallback?.onCurveItemUse(data)
                    }
                }
            })
        } else {
            curveLayout?.visibility = View.VISIBLE
        }
        // This runs on both the create and reuse paths, so the highlighted item follows the clip's
        // current curve each time the page appears.
        curveLayout?.setSelectedRate(selCurveId, false)
    }

    private fun showCustomCurveLayout(rateData: CurveRateModel) {
        // INVISIBLE rather than GONE keeps the curve page's size while the full-size editor covers
        // it.
        curveLayout?.visibility = View.INVISIBLE
        if (customCurveLayout == null) {
            val layout = CustomCurveVideoRateLayout(context)
            // An earlier setKillPointTime call had no editor to reach, so the cached value is
            // applied here.
            layout.setKillPointTime(killPointTime)
            customCurveLayout = layout
            addView(
                layout,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            val curveOperateCallback = pageCallback?.curvePageCallback?.curveOperateCallback
            // Confirm in the editor first returns to the curve list. It then forwards the click to
            // the caller's confirm handler and logs it.
            val confirmBtnClick = View.OnClickListener { v: View ->
                showCurveLayout()
                pageCallback?.curvePageCallback?.confirmBtnClick?.onClick(v)
                ClickReporter.getInstance().onViewClicked(v)
            }
            val resetBtnClick = pageCallback?.curvePageCallback?.resetBtnClick
            val onCurveChangedCallback = pageCallback?.curvePageCallback?.addOrDelCallback

            // The callbacks are read once, at creation, so a later setPageCallback does not reach
            // an editor that already exists.
            layout.setPageCallback(CustomCurveVideoRateLayout.PageCallback(curveOperateCallback, confirmBtnClick, resetBtnClick, onCurveChangedCallback))
        } else {
            customCurveLayout?.visibility = View.VISIBLE
        }

        // The clip is rebound on every show, including reuse. The model's points are converted
        // against the clip before they are passed in.
        val dataProvider = pageCallback?.dataProvider ?: return
        val clip = dataProvider.getClip()
        val songClipData = dataProvider.getSongClipData()
        customCurveLayout?.bindClip(clip, rateData.name, songClipData, CurveConvert.toUIData(clip, rateData.points))
    }

    private fun showNormalLayout() {
        curveLayout?.visibility = View.GONE
        customCurveLayout?.visibility = View.GONE
        if (normalLayout == null) {
            val layout = NormalVideoRateLayout(context)
            normalLayout = layout
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.bottom_panel_height_c1)
            ).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            addView(layout, 0, params)
            // The initial rate and duration come from the clip resource only on first creation.
            // Later values must arrive through setCurRate and setClipDuration.
            val clip = pageCallback?.dataProvider?.getClip()?.resource
            clip?.let {
                setCurRate(it.uniformSpeed)
                setClipDuration(it.scaleDuration)
            }
            pageCallback?.normalScaleBarChangeListener?.let { layout.setScaleBarChangedListener(it) }
        } else {
            normalLayout?.visibility = View.VISIBLE
        }
    }

    fun setPageCallback(callback: PageCallback) {
        pageCallback = callback
        viewBinding.ivSpeedConfirm.setOnClickListener(callback.confirmBtnClick)
        // This rewires the normal page if it already exists. A page created later gets the
        // listener in showNormalLayout.
        normalLayout?.setScaleBarChangedListener(callback.normalScaleBarChangeListener)
    }

    fun setClipDuration(duration: Long) {
        // Has no effect until the normal page has been created.
        normalLayout?.setClipDurationTextView(duration)
    }

    fun setCurRate(rate: Float) {
        normalLayout?.setCurRate(rate)
    }

    fun bind(lifecycleOwner: LifecycleOwner, curveResProvider: CurveResProvider) {
        this.lifecycleOwner = lifecycleOwner
        this.curveResProvider = curveResProvider
        // Building the tabs here means every bind call resets the panel to the normal page.
        setupTabs()
    }

    fun setPlayTime(time: Float) {
        // Forwards the time only to an editor that already exists.
        customCurveLayout?.setPlayTime(time)
    }

    fun setKillPointTime(time: Float) {
        killPointTime = time

        customCurveLayout?.setKillPointTime(time)
    }

    fun refreshCustomCurve() {
        val dataProvider = pageCallback?.dataProvider ?: return
        val clip = dataProvider.getClip() ?: return
        // Does nothing if there is no callback, clip or editor yet.
        customCurveLayout?.refreshClip(clip, true)
    }

    fun updateCustomCurveTrack() {
        val dataProvider = pageCallback?.dataProvider ?: return
        val clip = dataProvider.getClip() ?: return
        // Same guards as refreshCustomCurve, but this calls the editor's track update instead of a
        // full clip refresh.
        customCurveLayout?.updateTrack(clip, true)
    }

    /**
     * The collaborators supplied by the host. dataProvider is the only source of the clip and song
     * data for every page.
     */
    data class PageCallback(
        val normalScaleBarChangeListener: ScaleBar.OnScaleBarChangedListener,
        val confirmBtnClick: View.OnClickListener,
        val curvePageCallback: CustomCurveVideoRateLayout.PageCallback,
        val dataProvider: ClipDataProvider,
        val curveItemUseCallback: CurveItemUseCallback
    )

    /**
     * Called when the user taps a curve that differs from the one currently applied to the clip.
     */
    fun interface CurveItemUseCallback {
        fun onCurveItemUse(data: CurveRateModel)
    }
}
