/*
 * Lazily returns the host activity's ViewModelStore, so view models resolve at activity scope;
 * throws if the fragment is unattached.
 */
package com.tencent.videocut.module.edit.main.timeline

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
