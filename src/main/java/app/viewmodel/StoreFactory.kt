/*
 * Creates ViewModels whose public constructor takes a single Store. Every instance gets the same
 * held ContributeState store, so all of them share its state.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.videocut.reduxcore.Store
import template.contribute.state.ContributeState

class StoreFactory(private val store: Store<ContributeState>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(
            Store::class.java
        )

        return constructor.newInstance(this.store)
    }
}
