/*
 * On true, records a count of one under the select-clip key and dismisses any current beginner
 * guide; false is ignored.
 */
package com.tencent.videocut.module.edit.main.timeline

import androidx.lifecycle.Observer

import com.tencent.videocut.lib.once.Once

import app.guide.beginner.BeginnerGuideHelper

object SelectClipGuideObserver : Observer<Boolean> {
    override fun onChanged(shown: Boolean) {
        if (shown) {
            Once.recordTimes(
                1,
                "has_show_select_clip"
            )
            // With no beginner guide set, the null check skips the dismiss.
            BeginnerGuideHelper.guide?.dismiss()
        }
    }
}
