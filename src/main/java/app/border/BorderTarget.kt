/*
 * Declares a border target's active state, center and reference-line style.
 */
package app.border

import android.graphics.PointF

interface BorderTarget {
    fun isActive(): Boolean
    fun setActive(active: Boolean)
    fun getCenter(): PointF?
    fun getRefLineStyle(): RefLineStyle?
}
