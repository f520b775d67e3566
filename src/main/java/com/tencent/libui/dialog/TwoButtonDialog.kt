/*
 * Builds a centered dialog with a title, a description, negative and positive buttons and an
 * optional close button. The overrides are BaseDialog hooks: createView inflates the layout,
 * onViewCreated binds the child views, onDialogCreated styles and sizes the window, and
 * attachListeners wires the buttons. Taps on the three buttons go through a single
 * ButtonClickListener, which receives this dialog. Each setter checks its view for null, so a
 * setter called before the views are bound does nothing.
 */
package com.tencent.libui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import video.report.api.ClickTracker
import app.res.DrawableRes
import app.res4.IdRes
import app.res4.LayoutRes
import app.res.StyleRes
import app.ui.dialog.BaseDialog
import app.util.ClickThrottleListener
import app.util.DensityUtils

open class TwoButtonDialog(context: Context?) : BaseDialog<Any?>(context) {
    // Title text
    private var titleView: TextView? = null

    // Description text
    private var descriptionView: TextView? = null

    // Negative button
    private var negativeButton: TextView? = null

    // Positive button
    private var positiveButton: TextView? = null

    // Close button
    private var closeButton: ImageView? = null

    // Button click listener
    private var listener: ButtonClickListener? = null

    override fun createView(layoutInflater: LayoutInflater): View {
        // Inflating with no parent means the root's layout_width and layout_height are not
        // applied. The window's size comes from onDialogCreated instead.
        return layoutInflater.inflate(LayoutRes.dialog_button, null)
    }

    /**
     * A missing id leaves its field null. Every setter then skips that view instead of failing.
     */
    override fun onViewCreated(rootView: View) {
        // Bind views
        titleView = rootView.findViewById(IdRes.title_tv)
        descriptionView = rootView.findViewById(IdRes.description_tv)
        negativeButton = rootView.findViewById(IdRes.negative_btn)
        positiveButton = rootView.findViewById(IdRes.positive_btn)
        closeButton = rootView.findViewById(IdRes.close_btn) // 绑定关闭按钮
    }

    override fun onDialogCreated(dialog: Dialog) {
        // Android accepts requestWindowFeature only before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            // A transparent background plus zero decor padding lets the inflated layout draw its
            // own shape edge to edge.
            window.setBackgroundDrawable(ColorDrawable(0))
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // Only the width is fixed; the height stays whatever the window attributes already
            // hold.
            layoutParams.width = getDialogWidth(window.context)
            // This dim level only takes effect together with FLAG_DIM_BEHIND on the next line.
            layoutParams.dimAmount = 0.3f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // The modified attributes are assigned back so the window applies them.
            window.attributes = layoutParams
            // Default animation
            window.setWindowAnimations(StyleRes.dialogWindowAnim)
        }
        // Back presses and outside touches do not close the dialog, so only the buttons or code
        // can end it.
        dialog.setCancelable(false)
    }

    /**
     * Takes 79% of the display height, capped at 295 dp. For example, on a 2000 px tall display
     * 0.79 × 2000 = 1580, and if 295 dp comes to 885 px the width is 885.
     */
    private fun getDialogWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        return Math.min((point.y * 0.79f).toInt(), DensityUtils.dpToPx(295f))
    }

    override fun attachListeners() {
        // The base wiring runs first, and each button's handler is wrapped in
        // ClickThrottleListener.
        super.attachListeners()
        if (negativeButton != null) {
            negativeButton!!.setOnClickListener(ClickThrottleListener { view ->
                onNegativeClick(view)
            })
        }
        if (positiveButton != null) {
            positiveButton!!.setOnClickListener(ClickThrottleListener { view ->
                onPositiveClick(view)
            })
        }

        // 绑定关闭按钮的点击事件
        if (closeButton != null) {
            closeButton!!.setOnClickListener(ClickThrottleListener {
                dismissDialog()
            })
        }
    }

    override fun onClick(v: View) {
        // Only records the click for tracking; button actions go through the handlers set in
        // attachListeners.
        ClickTracker.getInstance().trackClick(v)
    }

    /**
     * With no listener set, the click calls only isAlive().
     */
    fun onNegativeClick(v: View?) {
        if (listener != null) {
            listener!!.onNegativeClick(this)
        }
        isAlive()
    }

    /**
     * Mirrors onNegativeClick but calls the positive callback.
     */
    fun onPositiveClick(v: View?) {
        if (listener != null) {
            listener!!.onPositiveClick(this)
        }
        isAlive()
    }

    override fun onDismissed() {
        // Clears the negative and positive handlers so a late tap cannot reach the listener; the
        // close button's handler stays attached.
        super.onDismissed()
        if (negativeButton != null) {
            negativeButton!!.setOnClickListener(null)
        }
        if (positiveButton != null) {
            positiveButton!!.setOnClickListener(null)
        }
    }

    fun setTitleText(title: CharSequence) {
        if (titleView != null) {
            titleView!!.setText(title)
        }
    }

    fun setTitleResId(resId: Int) {
        if (titleView != null) {
            titleView!!.setText(resId)
        }
    }

    /**
     * The height is in pixels and replaces whatever the layout declared.
     */
    fun setTitleHeight(height: Int) {
        if (titleView != null) {
            val layoutParams = titleView!!.getLayoutParams()
            layoutParams.height = height
            titleView!!.setLayoutParams(layoutParams)
        }
    }

    /**
     * Reports through onDismissDialog, whose default body is empty, so a listener must override it to
     * react to the close button.
     */
    fun dismissDialog() {
        this.isAlive()
        if (this.listener != null) {
            this.listener!!.onDismissDialog(this)
        }
    }

    fun showCloseButton() {
        if (closeButton != null) {
            closeButton!!.visibility = View.VISIBLE
        }
    }

    fun setDescriptionGravity(gravity: Int) {
        if (descriptionView != null) {
            descriptionView!!.setGravity(gravity)
        }
    }

    /**
     * An empty string hides the description instead of leaving a blank line. A later non-empty
     * call makes it visible again.
     */
    fun setDescriptionText(desStr: CharSequence) {
        if (descriptionView != null) {
            if (desStr.length > 0) {
                descriptionView!!.visibility = View.VISIBLE
                descriptionView!!.setText(desStr)
            } else {
                descriptionView!!.visibility = View.GONE
            }
        }
    }

    fun setDescriptionVisible(visible: Boolean) {
        if (descriptionView != null) {
            descriptionView!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setTitleVisible(visible: Boolean) {
        if (titleView != null) {
            titleView!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setTitleTextSize(size: Float) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so size is raw pixels, not sp.
        if (titleView != null) titleView!!.setTextSize(0, size)
    }

    fun setTitleMaxLines(lines: Int) {
        if (titleView != null) {
            titleView!!.setMaxLines(lines)
        }
    }

    /**
     * Goes through setDescriptionText, so an empty resource string hides the description. Without
     * a context it does nothing.
     */
    fun setDescriptionRes(resId: Int) {
        val context = context
        if (context != null) {
            setDescriptionText(context.getResources().getString(resId))
        }
    }

    fun setNegativeText(sequence: CharSequence?) {
        // Null or empty text shrinks the negative button's params to 0×0, which effectively
        // removes it. A later non-empty call does not restore that size.
        if (sequence == null || sequence.length == 0) {
            val param = negativeButton?.getLayoutParams() ?: return
            param.height = 0
            param.width = 0
        }
        if (negativeButton != null) {
            negativeButton!!.setText(sequence)
        }
    }

    fun setPositiveText(sequence: CharSequence?) {
        if (positiveButton != null) {
            positiveButton!!.setText(sequence)
        }
    }

    fun setNegativeTextResId(resId: Int) {
        if (negativeButton != null) {
            negativeButton!!.setText(resId)
        }
    }

    fun setPositiveTextResId(resId: Int) {
        if (positiveButton != null) {
            positiveButton!!.setText(resId)
        }
    }

    /**
     * Holds one listener; a new call replaces the previous one.
     */
    fun setListener(clickListener: ButtonClickListener) {
        listener = clickListener
    }

    /**
     * ThreeButtonDialog reads this to check whether the listener also handles the middle button.
     */
    fun getClickListener(): ButtonClickListener? = listener

    fun getNegativeView(): View? = negativeButton

    fun getPositiveView(): View? = positiveButton

    /**
     * The dialog shows only what the setters provide and ignores bound data.
     */
    override fun onDataChanged(data: Any?) {
    }


    /**
     * Gives the positive button a red background and white text. It does nothing without a context
     * or a bound button, and no method reverts it.
     */
    fun applyRedStyle() {
        val context = this.context

        if (context == null || positiveButton == null)
            return

        positiveButton!!.setBackground(AppCompatResources.getDrawable(context, DrawableRes.dialog_confirm_red_bg))
        // 设置颜色
        positiveButton!!.setTextColor(Color.WHITE)
    }

    /**
     * Empty defaults let a caller override only the callbacks it needs. The same object can also
     * serve as BaseDialog's dismiss and show callback.
     */
    open class ButtonClickAdapter : ButtonClickListener, BaseDialog.DismissCallback, BaseDialog.ShowCallback {
        override fun onDismiss(dialog: BaseDialog<*>) {
            // Empty
        }

        override fun onShow(dialog: BaseDialog<*>) {
            // Empty
        }

        override fun onPositiveClick(dialog: BaseDialog<*>?) {
            // Empty
        }

        override fun onNegativeClick(dialog: BaseDialog<*>?) {
            // Empty
        }

    }

    /**
     * A click listener for dialog buttons
     */
    interface ButtonClickListener {
        fun onNegativeClick(dialog: BaseDialog<*>?)
        fun onPositiveClick(dialog: BaseDialog<*>?)
        fun onDismissDialog(dialog: BaseDialog<*>?) {
            // Empty
        }
    }

    companion object
}
