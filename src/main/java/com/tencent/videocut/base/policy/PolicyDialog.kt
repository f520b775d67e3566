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
import video.report.api.ClickTracker
import app.ui.dialog.BaseDialog
import app.common.video.base.ui.R
import app.ui.policy.PolicyBinding as DialogPolicyBinding
import app.util.ClickThrottleListener
import app.util.DensityUtils
import com.tencent.libui.dialog.TwoButtonDialog
import kotlin.math.min

/**
 * 协议弹窗
 */
class PolicyDialog(
        context: Context
) : BaseDialog<Any>(context) {

    private var clickListener: TwoButtonDialog.ButtonClickListener? = null

    /**
     * Set in createView; setContent throws if called before the view is created.
     */
    private lateinit var viewBinding: DialogPolicyBinding

    override fun onDataChanged(data: Any?) {
    }

    override fun createView(layoutInflater: LayoutInflater): View {
        viewBinding = DialogPolicyBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun attachListeners() {
        super.attachListeners()
        viewBinding.positiveBtn.setOnClickListener(ClickThrottleListener(clickAction = { onPositiveClick() }))
        viewBinding.negativeBtn.setOnClickListener(ClickThrottleListener(clickAction = { onNegativeClick() }))
    }

    override fun onViewCreated(rootView: View) {
        // Makes link spans in the policy content clickable.
        viewBinding.policyContentTv.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDismissed() {
        super.onDismissed()

        viewBinding.positiveBtn.setOnClickListener(null)
        viewBinding.negativeBtn.setOnClickListener(null)
        // Dropping the listener releases the caller after dismissal. Showing the dialog again
        // requires calling setClickListener again.
        clickListener = null
    }

    fun setContent(content: CharSequence) {
        viewBinding.policyContentTv.apply {
            text = content
        }
    }

    fun setClickListener(clickListener: TwoButtonDialog.ButtonClickListener) {
        this.clickListener = clickListener
    }

    override fun onDialogCreated(dialog: Dialog) {
        // Must run before the dialog content is set, which Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)

            window.attributes.let {
                it.gravity = Gravity.CENTER
                it.width = calculateDialogWidth(window.context)
                // dimAmount only takes effect with FLAG_DIM_BEHIND set.
                it.dimAmount = 0.3f
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = it
            }

            window.setWindowAnimations(R.style.dialogWindowAnim)
        }

        // Back key and outside touches do not dismiss, so a button must be chosen.
        dialog.setCancelable(false)
    }

    /*
    * 当窗口居中时，更新其宽度
    * */
    private fun calculateDialogWidth(context: Context): Int {
        // Width is the smaller of 79% of display height and 295dp. Example: height 2000px gives
        // 1580; 295dp at density 3 gives 885.
        val display: Display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val max = (size.y * 0.79f).toInt()
        val min = DensityUtils.DpConverter.dpToPx(295f)
        return min(max, min)
    }

    override fun onClick(v: View) {
        ClickTracker.getInstance().track(v)
    }

    private fun onPositiveClick() {
        // The listener is called before dismiss, so it may still read the dialog.
        clickListener?.onPositiveClick(this)
        dismiss()
    }

    private fun onNegativeClick() {
        clickListener?.onNegativeClick(this)
        dismiss()
    }

    companion object
}
