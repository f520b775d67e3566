/*
 * Returns the host activity's ViewModelStore so view models resolve at activity scope; throws when
 * the fragment is detached.
 */
package com.tencent.videocut.template.edit.main.record

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
