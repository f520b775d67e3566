/*
 * Gets a ViewModelStore from whatever owner the producer yields at the moment of the call.
 */
package com.tencent.videocut.module.edit.main.timeline

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOfOwner(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The producer's result must be a ViewModelStoreOwner, or this cast throws
        // ClassCastException.
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
