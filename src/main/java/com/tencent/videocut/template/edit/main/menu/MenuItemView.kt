/*
 * Renders a MenuItemInfo inside an inflated menu_item layout, showing its name and either its
 * selected or its default icon. Every data assignment also checks whether the item is the record
 * entry. If the Once record allows it, or the show_guide_always flag forces it, a guide overlay
 * anchored on this view is scheduled for 350 ms later. GuideListener writes that Once record when
 * the guide appears, so later checks skip it.
 */
package com.tencent.videocut.template.edit.main.menu

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.device.service.PermissionService
import app.core.cut.template.edit.R
import app.edit.guide.EditRecordGuide
import app.edit.menu.MenuItemInfo
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.ui.enummap.DataHolder
import com.tencent.guide.Guide
import com.tencent.guide.GuideBuilder
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.once.Once

class MenuItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), DataHolder<MenuItemInfo> {
    init {
        inflate(getContext(), R.layout.menu_item, this)
    }

    /**
     * Assigning null leaves the previous text and icon on screen, but still calls showRecordGuide,
     * which then does nothing because its check needs a non-null item.
     */
    override var data: MenuItemInfo? = null
        set(value) {
            field = value
            val tvName = findViewById<TextView>(R.id.menuName)
            val ivIcon = findViewById<ImageView>(R.id.menuIcon)
            value?.let {
                tvName.setText(it.nameDefault)
                val icon = if (it.isSelected) it.iconSelected else it.iconDefault
                ivIcon.setImageResource(icon)
            }
            showRecordGuide(value, ivIcon)
        }


    private var guide: Guide? = null

    private fun showRecordGuide(item: MenuItemInfo?, ivIcon: ImageView) {
        // Must equal the tag that GuideListener passes to Once.recordTimes, with the same key, so
        // the shown state is read and written under one record.
        val tag = 1

        val showAlways = Router.getService(PermissionService::class.java).hasFlag("show_guide_always")

        if (item != null && R.string.menu_record == item.nameDefault && (Once.shouldShow(tag, "has_show_record_guide") || showAlways)) {
            postDelayed({
                val oldGuide = guide // 获取当前引导
                if (oldGuide != null) { // 已经显示了
                    return@postDelayed // 不要再显示了
                }
                // guide is assigned here and never cleared in this class, so repeated data
                // assignments on one view can queue several delayed posts, but only the first
                // builds a guide.
                guide = GuideBuilder().apply {
                    this.setTargetView(this@MenuItemView)
                    this.setAlpha(0)
                    this.setHighTargetCorner(true)
                    this.setEnterAnimationId(R.anim.guide_alpha_in_animation)
                    this.setExitAnimationId(R.anim.guide_alpha_out_animation)
                    this.addComponent(EditRecordGuide(18, DensityUtils.dp2px(ivIcon.height / 2f).toInt()))
                    this.setOnVisibilityChangedListener(GuideListener())
                }.createGuide().apply {
                    (this@MenuItemView.context as? Activity)?.let {
                        // Only an Activity context can host the guide. With any other context the
                        // guide is still stored, so this view never tries again.
                        show(it)
                    }
                }
            }, 350)
        }
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        if (onClickListener is ClickThrottleListener) {
            onClickListener.setEnabled(false)
        }
        super.setOnClickListener(onClickListener)
    }

    // 引导显示消失监听
    class GuideListener : GuideBuilder.OnVisibilityChangedListener {
        override fun onShown() {
            Once.recordTimes(1, "has_show_record_guide")
        }

        override fun onDismiss() {}
    }
}
