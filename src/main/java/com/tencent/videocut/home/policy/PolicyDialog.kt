/*
 * Shows a centered policy dialog whose text can hold tappable links, and passes agree or disagree
 * taps to a caller-supplied DialogCallback.ClickListener before closing itself. The BaseDialog
 * overrides each do one job: createView inflates the binding, initDialog styles the window,
 * initView turns on link handling, initListener wires both buttons, and removeListener unwires
 * them and drops the listener. initView, setContent and the button handlers all read viewBinding,
 * which only createView assigns, so they must run after it.
 */
package com.tencent.videocut.home.policy

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.tencent.common.databinding.DialogPolicyBinding
import com.tencent.videocut.utils.DebounceClickListener
import app.util.DensityUtils
import com.tencent.report.sdk.event.collect.ClickReporter as EventCollector
import com.tencent.ui.dialog.BaseDialog
import com.tencent.ui.dialog.DialogCallback
import com.tencent.vcut.R

class PolicyDialog(context: Context) : BaseDialog<Any>(context) {

    /**
     * Set only in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogPolicyBinding
    /**
     * Nullable so a dialog with no listener still closes on either button; removeListener sets it
     * back to null, so any later tap only dismisses.
     */
    private var clickListener: DialogCallback.ClickListener? = null

    // Width is 79% of the screen height, capped at 295dp
    fun getDialogWidth(mContext: Context): Int {
        val wm: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val p = Point()
        display.getSize(p)
        // For example, a screen 2340 px tall gives 2340 × 0.79 = 1848 px, and if dp2px(295f)
        // returns 885 on that device, the smaller value 885 is used.
        return Math.min((p.y * 0.79f).toInt(), DensityUtils.dp2px(295f))
    }

    override fun createView(layoutInflater: LayoutInflater): View {
        viewBinding = DialogPolicyBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initDialog(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.run {
            // 没有背景色部分显示不出来，需要先设置窗口背景
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 去除窗口默认间隔
            decorView.setPadding(0, 0, 0, 0)

            val lp = attributes
            lp.gravity = Gravity.CENTER
            // Only the width is set here, so the height stays at whatever value attributes already
            // held.
            lp.width = getDialogWidth(context);
            lp.dimAmount = 0.3f
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Writing lp back to attributes is what makes the window apply the gravity, width and
            // dim changes.
            attributes = lp
            setWindowAnimations(R.style.dialogWindowAnim)
        }
        // The back key and outside taps do not close the dialog; in this class only the agree and
        // disagree handlers call dismiss.
        dialog.setCancelable(false)
    }
    override fun initView(rootView: View) {
        //改变textview资源的文件metion里面的link点击状态
        viewBinding.policyContentTv.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setClickListener(clickListener: DialogCallback.ClickListener) {
        this.clickListener = clickListener
    }
    fun setContent(content: CharSequence) {
        viewBinding.policyContentTv.text = content
    }

    override fun bindData(`object`: Any?) {

    }

    override fun initListener() {
        super.initListener()
        // Each button is wrapped in a DebounceClickListener, and its handler tells the listener
        // before it calls dismiss.
        viewBinding.agreeTextView.setOnClickListener(DebounceClickListener {
            onAgreeClicked()
        })
        viewBinding.disagreeTextView.setOnClickListener(DebounceClickListener {
            onDisagreeClicked()
        })
    }

    override fun removeListener() {
        super.removeListener()
        viewBinding.agreeTextView.setOnClickListener(null)
        viewBinding.disagreeTextView.setOnClickListener(null)
        clickListener = null
    }

    /**
     * This only reports the clicked view to the event collector; it does not call the agree or
     * disagree handlers.
     */
    override fun onClick(v: View) {
        EventCollector.getInstance().onViewClicked(v)
    }

    private fun onAgreeClicked() {
        // The listener gets this dialog while it is still showing, and dismiss runs after it
        // returns.
        clickListener?.onConfirm(this)
        dismiss()
    }

    private fun onDisagreeClicked() {
        clickListener?.onCancel(this)
        dismiss()
    }

    companion object
}
