/*
 * Projects EditState to a Fragment class that is never null: when detailFragmentState.bottom has
 * no fragmentClass, the base Fragment class is returned instead, so Fragment::class.java marks the
 * case where no panel class is set.
 */
package com.tencent.videocut.module.edit.main.preview

import androidx.fragment.app.Fragment
import app.edit.state.EditState

/**
 * Same read as MaskPanelFragmentClassSelector: the bottom panel's class.
 */
internal object ViewCreatedFragmentClassSelector : (EditState) -> Class<out Fragment> {
    override fun invoke(it: EditState): Class<out Fragment> {
        return it.detailFragmentState.bottom.fragmentClass ?: Fragment::class.java
    }
}
