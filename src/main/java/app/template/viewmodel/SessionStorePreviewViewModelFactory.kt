/*
 * Creates ViewModels reflectively, handing each one this factory's session and store plus the
 * shared PreviewProgressRepository instance.
 */
package app.template.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.editor.state.TemplateEditState
import app.session.TavSession
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository

class SessionStorePreviewViewModelFactory(
    private val session: TavSession,
    private val store: Store<TemplateEditState>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The target needs a public constructor taking exactly (TavSession, Store,
        // PreviewProgressRepository) in this order, or getConstructor throws.
        return modelClass.getConstructor(
            TavSession::class.java,
            Store::class.java,
            PreviewProgressRepository::class.java
        ).newInstance(session, store, PreviewProgressRepository.getInstance())
    }
}
