/*
 * Shows a grouped color selector filled from ColorDataProducer. Each pick is forwarded to the page
 * listener and reported with its position, group and color. setSelect goes the other way: it finds
 * which group holds a color so the selector can mark it.
 */
package com.tencent.videocut.module.edit.main.background.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ui.widget.color.OnColorSelectedListener as OnColorPickListener
import app.report7.ElementReporter
import app.normerel.report.ViewReporter
import app.ui.binding4.ColorTabPanelBinding
import com.tencent.videocut.module.edit.main.background.model.ColorDataProducer

/**
 * 纯色 Tab 视图层
 */
class ColorTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ColorTabPanelBinding.inflate(LayoutInflater.from(context), this)
    private var callback: OnColorSelectedListener? = null
    /**
     * Loaded once at construction and shared by setupColorList, which displays it, and setSelect,
     * which searches it.
     */
    private val colors = ColorDataProducer.getData()

    init {
        setupColorList()
    }

    /**
     * 颜色页面回调接口
     */
    interface OnColorSelectedListener {
        fun onUse(color: String, colorId: String, fromUser: Boolean = false)
    }

    fun setPageCallback(callback: OnColorSelectedListener) {
        this.callback = callback
    }

    fun clearSelection() {
        binding.colorSelector.selectColor("", "")
    }

    /**
     * 设置颜色列表
     */
    fun setupColorList() {
        binding.colorSelector.setData(colors)
        binding.colorSelector.setOnColorSelectedListener(object : OnColorPickListener {
            override fun onColorSelected(view: View, position: Int, color: String, groupId: String) {
                // The selector's group id is passed as colorId, and fromUser is left at its
                // default of false.
                callback?.onUse(color, groupId)
                ViewReporter.report(view, "bg_id", mapOf(
                    "action_id" to "1000001",
                    "num" to ElementReporter.formatNum(position),
                    "bg_type" to groupId,
                    "bg_id" to color
                ))
            }
        })
    }

    /**
     * 设置已选中的颜色
     */
    fun setSelect(color: String) {
        // Groups are searched in order and the first one containing the color wins, so a color
        // present in two groups is selected under the earlier group. When no group matches, the
        // current selection is left unchanged.
        colors.forEach { group ->
            if (group.colorList.contains(color)) {
                binding.colorSelector.selectColor(group.groupId, color)
                return
            }
        }
    }
}
