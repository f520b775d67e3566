/*
 * Resolves a ViewModelStore lazily: the owner producer runs on every invoke, so no owner is fixed
 * at construction.
 */
package com.tencent.videocut.template.edit.main.record

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProviderAlt(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
