package com.tencent.libui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.tencent.videocut.utils.KeyboardHelper

/**
 * Edit text whose right compound drawable (for example a clear icon) is a button: a tap that ends
 * on it calls the [OnRightListener] instead of moving the cursor.
 */
class CompoundDrawableEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnRightListener {
        fun onRightClick()
    }

    private var rightListener: OnRightListener? = null

    fun setRightListener(listener: OnRightListener?) {
        rightListener = listener
    }

    private var shouldAddScrollParam = false

    /** When true, the text scrolls inside the view and the cursor is kept in sight once the keyboard opens. */
    fun setShouldAddScrollParam(add: Boolean) {
        shouldAddScrollParam = add
        isVerticalScrollBarEnabled = add
    }

    private val keyboardListener = object : KeyboardHelper.Listener {
        override fun onKeyboardShown(height: Int) {
            if (shouldAddScrollParam) post { bringPointIntoView(selectionEnd.coerceAtLeast(0)) }
        }

        override fun onKeyboardHidden() {}
    }

    fun addKeyboardListener(helper: KeyboardHelper) {
        helper.addListener(keyboardListener)
    }

    fun removeKeyboardListener(helper: KeyboardHelper) {
        helper.removeListener(keyboardListener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val right = compoundDrawables[2]
        if (right != null && rightListener != null && event.x >= width - paddingRight - right.bounds.width()) {
            if (event.action == MotionEvent.ACTION_UP) {
                rightListener?.onRightClick()
            }
            return true
        }
        return super.onTouchEvent(event)
    }
}
