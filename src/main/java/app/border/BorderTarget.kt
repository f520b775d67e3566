package app.border

import android.graphics.PointF

/**
 * State a border exposes: active flag, center and reference-line style.
 */
interface BorderTarget {
    var isActive: Boolean
    val center: PointF?
    val refLineStyle: RefLineStyle
}
