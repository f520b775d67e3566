/*
 * Holds no state of its own. Each create call fetches the session from StoreManager and asks it
 * for an edit store, then reflectively calls a public (TavSession, Store) constructor.
 */
package app.edit.viewmodel

import app.session.TavSession
import com.tencent.videocut.module.edit.di.StoreManager
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreManagerViewModelFactory: ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.getConstructor(TavSession::class.java, Store::class.java)

        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(StoreManager.getTavSession(), StoreManager.createEditStore()) as T
    }
}
