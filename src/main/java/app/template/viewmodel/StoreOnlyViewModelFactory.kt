/*
 * Creates ViewModels reflectively, passing each the single store held by this factory.
 */
package app.template.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.editor.state.TemplateEditState
import com.tencent.videocut.reduxcore.Store

class StoreOnlyViewModelFactory(private val store: Store<TemplateEditState>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The target needs a public constructor taking only a Store, or getConstructor throws.
        return modelClass.getConstructor(Store::class.java).newInstance(
            store
        )
    }
}
