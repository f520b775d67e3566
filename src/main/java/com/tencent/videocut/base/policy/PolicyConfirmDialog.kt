/*
 * Non-cancelable, centered policy confirmation dialog with agree, disagree and close buttons,
 * whose clicks are wrapped in ClickThrottleListener and reported to a ClickListener set by the
 * caller. createView inflates the binding that attachListeners, the text setters and onDismissed
 * all use, so the setters work only after the view exists. onDialogCreated styles the window with
 * a transparent background, dimming and a width that is the smaller of a screen-height share and a
 * fixed size.
 */
package com.tencent.videocut.base.policy

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.StringRes
import video.report.api.ClickTracker
import app.common.ui.R
import app.ui.dialog.BaseDialog
import app.common.video.base.ui.databinding.DialogPolicyConfirmBinding
import app.util.ClickThrottleListener
import app.util.DensityUtils
import kotlin.math.min

/**
 * 协议弹窗
 */
class PolicyConfirmDialog(context: Context) : BaseDialog<Any>(context) {

    /**
     * Nullable, so button clicks still dismiss the dialog when no listener was set.
     */
    private var clickListener: ClickListener? = null

    private lateinit var viewBinding: DialogPolicyConfirmBinding

    interface ClickListener {
        fun onAgree(dialog: BaseDialog<*>)
        fun onDisagree(dialog: BaseDialog<*>)
        fun onClose(dialog: BaseDialog<*>)
    }

    override fun onDataChanged(data: Any?) {
        // do nothing.
    }

    override fun createView(layoutInflater: LayoutInflater): View {
        viewBinding = DialogPolicyConfirmBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun attachListeners() {
        super.attachListeners()
        // The agree action is bound to negativeBtn and disagree to positiveBtn; setAgreeText and
        // setDisagreeText follow the same mapping.
        viewBinding.negativeBtn.setOnClickListener(ClickThrottleListener(listener = ::onAgreeClick))
        viewBinding.positiveBtn.setOnClickListener(ClickThrottleListener(listener = ::onDisagreeClick))
        viewBinding.closeBtn.setOnClickListener(ClickThrottleListener(listener = { onCloseClick() }))
    }

    override fun onViewCreated(rootView: View) {
        // Lets link spans in the description text respond to taps.
        viewBinding.descriptionTv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDismissed() {
        super.onDismissed()

        viewBinding.positiveBtn.setOnClickListener(null)
        viewBinding.negativeBtn.setOnClickListener(null)
    }

    fun setTitleRes(@StringRes titleRes: Int) {
        viewBinding.titleTv.setText(titleRes)
    }

    fun setDescription(desStr: CharSequence) {
        viewBinding.descriptionTv.apply {
            // An empty string hides the view instead of leaving blank space; a later non-empty
            // call makes it visible again.
            if (desStr.isNotEmpty()) {
                visibility = View.VISIBLE
                text = desStr
            } else {
                visibility = View.GONE
            }
        }
    }

    fun setAgreeText(@StringRes textRes: Int) {
        viewBinding.negativeBtn.setText(textRes)
    }

    fun setAgreeVisible(isVisible: Boolean) {
        viewBinding.negativeBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setDisagreeText(@StringRes textRes: Int) {
        viewBinding.positiveBtn.setText(textRes)
    }

    fun setCloseText(@StringRes textRes: Int) {
        viewBinding.closeBtn.setText(textRes)
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun onDialogCreated(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)

            window.attributes.let {
                it.gravity = Gravity.CENTER
                it.width = calculateDialogWidth(window.context)
                it.dimAmount = 0.3f
                // dimAmount only takes effect with FLAG_DIM_BEHIND set; reassigning attributes
                // pushes the changed values to the window.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = it
            }

            window.setWindowAnimations(R.style.dialogWindowAnim)
        }

        // Back presses and outside taps cannot cancel it, so the user closes it through its
        // buttons.
        dialog.setCancelable(false)
    }

    /*
      * 当窗口居中时，更新其宽度
      * */
    private fun calculateDialogWidth(context: Context): Int {
        val display: Display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        // Width is the smaller of 79% of display height and 295 dp in pixels; for example, a
        // height of 2000 px gives 1580, so if 295 dp converts to 885 px, the width is 885.
        val max = (size.y * 0.79f).toInt()
        val min = DensityUtils.DpConverter.dpToPx(295f)
        return min(max, min)
    }

    /**
     * 对于底部按钮做一下padding设置
     */
    fun applyButtonPadding() {
        // Skipped when context is null; the disagree button gets the smaller top and larger bottom
        // padding, and the close button the reverse.
        context?.let {
            viewBinding.positiveBtn.apply {
                setPadding(0, it.resources.getDimension(R.dimen.d08).toInt(), 0, it.resources.getDimension(R.dimen.d12).toInt())
            }

            viewBinding.closeBtn.apply {
                setPadding(0, it.resources.getDimension(R.dimen.d12).toInt(), 0, it.resources.getDimension(R.dimen.d08).toInt())
            }
        }
    }

    override fun onClick(v: View) {
        // Performs no button action itself; the button actions come from the listeners set in
        // attachListeners.
        ClickTracker.getInstance().track(v)
    }

    private fun onAgreeClick(v: View) {
        // The listener is told first and the dialog is dismissed afterwards.
        clickListener?.onAgree(this)
        dismiss()
    }

    private fun onDisagreeClick(v: View) {
        clickListener?.onDisagree(this)
        dismiss()
    }

    private fun onCloseClick() {
        // The order is reversed from agree and disagree: the dialog is already dismissed when
        // onClose runs.
        dismiss()
        clickListener?.onClose(this)
    }

    companion object
}
