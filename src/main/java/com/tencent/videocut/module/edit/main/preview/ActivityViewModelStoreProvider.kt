/*
 * Returns the hosting activity's ViewModelStore when invoked, so ViewModels come from activity
 * scope; it throws if the fragment is detached.
 */
package com.tencent.videocut.module.edit.main.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
