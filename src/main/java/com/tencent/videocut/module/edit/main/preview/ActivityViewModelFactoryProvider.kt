/*
 * Supplies the hosting activity's default ViewModel factory each time it is invoked;
 * requireActivity throws IllegalStateException if the fragment is not attached at that moment.
 */
package com.tencent.videocut.module.edit.main.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
