/*
 * A popup panel offering crop, replace, volume and recognize actions for a media item, placed
 * relative to an anchor view with an arrow pointing at the anchor's center. Construction inflates
 * the binding, reads pixel sizes, sets the window size, wires throttled click listeners to the
 * optional ActionListener, reports exposure, and shows the recognize button only when a permission
 * flag is set. Callers then use showAbove or showBelow. Each one positions the arrow, sets the
 * enabled state, makes the content visible, updates or shows the window, and then attaches click
 * report parameters.
 */
package com.tencent.videocut.template.edit.main.media

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.device.service.PermissionService
import app.report7.ReportListener
import app.normerel.report.ViewReporter
import app.report7.ElementReporter
import app.video.base.template.edit.DraftDimenRes
import app.video.base.template.edit.DraftStyleRes
import app.template.ui.binding2.MediaOperatorLayoutBinding
import app.template.edit.scenemap.TemplateEditReporter
import app.edit.util.TouchForwarder
import app.edit.util.ViewAlphaUtils
import app.util.ClickThrottleListener
import app.util.ScreenUtils
import com.tencent.tav.router.core.Router
import kotlin.math.max
import kotlin.math.min

/**
 * 素材操作面板弹窗
 */
class MediaOperationPopupWindow(context: Context, private val provider: ReportListener) : PopupWindow() {

    /**
     * Callbacks for the four buttons, plus every touch the window intercepts; the value onTouch
     * returns decides whether that touch is consumed.
     */
    interface ActionListener {
        fun onCropClick()
        fun onReplaceClick()
        fun onVolumeClick()
        fun onRecognizeClick()
        fun onTouch(view: View, event: MotionEvent): Boolean
    }

    private val panelLeft: Int
    private val panelRight: Int
    private val panelBottomDistance: Int
    private val panelRadius: Int
    private val minArrowMargin: Int
    private val arrowWidth: Int

    // ViewBinding引用
    private val binding: MediaOperatorLayoutBinding
    /**
     * When null, button clicks do nothing and the touch interceptor returns false, so touches are
     * not consumed.
     */
    var listener: ActionListener? = null

    init {
        val resources = context.getResources()

        binding = MediaOperatorLayoutBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root

        // 初始化尺寸
        panelLeft = resources.getDimensionPixelSize(DraftDimenRes.media_operator_panel_left)
        panelRight = resources.getDimensionPixelSize(DraftDimenRes.media_operator_panel_right)
        panelBottomDistance = resources.getDimensionPixelSize(DraftDimenRes.media_operator_panel_bottom_distance)
        panelRadius = resources.getDimensionPixelSize(DraftDimenRes.media_operator_panel_radius)
        // The arrow's start margin is clamped between panelRadius and width minus this value minus
        // arrowWidth.
        minArrowMargin = panelRadius
        arrowWidth = resources.getDimensionPixelSize(DraftDimenRes.media_operator_arrow_width)

        // 设置窗口属性
        width = resources.getDimensionPixelSize(DraftDimenRes.media_operator_panel_width)
        height = resources.getDimensionPixelSize(DraftDimenRes.media_operator_panel_height)
        isFocusable = true
        isTouchable = true
        animationStyle = DraftStyleRes.PopupWindowAnimation

        // 初始化监听并上报曝光
        initListeners()
        reportExposure()
        
        // 是否显示识别入口
        val isEnableRec = Router.getService(PermissionService::class.java)
            .hasFlag("enable_template_video_rec")
        binding.mediaRecognize.isVisible = isEnableRec
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        binding.mediaCrop.setOnClickListener(ClickThrottleListener {
            listener?.onCropClick()
        })
        
        binding.mediaReplace.setOnClickListener(ClickThrottleListener {
            listener?.onReplaceClick()
        })
        
        binding.mediaVolume.setOnClickListener(ClickThrottleListener {
            listener?.onVolumeClick()
        })

        binding.mediaRecognize.setOnClickListener(ClickThrottleListener {
            listener?.onRecognizeClick()
        })

        // 设置触摸监听
        setTouchInterceptor { view, event ->
            listener?.onTouch(view, event) ?: false
        }
    }

    private fun reportExposure() {
        // The mode_id value is built with string interpolation, so a missing key is reported as
        // the text "null".
        ViewReporter.reportView(contentView, "10100007", mapOf("mode_id" to "${provider.getParam()["mode_id"]}"))
        TemplateEditReporter.reportElementEffectSure(binding.mediaCrop, "mode_edit_clip", ACTION_SURE, provider)
        TemplateEditReporter.reportElementEffectSure(binding.mediaReplace, "mode_edit_replace", ACTION_SURE, provider)
        TemplateEditReporter.reportElementEffectSure(binding.mediaVolume, "mode_edit_voice", ACTION_SURE, provider)
        TemplateEditReporter.reportElementEffectSure(binding.mediaRecognize, "mode_edit_text", ACTION_SURE, provider)
    }

    // 为各按钮绑定点击上报参数，参数值统一转为字符串
    private fun reportClicks() {
        // Each report call adds action_id to the provider's params and then converts every value to
        // a string.
        ElementReporter.report(binding.mediaCrop, "mode_edit_clip", params = (provider.getParam() + ("action_id" to ACTION_SURE)).entries.associate { it.key to it.value.toString() }, isClick = true)
        // This runs after every show call, so the parameters are rebuilt from the provider's
        // values at that moment.
        ElementReporter.report(binding.mediaReplace, "mode_edit_replace", params = (provider.getParam() + ("action_id" to ACTION_SURE)).entries.associate { it.key to it.value.toString() }, isClick = true)
        ElementReporter.report(binding.mediaVolume, "mode_edit_voice", params = (provider.getParam() + ("action_id" to ACTION_SURE)).entries.associate { it.key to it.value.toString() }, isClick = true)
        ElementReporter.report(binding.mediaRecognize, "mode_edit_text", params = (provider.getParam() + ("action_id" to ACTION_SURE)).entries.associate { it.key to it.value.toString() }, isClick = true)
    }

    /**
     * 显示面板内容
     */
    fun showContent() {
        // Undoes hide(), which only makes the root invisible and leaves the window open.
        binding.root.isVisible = true
    }

    /**
     * 在锚点上方显示面板
     */
    fun showAbove(baseView: View, actionsEnabled: Boolean) {
        // These are screen coordinates, which match the TOP|START gravity that showAtLocation uses
        // below.
        val anchorLoc = IntArray(2).apply { baseView.getLocationOnScreen(this) }
        val anchorX = anchorLoc[0]
        val anchorY = anchorLoc[1]
        
        // 计算居中位置
        val anchorCenter = anchorX + baseView.width / 2

        // 计算屏幕边界限制
        val rightBoundary = ScreenUtils.getScreenWidth() - panelRight - width / 2
        // The panel center is clamped between the two boundaries. With width 600, screen 1080 and
        // both margins 20, the limits are 320 and 760. An anchor centered at 100 gives x 20, and
        // one centered at 900 gives x 460.
        val leftBoundary = panelLeft + width / 2

        // 应用边界限制
        val finalPanelX = min(rightBoundary, max(anchorCenter, leftBoundary)) - width / 2
        // 箭头定位
        updateArrowPosition(anchorCenter, finalPanelX)

        // 设置按钮状态
        setActionsEnabled(actionsEnabled)

        // 显示内容
        showContent()
        
        // 计算最终位置
        val finalY = anchorY - panelBottomDistance - height

        // 显示/更新面板
        if (isShowing()) {
            // The window is already open, because hide() leaves it showing, so it is moved in
            // place.
            update(finalPanelX, finalY, width, height)
        } else {
            showAtLocation(baseView, Gravity.TOP or Gravity.START, finalPanelX, finalY)
        }
        reportClicks()
    }

    fun showBelow(baseView: View, actionsEnabled: Boolean) {
        // 计算居中位置
        val anchorCenter = baseView.width / 2
        // The panel is centered on the anchor using offsets relative to the anchor, with no
        // clamping to the screen edges.
        var finalPanelX = (baseView.width - width) / 2
        
        // 箭头定位
        updateArrowPosition(anchorCenter, finalPanelX)

        // 设置按钮状态
        setActionsEnabled(actionsEnabled)

        // 显示内容
        showContent()
        
        // measure(0, 0) passes UNSPECIFIED for both sizes, which gives the natural height before
        // the first layout. The offset -height/2 - measuredHeight puts the panel's bottom at the
        // anchor's vertical middle. With an anchor 200 tall and content 120 tall the offset is
        // -220, so the bottom sits 100 above the anchor's bottom.
        if (contentView.measuredHeight == 0) {
            contentView.measure(0, 0)
        }

        // 计算最终位置
        val finalY = -baseView.height/2-contentView.measuredHeight
        
        // 显示/更新面板
        if (isShowing()) {
            // This overload takes offsets relative to the anchor, matching showAsDropDown.
            update(baseView, finalPanelX, finalY, width, height)
        } else {
            showAsDropDown(baseView, finalPanelX, finalY, Gravity.NO_GRAVITY)
        }
        reportClicks()
    }

    /**
     * 隐藏面板
     */
    fun hide() {
        // INVISIBLE keeps the layout size, and isShowing stays true, so the next show call takes
        // the update path.
        binding.root.isInvisible = true
    }

    /**
     * 判断触摸点是否在面板内
     */
    fun isTouchInside(motionEvent: MotionEvent): Boolean {
        // The check is made against the content view that is reported in the popup.
        return TouchForwarder.isPointInView(contentView, motionEvent)
    }

    /**
     * 计算并更新箭头位置
     */
    private fun updateArrowPosition(anchorCenter: Int, panelX: Int) {
        // Converts the anchor's center into an offset from the panel's left edge. With anchor
        // center 900, panel x 460 and arrow width 40, the result is 420. For width 600 and radius
        // 16 this lies within 16..544.
        val arrowPosition = anchorCenter - panelX - arrowWidth / 2
        val arrowLayoutParams = binding.arrow.layoutParams as ViewGroup.MarginLayoutParams
        arrowLayoutParams.marginStart = max(min(arrowPosition, width - minArrowMargin - arrowWidth), panelRadius)
        binding.arrow.layoutParams = arrowLayoutParams
    }

    /**
     * 设置面板按钮的可用状态
     */
    private fun setActionsEnabled(enabled: Boolean) {
        // Only volume and recognize change state. Crop and replace always stay enabled. Disabled
        // buttons are dimmed to alpha 0.3 across all their children.
        if (enabled) {
            binding.mediaVolume.apply {
                isEnabled = true
                ViewAlphaUtils.applyAlphaRecursively(this, 1f)
            }
            binding.mediaRecognize.apply {
                isEnabled = true
                ViewAlphaUtils.applyAlphaRecursively(this, 1f)
            }
        } else {
            binding.mediaVolume.apply {
                isEnabled = false
                ViewAlphaUtils.applyAlphaRecursively(this, 0.3f)
            }

            binding.mediaRecognize.apply {
                isEnabled = false
                ViewAlphaUtils.applyAlphaRecursively(this, 0.3f)
            }

        }
    }

    companion object {
        /**
         * The same action id is sent in both the exposure reports and the click reports.
         */
        private const val ACTION_SURE = "1000001"
    }
}
