/*
 * Click handler that restarts the recording countdown through the fragment held by its
 * RecordOverListener.
 */
package com.tencent.videocut.template.edit.main.record

import android.view.View

internal class RecordOverClickAction(
    private val listener: RecordOverListener,
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        listener.fragment.startCountDown()
    }
}
