package shared.core.app.module.cover.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.videocut.reduxcore.Store

/**
 * Makes the cover's text panel view models, each built on the cover store.
 */
class FontStyleViewModelFactory(private val store: Store<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The target ViewModel needs a public (Store) constructor.
        return modelClass.getConstructor(Store::class.java).newInstance(store)
    }
}
