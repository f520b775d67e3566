package com.tencent.videocut.module.edit.main.preview

import androidx.fragment.app.Fragment
import app.edit.state.EditState

/**
 * Class of the bottom panel shown; Fragment when none is.
 */
internal object MaskPanelFragmentClassSelector : (EditState) -> Class<out Fragment> {
    override fun invoke(it: EditState): Class<out Fragment> {
        return it.detailFragmentState.bottom.fragmentClass ?: Fragment::class.java
    }
}
