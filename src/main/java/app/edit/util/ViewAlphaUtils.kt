/*
 * Sets alpha only on leaf views, recursing through ViewGroups, whose own alpha stays unchanged so
 * the values do not multiply.
 */
package app.edit.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewAlphaUtils {
    fun applyAlphaRecursively(view: View, alpha: Float) {
        if (view is ViewGroup) {
            view.children.forEach { child ->
                applyAlphaRecursively(child, alpha)
            }
        } else {
            view.alpha = alpha
        }
    }
}
