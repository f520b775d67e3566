/*
 * Provides one shared instance, created once on first access under a lock, that holds a
 * synchronized dialog list.
 */
package com.tencent.libui.dialog

import app.ui.dialog.BaseDialog
import java.util.Vector

class PriorityDialogManager private constructor() {
    private val dialogList = Vector<BaseDialog<*>>()

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PriorityDialogManager()
        }
    }
}
