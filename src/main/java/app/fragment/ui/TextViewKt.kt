/*
 * Makes a TextView's text selectable so it can be long-pressed and copied.
 */
package app.fragment.ui

import android.widget.TextView

/**
 * 可选择的复制内容
 */
fun TextView.addLongClickCopy() {
    setTextIsSelectable(true)
}
