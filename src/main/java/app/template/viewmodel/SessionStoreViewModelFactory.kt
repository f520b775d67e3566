/*
 * Creates ViewModels reflectively, passing every one the same session and store held by this
 * factory.
 */
package app.template.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.editor.state.TemplateEditState
import app.session.TavSession
import com.tencent.videocut.reduxcore.Store

class SessionStoreViewModelFactory(
    private val session: TavSession,
    private val store: Store<TemplateEditState>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The target needs a public (TavSession, Store) constructor, or getConstructor throws.
        return modelClass.getConstructor(TavSession::class.java, Store::class.java)
            .newInstance(session, store)
    }
}
