package com.tencent.videocut.module.personal.setting.personalinfo.readinfo.util

import android.widget.TextView

/** Lets the user select (and copy) the text shown in this view. */
fun TextView.enableTextSelection() {
    setTextIsSelectable(true)
}
