/*
 * Extends the two-button dialog with a middle button. The button is looked up after the parent
 * binds its views, and its click handler is attached after the parent wires its own buttons.
 */
package com.tencent.libui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.res4.IdRes
import app.ui.dialog.BaseDialog
import app.util.ClickThrottleListener

class ThreeButtonDialog(context: Context) : TwoButtonDialog(context) {
    private var middleButton: TextView? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        middleButton = rootView.findViewById(IdRes.middle_btn)
    }

    override fun attachListeners() {
        super.attachListeners()
        // The middle click reaches the listener only if it implements MiddleButtonListener. A
        // plain ButtonClickListener gets nothing from this button.
        middleButton?.setOnClickListener(ClickThrottleListener {
            (getClickListener() as? MiddleButtonListener)?.onMiddleClick(this@ThreeButtonDialog)
            isAlive()
        })
    }

    fun setMiddleTextResId(resId: Int) {
        // Setting a label also forces the button visible, so this single call both labels and
        // shows it.
        middleButton?.setText(resId)
        middleButton?.setVisibility(View.VISIBLE)
    }

    fun getMiddleView(): View? = middleButton

    interface MiddleButtonListener : TwoButtonDialog.ButtonClickListener {
        fun onMiddleClick(dialog: BaseDialog<*>)
    }
}
