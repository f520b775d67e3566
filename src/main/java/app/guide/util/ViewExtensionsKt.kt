/*
 * Measures a view's locally visible width in dp, using getLocalVisibleRect and
 * DensityUtils.pxToDp.
 */
package app.guide.util

import android.graphics.Rect
import android.view.View
import app.util.DensityUtils

/**
 * 获取View可见区域的宽度(dp)
 */
fun View.getVisibleWidth(): Float {
    val rect = Rect()
    getLocalVisibleRect(rect)
    return DensityUtils.pxToDp(rect.right - rect.left)
}
