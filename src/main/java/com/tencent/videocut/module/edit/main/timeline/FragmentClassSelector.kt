/*
 * Selector that maps the edit state to the class of the fragment recorded as current in its detail
 * fragment state.
 */
package com.tencent.videocut.module.edit.main.timeline

import androidx.fragment.app.Fragment
import app.edit.state.EditState

object FragmentClassSelector : Function1<EditState, Class<out Fragment>> {
    override fun invoke(it: EditState): Class<out Fragment> {
        return it.detailFragmentState.current.fragmentClass
    }
}
