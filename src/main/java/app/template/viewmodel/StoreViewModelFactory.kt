/*
 * Creates ViewModels reflectively from this factory's store plus the shared
 * PreviewProgressRepository instance.
 */
package app.template.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.editor.state.TemplateEditState
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository

class StoreViewModelFactory(private val store: Store<TemplateEditState>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The target needs a public (Store, PreviewProgressRepository) constructor in this order,
        // or getConstructor throws.
        return modelClass.getConstructor(Store::class.java, PreviewProgressRepository::class.java).newInstance(
            store, PreviewProgressRepository.getInstance()
        )
    }
}
