package com.tencent.libui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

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
