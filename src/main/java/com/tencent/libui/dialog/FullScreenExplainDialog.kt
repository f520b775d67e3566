package com.tencent.libui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res4.IdRes
import app.res4.LayoutRes
import app.ui.dialog.BaseDialog

/**
 * A full-screen dialog that explains why a permission is asked for. Its buttons stay hidden until
 * showConfirmButton / showCancelButton; their clicks go to the DialogListener.
 */
class FullScreenExplainDialog(context: Context?) : BaseDialog<Any>(context) {
    open class DialogListener {
        open fun onConfirm(dialog: BaseDialog<*>) {}

        open fun onCancel(dialog: BaseDialog<*>) {}
    }

    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null
    private var listener: DialogListener? = null

    fun initView() = createDialog()

    fun setTitle(title: String) {
        titleView?.text = title
    }

    fun setDesc(desc: String) {
        descView?.text = desc
    }

    fun setConfirmText(resId: Int) {
        confirmButton?.setText(resId)
    }

    fun setGravity(gravity: Int) {
        dialog?.window?.setGravity(gravity)
    }

    fun showConfirmButton() {
        confirmButton?.visibility = View.VISIBLE
    }

    fun showCancelButton() {
        cancelButton?.visibility = View.VISIBLE
    }

    fun setDialogListener(listener: DialogListener) {
        this.listener = listener
    }

    override fun createView(layoutInflater: LayoutInflater): View =
        layoutInflater.inflate(LayoutRes.dialog_button, null)

    override fun onViewCreated(rootView: View) {
        titleView = rootView.findViewById(IdRes.title_tv)
        descView = rootView.findViewById(IdRes.description_tv)
        confirmButton = rootView.findViewById<TextView>(IdRes.positive_btn)?.apply {
            visibility = View.GONE
            setOnClickListener { listener?.onConfirm(this@FullScreenExplainDialog) }
        }
        cancelButton = rootView.findViewById<TextView>(IdRes.negative_btn)?.apply {
            visibility = View.GONE
            setOnClickListener { listener?.onCancel(this@FullScreenExplainDialog) }
        }
    }

    override fun onDialogCreated(d: Dialog) {
        d.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDataChanged(data: Any) {}

    override fun onClick(v: View) {}
}
