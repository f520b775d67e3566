/*
 * Returns the ViewModelStore of whichever owner ownerProducer yields, and calls the producer again
 * on every invocation instead of caching the owner.
 */
package com.tencent.videocut.module.edit.main.preview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
