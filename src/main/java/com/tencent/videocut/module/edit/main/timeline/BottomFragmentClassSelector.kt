/*
 * Maps the edit state to the fragment class of its bottom detail panel, or null when the panel
 * holds none.
 */
package com.tencent.videocut.module.edit.main.timeline

import androidx.fragment.app.Fragment
import app.edit.state.EditState

internal object BottomFragmentClassSelector : (EditState) -> Class<out Fragment>? {
    override fun invoke(it: EditState): Class<out Fragment>? {
        val panel = it.detailFragmentState.bottom
        return panel.fragmentClass
    }
}
