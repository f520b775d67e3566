/*
 * Click handler as a function object whose invoke ignores the view.
 */
package com.tencent.videocut.picker.fragment

import android.view.View

object VideoTextSelectedClickAction : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
