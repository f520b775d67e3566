/*
 * Copies a ViewGroup's direct children, in index order, into a new list and skips any null that
 * getChildAt returns.
 */
package app.guide.api

import android.view.View
import android.view.ViewGroup

fun ViewGroup.childViews(): List<View> {
    val viewGroup = this
    val count = viewGroup.childCount
    val list = ArrayList<View>(count)
    var i = 0
    while (i < count) {
        val child = viewGroup.getChildAt(i)
        if (child != null) {
            list.add(child)
        }
        i++
    }
    return list
}
