/*
 * A bottom-sheet dialog that shows a wheel of options with confirm, reset and close buttons. The
 * binding is inflated and its buttons are wired during construction, so the setters can be called
 * at any time afterwards. Button clicks go through ClickThrottleListener. Confirm passes the
 * wheel's selected index to the listener; reset moves the wheel to index 0 and notifies the
 * listener. Every button dismisses the dialog. applyStyle registers reporting for the dialog and
 * its buttons under a filter name.
 */
package com.tencent.videocut.picker.txvideo

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import ip.video.clip.mapper.toFilterName
import app.picker.binding.MaterialClipsFilterDialogBinding
import app.report4.MaterialReporter
import app.util.ClickThrottleListener
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class MyMaterialClipDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Stays null until setWheelListener is called; clicks before then still dismiss the dialog but
     * notify no one.
     */
    private var wheelListener: WheelListener? = null

    private val binding = MaterialClipsFilterDialogBinding.inflate(layoutInflater).also {
        setContentView(it.root)
        initView(it)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        // Clears the default background of the sheet container, so only the inflated layout's own
        // background is visible.
        delegate.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        window?.run {
            // Makes the window full size with no dimming, so the content behind the sheet is not
            // darkened.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setDimAmount(0f)
        }
    }

    private fun initView(binding: MaterialClipsFilterDialogBinding) {
        // The sheet skips the collapsed state and cannot be hidden by dragging.
        behavior.skipCollapsed = true
        behavior.isHideable = false
        binding.wheel.setOffset(2)
        binding.btnConfirm.setOnClickListener(
            ClickThrottleListener {
                wheelListener?.onConfirm(binding.wheel.getSelectedIndex())
                dismiss()
            }
        )
        binding.btnReset.setOnClickListener(
            ClickThrottleListener {
                // Resets the wheel to the first item before notifying the listener, then closes
                // the dialog.
                binding.wheel.setSelection(0)
                wheelListener?.onReset()
                dismiss()
            }
        )
        binding.btnClose.setOnClickListener(
            ClickThrottleListener {
                dismiss()
            }
        )
    }

    /**
     * 设置 wheelItem 列表
     */
    fun setItems(list : List<String>) {
        binding.wheel.setItems(list)
    }

    /**
     * 设置标题
     * @param titleRes
     */
    fun setTitleRes(titleRes : Int) {
        binding.dialogTitle.text = context.getString(titleRes)
    }

    fun setWheelListener(wheelListener: WheelListener) {
        this.wheelListener = wheelListener
    }

    /**
     * 以筛选名称为参数上报弹窗及各按钮
     */
    fun applyStyle(filterId: Int?) {
        // A null filterId gives an empty name, and that empty name is still reported.
        val filterName = filterId?.toFilterName().orEmpty()
        MaterialReporter.reportChooseToastWithDialog(this, binding.root, filterName, filterName)
        MaterialReporter.reportChooseToast(binding.btnClose, "close", filterName)
        MaterialReporter.reportChooseToast(binding.btnReset, "reset", filterName)
        MaterialReporter.reportChooseToast(binding.btnConfirm, "finish", filterName)
    }

    fun selectIndex(index: Int) {
        binding.wheel.setSelection(index)
    }

    interface WheelListener {
        fun onConfirm(index: Int)
        fun onReset()
    }

    companion object
}
