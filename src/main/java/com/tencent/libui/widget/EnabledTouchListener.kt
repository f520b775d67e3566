/*
 * The flag is fixed at construction, so changing it means installing a new listener instance.
 */
package com.tencent.libui.widget

import android.view.MotionEvent
import android.view.View

// Consumes every touch while disabled.
class EnabledTouchListener(private val enabled: Boolean) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return !enabled
    }
}
