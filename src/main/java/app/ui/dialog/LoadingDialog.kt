/*
 * A loading dialog: a centred, untitled, non-cancelable window with a transparent background and a
 * 0.3 dim behind it. Its content holds a PAG animation view, a description text and a cancel
 * button, reached through the binding. The animation plays when the dialog shows and stops when it
 * is dismissed. The setters only work once createDialog has bound the views; before that they do
 * nothing.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import app.res5.ColorRes
import app.R
import app.res.StyleRes
import app.ui.binding.LoadingDialogBinding
import app.util.ThemeUtil
import com.tencent.libui.pag.TavPAGView

class LoadingDialog(context: Context?) : BaseDialog<Any?>(context) {
    private var binding: LoadingDialogBinding? = null
    private var pagView: TavPAGView? = null
    override fun createView(layoutInflater: LayoutInflater): View {
        return layoutInflater.inflate(R.layout.dialog_loading, null)
    }

    override fun onDismissed() {
        super.onDismissed()
        if (pagView != null) {
            pagView!!.stop()
        }
    }

    /**
     * Does not call super, so a ShowCallback set on the base class is not notified when this
     * dialog shows.
     */
    override fun onShown() {
        if (pagView != null) {
            pagView!!.play()
        }
    }

    fun setMessage(message: String) {
        if (binding != null) {
            binding!!.descriptionTv?.text = message
        }
    }

    fun setButtonClickListener(listener: View.OnClickListener) {
        if (binding != null) {
            binding!!.cancelBtn?.setOnClickListener(listener)
        }
    }

    fun setTextVisibility(visibility: Int) {
        if (binding != null) {
            // Applies the visibility to the cancel button, which is the same view getTextView
            // returns.
            binding!!.cancelBtn?.visibility = visibility
        }
    }

    fun getTextView(): TextView? {
        return if (binding != null) {
            binding!!.cancelBtn
        } else {
            null
        }
    }

    private fun bindPagView() {
        pagView = binding?.loadingIv
        if (pagView != null) {
            // The theme attribute supplies the asset path. defaultIconPath is used whenever the
            // result is null, which includes the case where onDismissed has already cleared the
            // context.
            val path = context?.let {
                ThemeUtil.getThemeAttrString(
                    ColorRes.te_base_loading_dialog_icon_image,
                    it
                )
            } ?: defaultIconPath
            pagView!!.setAssetsPath(path)
        }
        if (pagView != null) {
            pagView!!.setRepeatCount(-1)
        }
    }

    override fun onViewCreated(rootView: View) {
        binding = LoadingDialogBinding.bind(rootView)
        bindPagView()
    }

    /**
     * createDialog calls this before setContentView, which requestWindowFeature needs. The
     * transparent background and zero decor padding leave only the layout visible, centred over
     * the dimmed screen.
     */
    override fun onDialogCreated(d: Dialog) {
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            val attrs = it.attributes
            attrs.gravity = Gravity.CENTER
            attrs.dimAmount = 0.3f
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.attributes = attrs
            it.setWindowAnimations(StyleRes.dialogWindowAnim)
        }
        d.setCancelable(false)
    }

    override fun onClick(v: View) {}
    override fun onDataChanged(data: Any?) {}

    companion object {
        private var defaultIconPath = "ui_res/icon_circle_loading.pag"
    }
}
